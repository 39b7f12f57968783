/*
 * Shows the model's description as grey body text that opens and closes when tapped. A shared
 * expanded state sets the line limit, and an ExpandToggleAction built on that same state flips it.
 * Each tap therefore recomposes the text with the other limit, and animateContentSize animates the
 * change in height.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.modifierext.clickableAction
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

internal class ExpandToggleText(
    private val model: ReporterHomeDetailViewModel,
    private val expanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VocText(
            text = model.description,
            style = MaterialTheme.typography.bodyMedium,
            color = Color(0xFF818182),
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(dimenDp(4))
                .clickableAction(remember {
                    ExpandToggleAction(
                        expanded
                    )
                }),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded.value) Int.MAX_VALUE else 2,
        )
    }
}
