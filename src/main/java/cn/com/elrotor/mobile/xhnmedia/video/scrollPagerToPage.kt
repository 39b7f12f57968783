/*
 * Suspends until the animated scroll of pagerState to page finishes.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.foundation.pager.PagerState

/**
 * 以动画方式滚动Pager到指定页。
 */
suspend fun scrollPagerToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
