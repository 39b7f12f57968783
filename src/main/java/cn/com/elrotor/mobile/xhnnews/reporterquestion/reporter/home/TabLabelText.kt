package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.theme.defaultFontFamily

internal class TabLabelText(
    private val index: Int,
    private val state: PagerState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Index 0 shows the first title and any other value shows the second. The index that
        // matches currentPage is drawn bold in the darker colour.
        VocText(
            fontFamily = defaultFontFamily, fontSize = dimenSp(14),
            text = if (index == 0) "作品集" else "TA的问答",
            color = if (state.currentPage == index) Color(
                0XFF191F24
            ) else Color(0XFF505154),
            fontWeight = if (state.currentPage == index) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
