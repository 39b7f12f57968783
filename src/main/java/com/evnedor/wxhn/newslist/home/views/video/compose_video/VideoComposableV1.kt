package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.google.auto.service.AutoService
import java.util.Objects

/**
 * Registered through AutoService so it can be loaded as an INewsListComposableService.
 */
@AutoService(INewsListComposableService::class)
class VideoComposableV1(needHandleOnDestroy: Boolean = true) : INewsListComposableService<VideoViewModel> {
    override val type: String
        get() = VideoViewModel::class.java.name
    override val backgroundColor = Color.l()
    /**
     * When created without arguments, handleOnDestroy defaults to true.
     */
    override val handleOnDestroy = needHandleOnDestroy

    override fun logTitle(item: VideoViewModel) {
        Objects.toString(item.title)
    }

    override val content: @Composable (item: VideoViewModel) -> Unit = {
        renderVideo(it)
    }

}
