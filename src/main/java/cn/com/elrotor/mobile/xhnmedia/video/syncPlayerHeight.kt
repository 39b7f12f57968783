package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.MutableFloatState

import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoDetailPlayer

/**
 * 同步播放器高度。
 */
fun syncPlayerHeight(panelHeight: MutableFloatState) {
    // 同步播放器高度
    VideoDetailPlayer.getInstance().updatePanelHeight(panelHeight.floatValue)
}
