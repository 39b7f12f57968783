/*
 * Draws the selection indicator for the tab row of a pager. xhnTabIndicatorOffset places the Box
 * using the pager state and the tab positions, and inside the Box a short gradient bar sits
 * against the end edge. The bar's width depends on the current page, so it changes when the pager
 * lands on a new page.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.modifierext.parseHexColor
import cn.com.elrotor.composebase.utils.tablayout.TabPosition
import cn.com.elrotor.composebase.utils.tablayout.xhnTabIndicatorOffset

internal class TabIndicatorRenderer(
    private val state: PagerState,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // A height of 38 minus 10 of bottom padding leaves 28 for content, and the 6-high bar is
        // centred vertically in that space at the end edge.
        Box(
            modifier = Modifier
                .height(dimenDp(38))
                .padding(bottom = dimenDp(10))
                .background(Color.Transparent)
                .xhnTabIndicatorOffset(
                    state,
                    tabPositions,
                ),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Page 0 gets a bar 41 wide and every other page gets 61; linearGradient with no
            // offsets runs its two colours from the top-left corner to the bottom-right corner.
            Spacer(
                modifier = Modifier
                    .width(
                        (if (state.currentPage == 0) dimenDp(41) else dimenDp(
                            61
                        )
                    ))
                    .height(
                        dimenDp(6)
                    )
                    .background(
                        brush =
                        Brush.linearGradient(
                            listOf(
                                parseHexColor("#FFDDAF7C"),
                                parseHexColor("#00DDAF7C")
                            )
                        )
                    )
            )
        }
    }
}
