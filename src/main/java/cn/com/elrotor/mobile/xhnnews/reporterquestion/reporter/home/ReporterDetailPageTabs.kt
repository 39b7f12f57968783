/*
 * Renders the tab row above the reporter home pager, drawing one tab per entry in tabs and marking
 * a tab selected when its index equals the pager's current page.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.utils.tablayout.XhnTab
import kotlinx.coroutines.CoroutineScope

/**
 * 记者主页，pager上方的tab标签
 *
 */
class ReporterDetailPageTabs(
    private val tabs: List<Int>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {

    /**
     * 页面的ui
     */
    @Composable
    fun renderPageTabs() {
            // Only each element's position is used, not its value; a tab's click handler and label
            // are both built from that same index, with the click also given scope and pagerState.
            tabs.forEachIndexed { index, _ ->
                val isSelected = pagerState.currentPage == index
                XhnTab(
                    selected = isSelected,
                    onClick = LaunchScrollAction(scope, pagerState, index),
                    text = { TabLabelText(index, pagerState)() }
                )
            }

    }
}
