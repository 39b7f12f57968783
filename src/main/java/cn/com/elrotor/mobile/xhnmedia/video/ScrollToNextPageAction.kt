/*
 * Acts as a function value that animates the pager to the following page, wrapping past the last
 * item of the activity's data list back to page 0.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 滚动到下一页的动作类
 *
 * 到达最后一页后回到第一页。
 */
internal class ScrollToNextPageAction(
    private val pagerState: PagerState,
    private val activity: VideoDetailFullScreenActivityComposeV1,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scrollToNextPage()
    }

    private fun scrollToNextPage() {
        val nextPage = pagerState.currentPage + 1
        val list = activity.viewModel.dataList
        // Example: with 5 videos while on page 4, nextPage is 5 and 5 % 5 gives 0, the first page.
        val index = nextPage % list.size
        // animateScrollToPage suspends, so it is launched in the shared scope and invoke returns
        // at once.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
