/*
 * Draws the rows of the reporter list and the line that ends it. Each row lays out the avatar,
 * then the name and description, then a trailing action label. The whole row is one ripple-free
 * tap target that runs the caller's onClick. The label only reflects selectType and does not
 * itself decide what the tap does.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterItemViewModel

/** A reporter's row in the reporter list: avatar, name and description; a tap runs [onClick]. */
@Composable
fun ReportListItemComposable(itemData: ReporterItemViewModel, selectType: Int, onClick: () -> Unit) {
    // The click modifier comes before the padding, so the padded margin around the content is
    // tappable too.
    Row(
        Modifier.fillMaxWidth().noRippleClickable(onClick).padding(16.dimenDp, 12.dimenDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping after sizing turns the 44dp square into a circle. When the avatar fails to
        // load, the default head mipmap shows instead.
        VocAsyncImage(itemData.avatar, Modifier.size(44.dimenDp).clip(CircleShape), errorId = R.mipmap.pc_default_head)
        // weight(1f) gives the text column whatever space the avatar and the label leave. A long
        // description is then cut to one ellipsized line rather than pushing the label off the
        // row.
        Column(Modifier.weight(1f).padding(start = 12.dimenDp)) {
            VocText(itemData.name, color = Color(0xFF191F24), fontSize = 15.dimenSp, fontWeight = FontWeight.Bold)
            VocText(itemData.description, color = Color(0xFF818182), fontSize = 12.dimenSp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Picking (types 0 and 1) hands the reporter back; any other type asks a question.
        VocText(if (selectType == 0 || selectType == 1) "选择" else "提问", color = Color(0xFFDDAF7C), fontSize = 14.dimenSp)
    }
}

/** The end of the reporter list. */
@Composable
fun ReportFooterComposable() =
    VocText("没有更多了", Modifier.fillMaxWidth().padding(16.dimenDp), Color(0xFF999999), 12.dimenSp, textAlign = TextAlign.Center)
