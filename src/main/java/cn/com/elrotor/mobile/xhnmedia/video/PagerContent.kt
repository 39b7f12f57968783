/*
 * Draws the full-screen vertical pager of videos and hands each page to PagerPageContent. Both
 * classes share the same pager state, player view, playing, cover and scroll-enabled states, and
 * coroutine scope.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope

/**
 * VerticalPager内容渲染器类
 *
 * 负责渲染VerticalPager的内容区域，列表为空时不渲染。
 */
internal class PagerContent(
    private val activity: VideoDetailFullScreenActivityComposeV1,
    private val pagerState: PagerState,
    private val scrollEnabledState: MutableState<Boolean>,
    private val playerView: MutableState<PlayerView?>,
    private val playingState: MutableState<Boolean>,
    private val coverState: MutableState<Boolean>,
    private val scope: CoroutineScope
) {

    @Composable
    fun renderPagerContent() {
        // With an empty data list nothing is composed, so no page is rendered for an index the
        // list cannot supply.
        val size = activity.viewModel.dataList.size
        if (size == 0) return

        // A fresh renderer is built on each composition; it holds only the references passed in,
        // so rebuilding it keeps no per-page state.
        val pageRenderer = PagerPageContent(
            pagerState,
            playerView,
            playingState,
            coverState,
            scrollEnabledState,
            activity,
            scope
        )

        // The page count comes from pagerState rather than from the size checked above, and
        // reading scrollEnabledState.value here makes user swiping follow that state, which is
        // also handed to every page's player item.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = scrollEnabledState.value
        ) { index ->
            pageRenderer.renderPage(this, index)
        }
    }
}
