/*
 * Registers a VideoViewModel renderer as a news-list composable service and supplies its layout
 * and autoplay controller. VideoComposableV1 keeps four remembered states: the player view,
 * playing, error and ended. It passes them to VideoPlayerCore and the overlays, which share them.
 * VideoControllerV1 writes isPlaying both ways on every effect run and makes no player calls
 * itself. It only changes the isPlaying state that VideoPlayerCore and the mute overlay also
 * receive.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.ui.PlayerView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VisibilityComposable
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.modifierext.hexColor
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.google.auto.service.AutoService
import timber.log.Timber

/**
 * AutoService writes a service-loader entry for INewsListComposableService, so this class is found
 * at runtime without being referenced directly. type is VideoViewModel's fully qualified class
 * name.
 */
@AutoService(INewsListComposableService::class)
class VideoComposableV1(needHandleOnDestroy: Boolean = true) : INewsListComposableService<VideoViewModel> {
    override val type: String
        get() = VideoViewModel::class.java.name
    override val backgroundColor = Color.Transparent
    override val handleOnDestroy = needHandleOnDestroy

    /**
     * Deliberately empty: no title logging is done for this item type.
     */
    override fun logTitle(item: VideoViewModel) {
    }

    /**
     * Because the argument is a VideoViewModel and not a Boolean, this call resolves to the
     * composable function below, not to this class's constructor.
     */
    override val content: @Composable (item: VideoViewModel) -> Unit = {
        VideoComposableV1(it)
    }

}

const val VIDEO_COMPOSABLE_TAG = "VideoComposableV1"

@Composable
fun VideoComposableV1(item: VideoViewModel) {
    // Same two BenVideoComposable cases as renderVideo, written as early returns. Neither branch
    // creates the remembered states below.
    if (ComposeBaseApplication.inst!!.getAppCode() == "122" && item.benType != 1 && !item.isZhuanTiReWenSub) {
        BenVideoComposable(viewModel = item)
        return
    }
    if (ComposeBaseApplication.inst!!.getAppCode() == "122" && item.isZhuanTiReWenSub && !item.isTwoComposableInOneColumn()) {
        BenVideoComposable(viewModel = item)
        return
    }
    // 播放器
    val player = remember { mutableStateOf<PlayerView?>(null) }
    // 是否在播放状态
    val isPlaying = remember { mutableStateOf(false) }
    // 是否出现了错误
    val isError = remember { mutableStateOf(false) }
    // 是否完播
    val isEnded = remember { mutableStateOf(false) }
    // The outer column holds the padded content column plus a divider inset by 13 scaled dp on
    // each side. onEnded sets isEnded, which VideoCompleteComposableV1 and the mute overlay both
    // read.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = scaledDp(13), top = scaledDp(13), end = scaledDp(13), bottom = 0.dp)
        ) {
            // --------------- 顶部：文字 ---------------------------------
            VideoTitleComposable(viewModel = item)
            // --------------- 中间：视频 ---------------------------------
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .height(scaledDp(165))
            ) {
                // 视频播放器主体
                VideoPlayerCore(viewModel = item, isPlaying = isPlaying, isError = isError, onEnded = {
                    isEnded.value = true
                }, player = player)
                // 视频直播状态角标
                VideoLiveStateComposable(this, viewModel = item)
                // 视频播放器封面播放静音设置
                VideoMuteAndLiveComposableV1(
                    this, viewModel = item, isPlaying = isPlaying, isError = isError, isEnded = isEnded
                )
                // 视频播放器完播
                VideoCompleteComposableV1(isEnded = isEnded)
            }
            // --------------- 底部 ---------------------------------
            VideoBottomComposable(viewModel = item)
        }
        // 分隔区域
        Spacer(
            modifier = Modifier
                .padding(start = scaledDp(13), top = scaledDp(13), end = scaledDp(13), bottom = 0.dp)
                .fillMaxWidth()
                .height(0.8.dp)
                .background(hexColor("#EEEEEE"))
        )
    }
    // 直播视频不使用视频控制器
    if (!item.isLiveVideo()) {
        // 视频控制器
        VideoControllerV1(item = item, isVideoStart = isPlaying)
    }
}

@Composable
fun VideoControllerV1(item: VideoViewModel, isVideoStart: MutableState<Boolean>) {
    // Reading both values during composition makes them the effect keys, so a change in either
    // cancels the running effect and starts a new one.
    val status = item.composableStatus.value
    val isListScrollInProgress = item.isListScrollInProgress().value
    // 页面状态或列表滑动状态变化时，重新判断是否自动播放
    LaunchedEffect(status, isListScrollInProgress) {
        // A disallowed check clears isPlaying rather than leaving it as it was, unlike
        // renderVideoController.
        if (!isAutoPlayAllowed()) {
            Timber.v("[${VIDEO_COMPOSABLE_TAG}] VideoController 非4·4不自动播放 title=${item.title}")
            isVideoStart.value = false
            return@LaunchedEffect
        }
        Timber.v(
            "[${VIDEO_COMPOSABLE_TAG}] start controller title=${item.title} " + "status=${
                item.isFirstMaxVisibleItemOfThisType().value
            } " + ", visibleRatio=${item.visibleRatio.value} " + " ,isListScrollInProgress=${
                item.isListScrollInProgress().value
            } " + ", composableStatus=${item.composableStatus.value} ,willRemoveAfterRefreshed=${item.willRemoveAfterRefreshed} ,isVideoStart=${isVideoStart.value}"
        )
        // Autoplay needs all of these: first max-visible item of its type, more than 70% visible,
        // scrolling stopped, page resumed, not pending removal, and not already started.
        if (item.isFirstMaxVisibleItemOfThisType().value && item.visibleRatio.value > 0.7f && item.isListScrollInProgress().value == ListScrollStatus.STOPPED && item.composableStatus.value == ComposableStatus.ON_RESUMED && !item.willRemoveAfterRefreshed && !isVideoStart.value) {
            // 可见比例足够、列表停止滑动且页面处于前台时自动播放
            Timber.v("[${VIDEO_COMPOSABLE_TAG}] VideoController 自动播放 title=${item.title}")
            isVideoStart.value = true
        } else {
            // Any failing condition clears the flag. For example, scrolling resuming or
            // visibleRatio dropping to 0.5 sets isPlaying to false on that effect run.
            isVideoStart.value = false
        }
    }

    // 组件不再可见时停止播放
    VisibilityComposable(item.title.toString()) {
        // Only the flag is cleared here; there is no VideoPlayer.stop call as in
        // renderVideoController.
        isVideoStart.value = false
    }
}

/**
 * allowed starts false, so a setting other than "0" or "1", including null, which TextUtils.equals
 * treats as unequal, leaves autoplay off. This version reads getVideoAutoPlaySetting and checks
 * isAutoPlayNetworkAvailable instead of Wi-Fi alone.
 */
fun isAutoPlayAllowed(): Boolean {
    var allowed = false
    // 自动播放设置："0" 总是自动播放，"1" 视网络而定，其他不自动播放
    val autoPlaySetting = SharedPreferencesTools.getVideoAutoPlaySetting()
    if (SPIInstance.audioPlayerService!!.isPlaying()) {
        // 音频播放时，不允许自动播放视频
        return false
    } else if (TextUtils.equals(autoPlaySetting, "0")) {
        allowed = true
    } else if (TextUtils.equals(autoPlaySetting, "1")) {
        // 按当前网络决定是否自动播放
        allowed = Tools.isAutoPlayNetworkAvailable(ComposeBaseApplication.inst)
    }
    return allowed
}
