/*
 * Gives each page its own ExoPlayer, remembered per url, and a PlayerView bound to it. Becoming
 * the current page publishes the view and starts playback. showCover swaps between the cover and
 * the pure-mode controls, and a local flag swaps in the full-screen dialog. A player listener
 * mirrors isPlaying and calls the latest onPlayNext when playback ends. getVideoViewModelAt
 * indexes modulo the list size, so page 7 of a 5-item list gives item 2. An empty list makes %
 * throw ArithmeticException.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import cn.com.elrotor.mobile.xhnmedia.videoplay.model.VideoPlayerHomeViewModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerScrollableCompose
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.VideoFullScreenDialog
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.VideoPlayerHomeCoverComposableV1
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.VideoPlayerHomePureComposableV1
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * One video page: plays [videoUrl] on its own media3 player while [isCurrentPage],
 * under the cover with its drag-scrub overlay or, once [showCover] is off, the pure-mode controls; the cover's
 * full-screen pill opens VideoFullScreenDialog. Keeps [isPlaying] and [playerView] (its view, while current)
 * up to date, applies the pure mode's speed, and calls [onPlayNext] when the video ends.
 */
@Composable
fun VideoPlayerItem(
    videoViewModel: VideoViewModel,
    videoUrl: String,
    onPlayNext: () -> Unit,
    isCurrentPage: Boolean,
    playerView: MutableState<PlayerView?>,
    showCover: MutableState<Boolean>,
    showControls: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>
) {
    val context = LocalContext.current
    // Prepared when created, so media loading begins before the page is current. A new url builds
    // a new player.
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
        }
    }
    val view = remember(player) { PlayerView(context).apply { useController = false; this.player = player } }
    val isDragging = remember { mutableStateOf(false) }
    val offset = remember { mutableFloatStateOf(0f) }
    val speed = remember { mutableStateOf(1f) }
    val isShowCommentDialog = remember { mutableStateOf(false) }
    val isFullScreen = remember { mutableStateOf(false) }
    // The listener is added once per player, so it reads the latest onPlayNext through this
    // updated state rather than the first one.
    val playNext by rememberUpdatedState(onPlayNext)

    DisposableEffect(player) {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) playNext()
            }
        })
        PlayerReleaseDisposable(player)
    }
    // Keyed on isCurrentPage, so turning current or not re-runs it. Only the current page writes
    // its view to playerView and starts playback.
    DisposableEffect(player, isCurrentPage) {
        if (isCurrentPage) {
            playerView.value = view
            player.play()
        }
        PlayerPauseDisposable(player)
    }
    // speed is local to the page and starts at 1. The pure-mode controls change it, and this
    // effect applies it to this page's player.
    LaunchedEffect(player, speed.value) { player.setPlaybackSpeed(speed.value) }

    Box(Modifier.fillMaxSize()) {
        AndroidView({ view }, Modifier.fillMaxSize())
        // The cover's last callback hides the cover and shows the pure-mode controls in its place.
        if (showCover.value) {
            VideoPlayerHomeCoverComposableV1(videoViewModel, isShowCommentDialog, isDragging, offset, 0, player, {
                isFullScreen.value = true
            }) {
                showCover.value = false
                setShowControls(showControls, true)
            }
            VideoPlayerScrollableCompose(videoViewModel, isDragging, offset, player = player)
        } else {
            VideoPlayerHomePureComposableV1(speed, isDragging, player, ShowOverlayAction(showCover, showControls))
        }
        // Closing the dialog resets the orientation and runs ResetPlaybackAction on this player.
        // The cast throws if the composition's context is not an Activity.
        if (isFullScreen.value) {
            VideoFullScreenDialog(videoViewModel, view, player, isDragging, PlayerViewDialogContent) {
                isFullScreen.value = false
                (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                ResetPlaybackAction(player, showControls)()
            }
        }
    }
}

/** Shows or hides the pure-mode controls. */
fun setShowControls(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** The video of page [index] of [model]'s list, which repeats past its end; a big picture gives its inner video. */
fun getVideoViewModelAt(model: VideoPlayerHomeViewModel, index: Int): VideoViewModel =
    model.videoList[index % model.videoList.size].let { if (it is BigPictureViewModel) it.innerViewModel else it } as VideoViewModel
