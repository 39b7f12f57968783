/*
 * Shows a live-status overlay in a video item's box, decided only by the view model's IsAtlas
 * value and router news type.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.common.customview.NewsType
import com.evnedor.wxhn.newslist.home.views.newsnormal.LiveStatusComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Emits nothing when neither check passes.
 */
@Composable
fun VideoLiveStateComposable(boxScope: BoxScope, viewModel: VideoViewModel) {
    // IsAtlas 为 10 或路由类型为直播时显示直播状态
    if (viewModel.IsAtlas == 10 || viewModel.router.newsType == NewsType.LIVE_BROADCAST) {
        // The status is passed as its toString() text, with the caller's BoxScope.
        LiveStatusComposable(viewModel.liveStatus.toString(), boxScope)
    }
}
