/*
 * Renders one pager page as a VideoPlayerItem for the video at the given index. It passes along
 * the shared player and UI states and an action that advances the pager.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.VideoPlayerItem
import kotlinx.coroutines.CoroutineScope

/**
 * Pager页面内容渲染器类
 *
 * 负责渲染VerticalPager中的单个页面内容。
 */
internal class PagerPageContent(
    private val pagerState: PagerState,
    private val playerView: MutableState<PlayerView?>,
    private val playingState: MutableState<Boolean>,
    private val coverState: MutableState<Boolean>,
    private val scrollEnabledState: MutableState<Boolean>,
    private val activity: VideoDetailFullScreenActivityComposeV1,
    private val scope: CoroutineScope
) {

    @Composable
    fun renderPage(pagerScope: PagerScope, index: Int) {
        // The URL is read through a property chain without null checks, so the detail returned for
        // the index must carry a video package and video.
        val videoDetail = activity.getVideoAt(index)
        val url = videoDetail.videoPackage.video.url
        // Only the page equal to pagerState.currentPage is flagged as current; for example, with
        // currentPage 2, page 2 gets true while pages 1 and 3 get false.
        val shouldBeCurrent = index == pagerState.currentPage

        VideoPlayerItem(
            videoDetail,
            url,
            ScrollToNextPageAction(pagerState, activity, scope),
            shouldBeCurrent,
            playerView,
            playingState,
            coverState,
            scrollEnabledState
        )
    }
}
