/*
 * Registers VideoViewModel items with the news-list composable service, using that class's fully
 * qualified name as the type key. It renders no content for an item and reports white as the text
 * color.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.videoplayer.VideoPlayer
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

class VideoComposable(
    override val handleOnDestroy: Boolean = true
) :
    INewsListComposableService<VideoViewModel>
{

    override val content: @Composable (VideoViewModel) -> Unit = { }

    override val textColor: Color = Color.White

    override val type: String
        get() = VideoViewModel::class.java.name

    /**
     * Hands the item's nested video URL to the shared VideoPlayer singleton.
     */
    override fun playVideo(item: VideoViewModel) {
        VideoPlayer.getInstance().play(item.videoPackage.video.url)
    }
}
