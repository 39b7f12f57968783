/*
 * Registers the video list renderer with INewsListComposableService via AutoService, so a service
 * loader can discover it, and draws each VideoViewModel with the shared video lambda.
 */
package com.evnedor.wxhn.newslist.home.views.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class VideoViewComposable : INewsListComposableService<VideoViewModel> {

    /**
     * The key is the fully qualified name of VideoViewModel, so renaming or moving that class
     * changes it.
     */
    override val type: String get() = VideoViewModel::class.java.name

    override val content: @Composable (VideoViewModel) -> Unit = videoViewComposableLambda

    override val backgroundColor: Color = Color.Unspecified

    override fun initViewModel(item: VideoViewModel) {

    }

    override fun isFullLine(): Boolean {
        return false
    }
}
