/*
 * Connects a plain click callback to the suspending page scroll: each call starts a coroutine in
 * the given scope that animates the pager to page.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchScrollAction(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScrollToPageAction(state, page).scrollToPage()
        }
    }
}
