/*
 * Draws a transparent overlay on top of a playing video. It has a bottom strip that seeks the
 * ExoPlayer by horizontal drag, a title, channel and collection block, a right-hand column of
 * action buttons, and one centred pill that either opens the live room or goes fullscreen. The
 * caller owns the state objects: isDragging is set by the drag strip and hides most other overlays
 * while a drag is in progress, and offset holds the drag distance until release.
 * isShowCommentDialog is shared by the title tap and the comment button, and both reach the
 * comment service through showVideoCommentDialog, which flips the flag from the dialog's show and
 * dismiss callbacks.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.fontScaledSp
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoHomeLiveStateComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomeCommentComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomePureModelComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomeShareComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomeShoucangComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomeWenJiZheComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomeZanComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.ExoPlayerUtils
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Stateless over the caller's MutableStates, so a parent that also reads isDragging or offset sees
 * the same values as this overlay. exoPlayer is only read for progress and duration, and seeked on
 * drag end. toggleFullscreen and composableInvisibleAction are passed straight through to the
 * fullscreen pill and the pure-mode button.
 */
@Composable
fun VideoPlayerHomeCoverComposableV1(
    viewModel: VideoViewModel,
    isShowCommentDialog: MutableState<Boolean>, // 评论弹窗是否显示
    isDragging: MutableState<Boolean>, // 是否正在拖动进度
    offset: MutableFloatState,
    screenOrientation: Int = 0,
    exoPlayer: ExoPlayer,
    toggleFullscreen: () -> Unit, // 全屏
    composableInvisibleAction: () -> Unit,
) {
    // Used only as the divisor that turns drag pixels into thousandths of the video. Drag deltas
    // from Compose are in pixels, so offset * 1000 / screenWidth is the share of the width
    // dragged, in per-mille.
    val screenWidth = Tools.getScreenWidth(LocalContext.current) // 屏幕宽度
    // The same context is captured by the click lambdas below for router navigation and the
    // comment dialog.
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxSize().background(Color(0x0000FF00))) {

        // 底部横向拖动调整播放进度
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.scaledDp)
                .align(Alignment.BottomCenter)
                .pointerInput(Unit) {
                    // The key is Unit, so this block is not restarted when the view model changes.
                    // isLiveVideo() is read once when the gesture handler starts, and live videos
                    // get no drag seeking at all.
                    if (!viewModel.isLiveVideo()) {
                        // The target position is computed from the progress at release, not at
                        // drag start. Because playback keeps moving during the drag, the seek
                        // lands relative to where the video is when the finger lifts. Example:
                        // screenWidth 1080, offset 216, progress 300 gives 216*1000/1080 = 200 and
                        // 200 + 300 = 500. That is 500/1000 of a 60000 ms duration, so the seek
                        // goes to 30000 ms. Both end and cancel reset offset to 0 so the next drag
                        // starts fresh.
                        detectHorizontalDragGestures(
                            onDragStart = {
                                isDragging.value = true
                            },
                            onDragEnd = {
                                isDragging.value = false
                                // 进度为千分比，拖动距离按屏幕宽度换算
                                val progress = ExoPlayerUtils.getProgress(exoPlayer)
                                val position =
                                    ((offset.floatValue * 1000 / screenWidth + progress) / 1000 * exoPlayer.duration).toLong()
                                exoPlayer.seekTo(position)
                                offset.floatValue = 0f
                            },
                            onDragCancel = {
                                isDragging.value = false
                                offset.floatValue = 0f
                            },
                            onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                                // 处理拖动逻辑
                                isDragging.value = true
                                val progress = ExoPlayerUtils.getProgress(exoPlayer)
                                if ((offset.floatValue * 1000 / screenWidth + progress + dragAmount * 1000 / screenWidth).toInt() <= 1000
                                    && (offset.floatValue * 1000 / screenWidth + ExoPlayerUtils.getProgress(exoPlayer) + dragAmount * 1000 / screenWidth).toInt() >= 1
                                ) {
                                    // The whole delta is accepted only if the projected per-mille,
                                    // truncated to Int, stays within 1..1000. Otherwise it is
                                    // dropped, not clamped. Example: screenWidth 1000, progress
                                    // 995, offset 0, dragAmount 10 projects 1005, so that move is
                                    // ignored and offset keeps its old value.
                                    offset.floatValue += dragAmount
                                }
                            }
                        )
                    }
                }
        )

        // Together with the fullscreen pill's condition, this is exclusive on IsAtlas == 10 and
        // LIVE_BROADCAST. The two centred pills therefore never show at once, and both hide while
        // dragging.
        if ((viewModel.IsAtlas == 10 || viewModel.router.newsType == NewsType.LIVE_BROADCAST) && !isDragging.value) {
            Row(
                modifier = Modifier
                    .padding(top = 240.scaledDp)
                    .background(
                        SolidColor(Color(0x7F000000)),
                        RoundedCornerShape(25.scaledDp)
                    )
                    .border(
                        width = 1.dp, // 边框的宽度
                        color = Color(0x90AAAAAA), // 边框的颜色
                        shape = RoundedCornerShape(25.scaledDp) // 形状
                    )
                    .padding(horizontal = 8.scaledDp, vertical = 6.scaledDp)
                    .align(Alignment.Center)
                    .noRippleClickable {
                        // The pill can be visible for a non-live item, and then the tap does
                        // nothing. A live item opens its router, or falls back to the browser
                        // service with url when router is null.
                        if (viewModel.isLiveVideo()) {
                            val router = viewModel.router
                            if (router != null) {
                                IntentUtil.openRouter(context, router)
                            } else {
                                // Unlike the full-text link further down, this fallback does not
                                // check url for null or empty before opening.
                                SPIInstance.browserService.open(
                                    ComposeBaseApplication.appContext,
                                    viewModel.url
                                )
                            }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                //点击进入直播间
                VocText(
                    text = "点击进入直播间",
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 10.scaledSp
                )
            }
        }

        // Has no align, so it sits at the Box's top-start. The gradient darkens the top 75 scaled
        // dp, from opaque at the top edge to nearly clear.
        Spacer(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF000000),
                            Color(0x0A000000)
                        )
                    ), //渐变色
                    shape = RoundedCornerShape(0.dp)
                )
                .fillMaxWidth()
                .height(75.scaledDp)
        )

        // 悬浮封面文章标题
        Column(
            modifier = Modifier
                .padding(bottom = 1.dp)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x0A000000),
                            Color(0xFF000000)
                        )
                    ),
                    shape = RoundedCornerShape(0.dp)
                )
                .fillMaxWidth()
                .padding(
                    start = 13.scaledDp,
                    top = 13.scaledDp,
                    // 话题按钮下移一点位置
                    bottom = if (viewModel.is_video_topic == 1) 23.scaledDp else 14.scaledDp,
                    end = 76.scaledDp
                )
        ) {
            // Everything in the info block is skipped while dragging, but the column itself, with
            // its gradient and padding, still draws.
            if (!isDragging.value) {
                // The live state badge is always composed here; any live or non-live choice is
                // left to VideoHomeLiveStateComposable.
                Box(modifier = Modifier.padding(bottom = 7.scaledDp)) {
                    VideoHomeLiveStateComposable(viewModel)
                }
                // Tapping the title opens the same comment dialog as the comment button. Font
                // sizes here require FontSizeUtil.fontSize to hold a value, since !! throws when
                // it is null.
                VocText(
                    text = viewModel.title.toString(),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.fontScaledSp(FontSizeUtil.fontSize.value!!.toInt()),
                    modifier = Modifier
                        .padding(bottom = 11.scaledDp)
                        .noRippleClickable { showVideoCommentDialog(context, viewModel, isShowCommentDialog) }
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // not_jump_news is compared as a string, so null or any value other than "1"
                    // allows the link.
                    if (viewModel.router.newsType == NewsType.DETAIL_VIDEO && viewModel.not_jump_news != "1") {
                        VocText(
                            text = "查看全文",
                            color = Color(0xFFCACACA),
                            fontSize = 10.fontScaledSp(FontSizeUtil.fontSize.value!!.toInt()),
                            modifier = Modifier
                                .noRippleClickable {
                                    // Router first, then url. The url is opened only when it is
                                    // non-empty, so with neither there is no action.
                                    val router = viewModel.router
                                    if (router != null) {
                                        IntentUtil.openRouter(context, router)
                                    } else if (!viewModel.url.isNullOrEmpty()) {
                                        SPIInstance.browserService.open(
                                            ComposeBaseApplication.appContext,
                                            viewModel.url
                                        )
                                    }
                                }
                                .padding(end = 13.scaledDp)
                                .clip(RoundedCornerShape(2.scaledDp))
                                .background(Color(0x80333333))
                                .padding(horizontal = 5.scaledDp, vertical = 3.scaledDp)
                        )
                    }
                    // Channel name, arrow and publish time form one group that is shown only for
                    // non-live items. For live items the row may hold just the full-text link, or
                    // nothing.
                    if (!viewModel.isLiveVideo()) {
                        VocText(
                            text = viewModel.channel_name.orEmpty(),
                            color = Color(0xFFA5A5A5),
                            fontSize = 9.fontScaledSp(FontSizeUtil.fontSize.value!!.toInt()),
                            modifier = Modifier
                                .noRippleClickable {
                                    // The tap needs a non-empty channel_id and not_jump_news not
                                    // equal to "1". One specific id goes to openSpecialChannel,
                                    // with nulls turned into empty strings. Every other id goes to
                                    // openChannel, which receives the nullable values as they are.
                                    if (!TextUtils.isEmpty(viewModel.channel_id) && viewModel.not_jump_news != "1") {
                                        if (viewModel.channel_id == "xhn_2736") {
                                            SPIInstance.newsService.openSpecialChannel(
                                                viewModel.channel_name ?: "",
                                                viewModel.channel_id ?: ""
                                            )
                                        } else {
                                            SPIInstance.newsService.openChannel(
                                                channelName = viewModel.channel_name,
                                                channelId = viewModel.channel_id
                                            )
                                        }
                                    }
                                }
                                .padding(end = 3.scaledDp)
                        )
                        // A fixed-size 6 scaled dp arrow between the channel name and the time.
                        // FillWidth scales the image to that width.
                        VocAsyncImage(
                            model = R.mipmap.ic_video_arrow_right,
                            modifier = Modifier
                                .padding(end = 9.scaledDp)
                                .size(6.scaledDp),
                            contentScale = ContentScale.FillWidth
                        )
                        // The time text uses scaledSp and not fontScaledSp, so it ignores the user
                        // font-size setting, unlike the title and channel name.
                        VocText(
                            text = DateUtil.getTimeAgoLimit24Hours(viewModel.pushtime),
                            color = Color(0xFFA5A5A5),
                            fontSize = 9.scaledSp
                        )
                    }
                }
            }
        }

        // 合集入口
        if (viewModel.is_video_topic == 1 && !isDragging.value) {
            // The row is drawn last among the bottom elements at BottomCenter, so it overlaps the
            // title column's lower padding. That is why both that column and the button column
            // move up to 23 scaled dp when is_video_topic is 1.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.scaledDp, vertical = 5.scaledDp)
                    .background(Color(0x46000000))
                    .align(Alignment.BottomCenter)
                    .noRippleClickable {
                        // Both a non-empty collection_id and a non-null router are needed, or the
                        // tap does nothing.
                        if (!viewModel.collection_id.isNullOrEmpty() && viewModel.router != null) {
                            // Opens the video detail page seeded with just this one item in its
                            // list. The page, index, order and time fields are fixed strings, and
                            // the collection id and title come from the view model.
                            val params = BenVideoDetailParams()
                            params.setPage("1")
                            params.setIndex("0")
                            params.setOrder("0")
                            params.setRTime("0")
                            params.setClassId(viewModel.ClassID)
                            params.setVideoId(viewModel.news_id)
                            params.setVideoList(arrayListOf(viewModel))
                            params.setSingle(false)
                            params.setFromNewsList(true)
                            params.setCollectionId(viewModel.collection_id)
                            params.setCollectionTitle(viewModel.collection_title)
                            // The detail service takes the parameters as a Gson JSON string, not
                            // as an object.
                            val json = GsonUtils.toJson(params)
                            SPIInstance.videoDetailService.open(json)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) takes all remaining width, which pins the trailing arrow to the row's
                // end.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VocAsyncImage(
                        model = R.mipmap.icon_compilation,
                        modifier = Modifier.size(10.scaledDp, 12.scaledDp)
                    )
                    VocText(
                        text = "合集",
                        modifier = Modifier.padding(start = 4.scaledDp),
                        fontSize = 9.scaledSp,
                        color = Color.White
                    )
                    // The padding comes before width and background, so 4 dp stay clear and only a
                    // 1 dp wide white line is painted.
                    Spacer(
                        modifier = Modifier
                            .height(10.scaledDp)
                            .padding(start = 4.scaledDp)
                            .width(1.dp)
                            .background(Color.White)
                    )
                    // A null collection_title shows as empty text and does not make the row
                    // disappear.
                    VocText(
                        modifier = Modifier.padding(start = 4.scaledDp),
                        text = viewModel.collection_title.orEmpty(),
                        fontSize = 9.scaledSp,
                        color = Color.White
                    )
                }
                // The arrow sits outside the weighted row, so it stays visible however long the
                // title is.
                VocAsyncImage(
                    model = R.mipmap.icon_arrow_right_celocation,
                    modifier = Modifier.size(4.scaledDp, 8.scaledDp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        //竖排按钮
        if (!isDragging.value) {
            // A separate full-size Box is needed so that the column can use align(BottomEnd)
            // independently of the outer Box's other children.
            Box(modifier = Modifier.fillMaxSize()) {
                // The bottom padding follows the same 23 versus 18 switch on is_video_topic as the
                // title column, so the buttons clear the collection row.
                Column( // 右下角竖排按钮：点赞、评论、收藏、分享、纯净模式、问记者
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            bottom = if (viewModel.is_video_topic == 1) 23.scaledDp else 18.scaledDp,
                            end = 13.scaledDp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // TextUtils.equals treats null as "not 1". For live videos with can_support
                    // "1", the like button is skipped but its spacer is still added.
                    if (TextUtils.equals(viewModel.can_support, "1")) {
                        if (!viewModel.isLiveVideo()) {
                            VideoPlayerHomeZanComposable(viewModel)
                        }
                        Spacer(modifier = Modifier.height(15.scaledDp))
                    }
                    // The same isShowCommentDialog is passed on, so the button and the title tap
                    // share one open or closed flag.
                    if (TextUtils.equals(viewModel.can_comment, "1")) {
                        VideoPlayerHomeCommentComposable(viewModel, isShowCommentDialog)
                        Spacer(modifier = Modifier.height(15.scaledDp))
                    }
                    // The Shoucang and share buttons have no flag check and are shown for every
                    // item.
                    VideoPlayerHomeShoucangComposable(
                        Modifier.size(25.scaledDp),
                        viewModel
                    )
                    Spacer(modifier = Modifier.height(15.scaledDp))
                    VideoPlayerHomeShareComposable(
                        Modifier.size(25.scaledDp),
                        viewModel
                    )

                    // The pure-mode button is also unconditional. Its tap only forwards to the
                    // caller's composableInvisibleAction.
                    Spacer(modifier = Modifier.height(15.scaledDp))
                    VideoPlayerHomePureModelComposable {
                        composableInvisibleAction()
                    }
                    // The spacer sits inside the check, so no gap is left at the bottom of the
                    // column when can_ask is not "1".
                    if (viewModel.can_ask == "1") {
                        Spacer(modifier = Modifier.height(15.scaledDp))
                        VideoPlayerHomeWenJiZheComposable(viewModel)
                    }
                }
            }
        }

        // 横屏视频的查看全屏按钮
        if (viewModel.videoPackage.video.width > viewModel.videoPackage.video.height && viewModel.IsAtlas != 10
            && viewModel.router.newsType != NewsType.LIVE_BROADCAST && !isDragging.value
        ) {
            // Shown only for videos wider than tall that are neither IsAtlas 10 nor
            // LIVE_BROADCAST. It takes the same centred spot as the live pill.
            Row(
                modifier = Modifier
                    .padding(top = 240.scaledDp)
                    .background(
                        SolidColor(Color(0x7F000000)),
                        RoundedCornerShape(25.scaledDp)
                    )
                    .border(
                        width = 1.dp, // 边框的宽度
                        color = Color(0xA0FFFFFF), // 边框的颜色
                        shape = RoundedCornerShape(25.scaledDp) // 形状
                    )
                    .padding(horizontal = 8.scaledDp, vertical = 6.scaledDp)
                    .align(Alignment.Center)
                    .noRippleClickable {
                        // Only the default orientation value 0 toggles. With any other
                        // screenOrientation the pill is shown, but tapping it does nothing.
                        if (screenOrientation == 0) {
                            toggleFullscreen()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                VocAsyncImage(
                    model = R.mipmap.ic_full_screen,
                    modifier = Modifier
                        .padding(end = 3.scaledDp)
                        .size(15.scaledDp, 12.scaledDp)
                )
                VocText(text = "查看全屏", modifier = Modifier, color = Color.White, fontSize = 11.scaledSp)
            }
        }
    }
}

/** The cover's comment path, shared with its comment button: [viewModel]'s comments through the comment service. */
fun showVideoCommentDialog(context: Context, viewModel: VideoViewModel, isShowCommentDialog: MutableState<Boolean>) {
    // The guard stops a second dialog while one is showing. The flag is not set here but by the
    // service's show() callback, so a very fast second tap before show() runs could pass.
    if (!isShowCommentDialog.value) {
        // If no ICommentService implementation is loaded, the safe call makes this a silent no-op
        // and the flag is left unchanged.
        VocServiceLoader.load(ICommentService::class.java)?.showCommentDialog(
            context,
            viewModel.news_id,
            viewModel.ClassID,
            viewModel.title.toString(),
            viewModel.absContent,
            true,
            object : CommentShowCallBack {
                // Resetting the flag on dismiss lets the title tap or the comment button open the
                // dialog again.
                override fun dismiss() {
                    isShowCommentDialog.value = false
                }

                // Setting the flag from the callback ties it to the dialog actually appearing, not
                // to the request being made.
                override fun show() {
                    isShowCommentDialog.value = true
                }
            }
        )
    }
}
