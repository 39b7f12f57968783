/*
 * Renders one video news-list item and drives its autoplay. renderVideo either hands the item to
 * BenVideoComposable or lays out a title, a fixed-height player box with stacked overlays, a
 * bottom bar and a divider. One remembered isVideoStart flag is shared by those overlays and the
 * controller. For non-live items, renderVideoController re-checks autoplay whenever the item's
 * lifecycle or scroll status changes, calls updatePlayState and sets the flag. In the block it
 * passes to VisibilityComposable, it clears the flag and stops the player by the item's URL.
 * isAutoPlayAllowed combines the audio player state with the stored autoplay setting.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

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
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VisibilityComposable
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.modifierext.hexToColor
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.videoplayer.VideoPlayer
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun renderVideo(item: VideoViewModel) {
    // BenVideoComposable is used for app code "122" in two cases: when benType is not 1 and the
    // item is not a ZhuanTiReWen sub-item, or when it is such a sub-item and not
    // two-in-one-column. For example, benType 1 and not a sub-item falls through to the default
    // layout.
    if (ComposeBaseApplication.instance!!.getAppCode() == "122" && item.benType != 1 && !item.isZhuanTiReWenSub) {
        BenVideoComposable(viewModel = item)
    } else {
        if (ComposeBaseApplication.instance!!.getAppCode() == "122" && item.isZhuanTiReWenSub && !item.isTwoComposableInOneColumn()) {
            BenVideoComposable(viewModel = item)
        } else {
            // Remembered for the life of this composition, so the overlays and the controller read
            // and write the same flag across recompositions.
            val isVideoStart = remember { mutableStateOf(false) }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = scaledDp(13),
                            top = scaledDp(13),
                            end = scaledDp(13)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VideoTitleComposable(item)
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .height(scaledDp(165)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Box draws later children on top, so the overlays and the completion view
                        // stack above the player core in this order.
                        VideoPlayCoreComposable(isVideoStart, item)
                        VideoPrepareComposable(item, isVideoStart)
                        VideoLiveStateComposable(this, item)
                        VideoMuteAndLiveComposable(this, item, isVideoStart)
                        VideoCompleteComposable(item)
                    }
                    VideoBottomComposable(viewModel = item)
                }
                Spacer(
                    modifier = Modifier
                        .padding(
                            start = scaledDp(13),
                            end = scaledDp(13),
                            top = scaledDp(13),
                        )
                        .fillMaxWidth()
                        .height(0.8.dp)
                        .background(hexToColor("#EEEEEE"))
                )
            }
            // Live items get no controller, so this code neither starts nor stops their playback.
            if (!item.isLiveVideo()){
                renderVideoController(item, isVideoStart)
            }
        }
    }
}

@Composable
fun renderVideoController(item : VideoViewModel,isVideoStart: MutableState<Boolean>){

    // Re-evaluated whenever the item's lifecycle status or the list's scroll status changes
    LaunchedEffect(key1 = item.composableStatus.value, key2 = item.isListScrollInProgress.value) {
        val videoPlayer = VideoPlayer
        // If autoplay is disallowed or blocked, only updatePlayState is called and isVideoStart is
        // left unchanged.
        if (isAutoPlayAllowed() && !videoPlayer.getInstance().autoPlayBlocked) {
            // All conditions must hold. visibleRatio uses a strict comparison, so exactly 0.7 does
            // not start playback. The !isVideoStart check stops a rerun of the effect from
            // starting a video that is already started.
            if (item.isFirstMaxVisibleItemOfThisType.value && item.visibleRatio.value > 0.7f
                && item.isListScrollInProgress.value == ListScrollStatus.STOPPED
                && item.composableStatus.value == ComposableStatus.ON_RESUMED
                && !item.willRemoveAfterRefreshed && !isVideoStart.value
            ) {
                // updatePlayState runs before the flag is set, so the flag goes true only after
                // the player has been asked to update.
                videoPlayer.getInstance().updatePlayState()
                isVideoStart.value = true
            }
        } else {
            VideoPlayer.getInstance().updatePlayState()
        }
    }

    // Resetting the flag here lets a later effect run start this item again once the other
    // conditions hold.
    VisibilityComposable(item.title.toString()) {
        isVideoStart.value = false
        VideoPlayer.getInstance().stop(item.videoPackage.video.url)
    }
}

/**
 * The audio check comes first and wins over any setting. "0" always allows autoplay, "1" allows it
 * only on Wi-Fi, and any other value denies it.
 */
fun isAutoPlayAllowed(): Boolean {
    val autoPlaySetting = SharedPreferencesTools.getAutoPlaySetting()
    // No video autoplay while audio is playing
    if (SPIInstance.audioPlayerService!!.isPlaying()) {
        return false
    }
    return when (autoPlaySetting) {
        "0" -> true
        "1" -> Tools.isWifiConnected(ComposeBaseApplication.instance)
        else -> {
            false
        }
    }
}

const val TAG = "VideoComposable"
