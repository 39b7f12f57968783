/*
 * Draws a video card for the news list and, on a tap, opens the video's detail screen. The card
 * places the shared title and publisher lines around a 194-high cover. The tap calls
 * openVideoDetail, which packs the item into BenVideoDetailParams and hands it to the video
 * service as Gson JSON.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** The video card of this flavor: title, cover with a play mark, publisher; a tap opens the video's detail feed. */
@Composable
fun BenVideoComposable(viewModel: VideoViewModel) {
    Column(
        Modifier
            .fillMaxWidth()
            .noRippleClickable { openVideoDetail(viewModel) }
            .padding(13.scaledDp)
    ) {
        VideoTitleComposable(viewModel = viewModel)
        Box(
            Modifier
                .fillMaxWidth()
                .height(194.scaledDp)
                .clip(RoundedCornerShape(4.scaledDp))
                .background(Color.DarkGray)
        ) {
            VocAsyncImage(viewModel.pic, Modifier.fillMaxSize(), ContentScale.Crop)
            VocText("▶", Modifier.align(Alignment.Center), Color.White, 36.scaledSp)
        }
        VideoBottomComposable(viewModel = viewModel)
    }
}

/** Opens the detail feed of [viewModel] through the video service, starting from it. */
fun openVideoDetail(viewModel: VideoViewModel) {
    val params = BenVideoDetailParams().apply {
        // index "0" points at the single item added to videoList below, so the detail feed starts
        // from the tapped video.
        page = "1"
        index = "0"
        classId = viewModel.ClassID
        videoId = viewModel.news_id
        fromNewsList = true
        videoList.add(viewModel)
    }
    // The params travel as a JSON string rather than as objects, so whatever reads them must parse
    // the same field names that BenVideoDetailParams and VideoViewModel use.
    SPIInstance.videoService.gotoVideoDetail(GsonUtils.toJson(params))
}
