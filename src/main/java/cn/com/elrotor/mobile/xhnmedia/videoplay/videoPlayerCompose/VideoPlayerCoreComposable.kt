/*
 * Drives a screen kind's shared player from a pager. Only the current page's composable builds a
 * PlayerView for the shared player, starts its item and polls progress. The other helpers draw the
 * cover image, the cover controls and the pure-mode controls against the same player. Shared state
 * links them: playingUrl decides when the picture hides, and isFullScreen, set by the cover's
 * pill, opens the full-screen dialog on the current page.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.PlayerViewDialogContent
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.VideoFullScreenDialog
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.VideoPlayerHomeCoverComposableV1
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.VideoPlayerHomePureComposableV1
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.video.compose_video.VideoLiveStateComposable
import kotlinx.coroutines.delay

/**
 * Plays [item] on the shared player of [playerType] while its page [pageIndex] is [pagerState]'s current one,
 * shows it there (full screen while the player is), and keeps [playProgress] in per-mille.
 */
@Composable
fun VideoPlayerCoreComposable(
    playProgress: MutableFloatState,
    item: VideoViewModel,
    pagerState: PagerState,
    pageIndex: Int,
    isHalfScreen: MutableState<Boolean>,
    playerType: Int
) {
    // Non-current pages compose nothing here, so only one page at a time starts the shared player.
    if (pagerState.currentPage != pageIndex) return
    val context = LocalContext.current
    val shared = sharedPlayer(playerType)
    val player = shared.getPlayer(context)
    // The view is rebuilt only when getPlayer returns a new player, for example after release.
    val view = remember(player) { PlayerView(context).apply { useController = false; this.player = player } }
    // Keyed by the item's id, so a new item restarts playback and polling. Leaving the page drops
    // this effect from composition, which cancels the loop.
    LaunchedEffect(item.news_id) {
        shared.play(context, item.videoPackage.video.url)
        // Polls every 500 ms until cancelled. For example, 30 s into a 120 s video it writes 250.
        while (true) {
            playProgress.floatValue = shared.getProgress()
            delay(500)
        }
    }
    AndroidView({ view }, Modifier.fillMaxSize())
    // Closing the dialog clears the shared flag, which removes the dialog on the next composition.
    if (shared.isFullScreen.value) {
        VideoFullScreenDialog(item, view, player, remember { mutableStateOf(false) }, PlayerViewDialogContent) {
            shared.isFullScreen.value = false
        }
    }
}

/** The video's picture over its page until the shared player of [playerType] plays it. */
@Composable
fun VideoPlayerPrepareComposable(item: VideoViewModel, playerType: Int) {
    // Compares with the url the shared player last started. The picture therefore hides as soon as
    // play is called for this item, and comes back after release.
    if (sharedPlayer(playerType).playingUrl.value != item.videoPackage.video.url) {
        VocAsyncImage(item.pic, Modifier.fillMaxSize(), ContentScale.Crop)
    }
}

/** The cover over the shared player of [playerType]: VideoPlayerHomeCoverComposableV1, its pill showing the player full screen. */
@Composable
fun VideoPlayerHomeCoverComposable(
    item: VideoViewModel,
    isHalfScreen: MutableState<Boolean>,
    isDragging: MutableState<Boolean>,
    offset: MutableFloatState,
    playerType: Int,
    onHideCover: () -> Unit
) {
    val shared = sharedPlayer(playerType)
    // The pill only sets the shared flag. The current page's VideoPlayerCoreComposable is what
    // shows the dialog.
    VideoPlayerHomeCoverComposableV1(item, isHalfScreen, isDragging, offset, 0, shared.getPlayer(LocalContext.current), {
        shared.isFullScreen.value = true
    }, onHideCover)
}

/** The pure-mode controls of the shared player of [playerType]: VideoPlayerHomePureComposableV1, playing at [speed]. */
@Composable
fun VideoPlayerHomePureComposable(
    playProgress: MutableFloatState,
    speed: MutableFloatState,
    playerType: Int,
    onExit: () -> Unit
) {
    val player = sharedPlayer(playerType).getPlayer(LocalContext.current)
    // The speed is applied again whenever it changes.
    LaunchedEffect(speed.floatValue) { player.setPlaybackSpeed(speed.floatValue) }
    VideoPlayerHomePureComposableV1(speed, remember { mutableStateOf(false) }, player, onExit)
}

/** The live badge of a live video, as the news list's video cards show it. */
@Composable
fun VideoHomeLiveStateComposable(viewModel: VideoViewModel) = Box { VideoLiveStateComposable(this, viewModel) }
