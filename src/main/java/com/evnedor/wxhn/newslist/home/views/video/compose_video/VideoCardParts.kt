/*
 * Draws the parts of a video card that plays inline: the title, the publisher line, the player
 * surface, and the cover overlay. VideoMuteAndLiveComposableV1 and VideoPlayerCore share the
 * caller's isPlaying and isError states. A tap on the cover sets isPlaying, which makes the player
 * attach the shared VideoPlayer to this card's PlayerView and start the item's URL. A playback
 * failure sets isError, which the overlay then shows.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.modifierext.parseHexColor
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.VideoPlayer
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** A video card's title, at most two lines. */
@Composable
fun VideoTitleComposable(viewModel: VideoViewModel) {
    VocText(
        viewModel.title.orEmpty(), Modifier.padding(bottom = 8.scaledDp), parseHexColor("#191F24"), 16.scaledSp,
        FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2
    )
}

/** A video card's bottom line: who published the video. */
@Composable
fun VideoBottomComposable(viewModel: VideoViewModel) {
    VocText(
        viewModel.media?.account_name ?: viewModel.channel_name.orEmpty(), Modifier.fillMaxWidth().padding(top = 8.scaledDp),
        parseHexColor("#8A8A8A"), 12.scaledSp, maxLines = 1
    )
}

/**
 * A video card's player: shows the shared list player and plays the item's video on it while [isPlaying]
 * (pausing it when that ends), sets [isError] when it fails and calls [onEnded] when it has played to its end.
 */
@Composable
fun VideoPlayerCore(
    viewModel: VideoViewModel, isPlaying: MutableState<Boolean>, isError: MutableState<Boolean>, onEnded: () -> Unit,
    player: MutableState<PlayerView?>
) {
    // The factory runs once per view. It stores the new PlayerView in the caller's state so that
    // the effect below can attach and detach the player.
    AndroidView({ PlayerView(it).apply { useController = false; player.value = this } }, Modifier.fillMaxSize())
    val playing = isPlaying.value
    // The effect is keyed on playing, so each change disposes the previous run before the next one
    // starts. Disposing a playing run removes its listener, pauses playback and detaches the view.
    DisposableEffect(playing) {
        val shared = VideoPlayer.getInstance()
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // onEnded fires only on STATE_ENDED; isPlaying is left unchanged for the caller to
                // handle.
                if (playbackState == Player.STATE_ENDED) onEnded()
            }

            override fun onPlayerError(error: PlaybackException) {
                isError.value = true
            }
        }
        if (playing) {
            player.value?.player = shared.player
            shared.player.addListener(listener)
            // The listener is added before play starts, so an error or end raised by this start is
            // already heard.
            shared.play(viewModel.videoPackage.video.url)
        }
        onDispose {
            if (playing) {
                shared.player.removeListener(listener)
                shared.pause()
                // Detaching the view leaves the shared player free for another card to attach.
                player.value?.player = null
            }
        }
    }
}

/** A video card's cover with a play mark until it plays (a tap plays it), and the failure notice when it fails. */
@Composable
fun VideoMuteAndLiveComposableV1(
    boxScope: BoxScope, viewModel: VideoViewModel, isPlaying: MutableState<Boolean>, isError: MutableState<Boolean>,
    isEnded: MutableState<Boolean>
) = with(boxScope) {
    // The cover is hidden once playback starts, and it stays hidden while isEnded is true.
    if (!isPlaying.value && !isEnded.value) {
        VocAsyncImage(
            viewModel.pic,
            Modifier.fillMaxSize().background(Color.DarkGray).noRippleClickable {
                // A tap clears any earlier failure before asking to play, so the notice goes away
                // and the player effect runs again.
                isError.value = false
                isPlaying.value = true
            },
            ContentScale.Crop
        )
        VocText("▶", Modifier.align(Alignment.Center), Color.White, 36.scaledSp)
    }
    if (isError.value) {
        // The notice is drawn over whatever lies beneath it, cover or player, while isError is
        // true. In this file, only a tap on the cover clears it.
        VocText("视频加载失败", Modifier.align(Alignment.Center), Color.White, 13.scaledSp)
    }
}
