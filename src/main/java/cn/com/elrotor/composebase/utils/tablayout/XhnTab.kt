/*
 * Gives a tab row a plain Tab wrapper and an indicator modifier tied to a pager. During layout the
 * modifier reads the pager's page and offset fraction. It then interpolates the indicator's width
 * and left edge between the current tab and its neighbour in the scroll direction.
 */
package cn.com.elrotor.composebase.utils.tablayout

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.lerp
import kotlin.math.abs

/** A tab's place in a tab row, as Material's tab row hands it to its indicator. */
typealias TabPosition = androidx.compose.material3.TabPosition

/** One tab of a tab row, showing [text]. */
@Composable
fun XhnTab(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit) = Tab(selected, onClick, text = text)

/** Places a tab indicator under the pager's page, following it between tabs while it scrolls. */
fun Modifier.xhnTabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier = layout { measurable, constraints ->
    val page = pagerState.currentPage
    val fraction = pagerState.currentPageOffsetFraction
    val current = tabPositions[page]
    // A positive fraction heads to the next tab and a negative one to the previous; with no
    // neighbour the current tab is used, so the indicator stays put.
    val next = tabPositions.getOrNull(if (fraction > 0) page + 1 else page - 1) ?: current
    // For example, fraction -0.25 with widths 80dp and 120dp gives 90dp.
    val width = lerp(current.width, next.width, abs(fraction)).roundToPx()
    val left = lerp(current.left, next.left, abs(fraction)).roundToPx()
    val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
    layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
        placeable.place(left, maxOf(constraints.minHeight - placeable.height, 0))
    }
}
