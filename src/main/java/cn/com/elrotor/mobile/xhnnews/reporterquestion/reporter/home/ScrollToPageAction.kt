/*
 * Wraps one suspending call that animates the pager to a fixed page, so it must run inside a
 * coroutine.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPageAction(
    private val state: PagerState,
    private val page: Int
) {
    suspend fun scrollToPage() {
        state.animateScrollToPage(page)
    }
}
