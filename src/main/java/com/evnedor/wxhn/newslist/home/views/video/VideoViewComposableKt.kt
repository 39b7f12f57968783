/*
 * Renders one video news item as a bold title row above a fixed-height box that hosts a media3
 * PlayerView. An ExoPlayer is built and prepared once per video URL with autoplay off. It restarts
 * from the beginning whenever playback ends, and it is released when its URL changes or the item
 * leaves composition. Tapping the video toggles playWhenReady, so playback starts or pauses
 * without any on-screen controls.
 */
@file:JvmName("VideoViewComposableKt")

package com.evnedor.wxhn.newslist.home.views.video

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import com.evnedor.wxhn.newslist.R

/**
 * Opts in to media3 APIs marked UnstableApi that this function uses.
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
fun VideoViewComposable(viewModel: VideoViewModel) {
    val context = LocalContext.current
    // Keyed on the video's URL, so a different video in the same slot gets its own player.
    val exoPlayer = remember(viewModel.videoPackage.video.url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(viewModel.videoPackage.video.url))
            // Preparing at creation lets buffering start before the first tap, while playWhenReady
            // false keeps the video paused until then.
            prepare()
            playWhenReady = false
            repeatMode = Player.REPEAT_MODE_OFF
            // 播放结束后回到开头重新播放
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        // Inside the listener object, plain this would mean the listener, so
                        // this@apply names the player; play() resolves to the same player.
                        this@apply.seekTo(0)
                        play()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                }
            })
        }
    }
    // The player is released when it is replaced or the item leaves composition.
    DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }
    Column(modifier = Modifier) {
        Row(
            modifier = Modifier
                .height(41.scaledDp)
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // composeTitle is force-unwrapped, so an item with no title throws
            // NullPointerException during composition; the text is cut to two ellipsized lines
            // within the 41 scaled dp row.
            VocText(
                text = viewModel.composeTitle!!.text,
                modifier = Modifier,
                color = Color.Unspecified,
                fontSize = 15.scaledSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.list_video_height))
        ) {
            // The factory builds and configures the PlayerView once per view instance. The update
            // block reattaches the current player on each recomposition, so a player rebuilt for a
            // new URL takes the released one's place in the existing view.
            AndroidView(
                factory = {
                    PlayerView(it).also { playerView ->
                        playerView.run {
                            player = exoPlayer
                            useController = false //是否用于控制播放的UI
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT//宽高比
                            setFullscreenButtonClickListener { }
                        }
                    }
                }, update = { it.player = exoPlayer }, modifier = Modifier
                    .fillMaxSize()
                    // 点击切换播放/暂停
                    .noRippleClickable({
                        // Flipping playWhenReady instead of calling play or pause also works while
                        // buffering: false becomes true, and the prepared player starts as soon as
                        // it is ready.
                        exoPlayer.playWhenReady = !exoPlayer.playWhenReady
                    })
            )
        }
    }
}
