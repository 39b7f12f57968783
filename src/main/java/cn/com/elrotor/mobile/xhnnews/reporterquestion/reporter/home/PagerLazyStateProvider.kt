/*
 * Returns the list state stored for the pager's current page, and throws NullPointerException when
 * the map has no entry for that page.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

internal class PagerLazyStateProvider(
    private val map: HashMap<Int, LazyListState>,
    private val state: PagerState
): () -> LazyListState {
    override fun invoke(): LazyListState {
        return map[state.currentPage]!!

    }
}
