/*
 * Draws the compact bar shown in place of the reporter header once the page collapses: a 41 dp row
 * of back icon, round avatar, bold name, follow icon and share icon. The class holds the view
 * model and the activity. The avatar, name and follow icon read from the model, while back, follow
 * and share act through the activity. Back calls finish, follow launches reporterFocus in the
 * activity's lifecycleScope, and share hands OnActionBarClick(compose, model) to onClick.
 * renderActionBar is an extension on AnimatedVisibilityScope, so it can only be called inside an
 * AnimatedVisibility block, as the activity does.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.onClick
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

import kotlinx.coroutines.launch

/**
 * compose supplies finish() for the back button and the lifecycleScope the follow request runs in;
 * model supplies the avatar, name and follow state.
 */
class ReporterHomePageActionBar(
    val model: ReporterHomeDetailViewModel,
    val compose: ReporterHomePageActivityCompose
) {
    /**
     * 头部操作栏
     */
    @Composable
    fun AnimatedVisibilityScope.renderActionBar() {
        // ActionBar
        Box(
            modifier = Modifier
                .height(41.dimenDp)
                .padding(start = 13.dimenDp, end = 13.dimenDp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Fills the 41dp bar inside the 13dp side padding, so the weighted spacer below can
            // push the share icon to the far edge.
            Row(
                modifier = Modifier
                    .height(41.dimenDp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                //back
                Image(
                    painterResource(id = R.mipmap.icon_back),
                    contentDescription = "back_btn",
                    modifier = Modifier
                        .height(23.dimenDp)
                        .width(23.dimenDp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = { compose.finish() }),
                    contentScale = ContentScale.Inside
                )
                // title_icon
                VocAsyncImage(
                    model = model.reporterAvatar,
                    modifier = Modifier
                        .size(size = 21.dimenDp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape)
                        .align(Alignment.CenterVertically)
                        .border(
                            width = 2.dp,
                            color = Color.White,
                            shape = CircleShape
                        ),
                    errorId = R.mipmap.pc_default_head,
                    crossfade = true
                )
                // title_text
                VocText(
                    modifier = Modifier.padding(start = 10.dimenDp, end = 5.dimenDp),
                    text = model.reporterName,
                    fontSize = 14.dimenSp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF2D2B2B)
                )
                // title_btn
                VocAsyncImage(
                    model = if (model.isFocused.value) {
                        // The icon mirrors isFocused; in this code only the follow callbacks write
                        // it, so it flips once a request succeeds, not on tap.
                        R.mipmap.ic_reporter_focus_on
                    } else {
                        // Both icons are drawn at the same 44 by 17 dp size, so flipping isFocused
                        // swaps the picture without moving the name or the share icon.
                        R.mipmap.ic_reporter_focus_off
                    },
                    modifier = Modifier
                        .size(
                            width = 44.dimenDp,
                            height = 17.dimenDp
                        )
                        .align(Alignment.CenterVertically)
                        .onClick {
                            //关注/取消关注
                            compose.lifecycleScope.launch {
                                // Runs in compose's lifecycleScope, so a pending request is
                                // cancelled when that lifecycle is destroyed; reporterFocus picks
                                // follow or unfollow from the current state.
                                reporterFocus(model)
                            }
                        }
                )
                // Takes all spare width so the share icon sits at the right end; the fixed 8dp
                // spacer still keeps a gap when the name fills the row.
                Spacer(modifier = Modifier.weight(weight = 1F))
                // Together with the 13 dp side padding, this leaves the share icon 13 dp from the
                // bar's right edge and at least 8 dp from the follow icon.
                Spacer(modifier = Modifier.width(8.dimenDp))
                // The click handler here is a new OnActionBarClick on each composition, whereas
                // the header builds its handlers inside remember(model). This icon also has no
                // errorId, unlike the avatar.
                VocAsyncImage(
                    model = R.mipmap.icon_share,
                    modifier = Modifier
                        .size(size = 23.dimenDp)
                        .align(Alignment.CenterVertically)
                        .onClick(OnActionBarClick(compose, model))
                )
            }
        }
    }
}
