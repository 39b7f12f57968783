/*
 * Draws the cover's column of round text buttons, all through CoverButton. Like and collect toggle
 * state that is kept only in the composable. That state is keyed by the video id, so a new video
 * starts off. Comment, share, pure mode and the question page pass the tap on to a dialog helper,
 * a service or the caller.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui.showVideoCommentDialog
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** One button of the video cover's column: its word on a dark round spot, red while switched [on]. */
@Composable
private fun CoverButton(text: String, modifier: Modifier = Modifier.size(36.scaledDp), on: Boolean = false, onClick: () -> Unit) =
    Box(modifier.background(Color(0x66000000), CircleShape).noRippleClickable(onClick), contentAlignment = Alignment.Center) {
        // Only the text colour shows the on state; the round spot stays the same.
        VocText(text, color = if (on) Color(0xFFFF4D4F) else Color.White, fontSize = 10.scaledSp)
    }

/** Likes or unlikes the video. */
@Composable
fun VideoPlayerHomeZanComposable(viewModel: VideoViewModel) {
    // Keying remember by news_id resets the flag when the page shows another video. Tapping only
    // flips this local flag and sends nothing.
    var liked by remember(viewModel.news_id) { mutableStateOf(false) }
    CoverButton("点赞", on = liked) { liked = !liked }
}

/** Opens the video's comments through the comment service; [isShowCommentDialog] follows the dialog. */
@Composable
fun VideoPlayerHomeCommentComposable(viewModel: VideoViewModel, isShowCommentDialog: MutableState<Boolean>) {
    val context = LocalContext.current
    // The context is read during composition because the click lambda cannot read composition
    // locals.
    CoverButton("评论") { showVideoCommentDialog(context, viewModel, isShowCommentDialog) }
}

/** Collects or uncollects the video. */
@Composable
fun VideoPlayerHomeShoucangComposable(modifier: Modifier, viewModel: VideoViewModel) {
    // The same per-video local toggle as the like button.
    var collected by remember(viewModel.news_id) { mutableStateOf(false) }
    CoverButton("收藏", modifier, collected) { collected = !collected }
}

/** Shares the video through the share service. */
@Composable
fun VideoPlayerHomeShareComposable(modifier: Modifier, viewModel: VideoViewModel) {
    val context = LocalContext.current
    CoverButton("分享", modifier) {
        // Shares the video's page url when it has one, and otherwise the raw video url. The
        // trailing callback returns null.
        SPIInstance.shareService.share(
            context, viewModel.url ?: viewModel.videoPackage.video.url, viewModel.title.toString(),
            viewModel.absContent.orEmpty(), viewModel.pic.orEmpty()
        ) { null }
    }
}

/** Switches to the pure mode. */
@Composable
fun VideoPlayerHomePureModelComposable(onClick: () -> Unit) = CoverButton("纯净", onClick = onClick)

/** Opens the page to ask the reporters a question. */
@Composable
fun VideoPlayerHomeWenJiZheComposable(viewModel: VideoViewModel) = CoverButton("问记者") { SPIInstance.newsService.openQuestionPage() }
