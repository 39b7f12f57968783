/*
 * Navigates to the video detail screen when invoked. It builds the detail parameters from one
 * VideoViewModel and the current collection id and title, converts them to JSON with GsonUtils and
 * passes the string to the video service's gotoVideoDetail.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.MutableState

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.services.SPIInstance

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 打开视频详情页。
 *
 * @param collectionId 合集 ID 状态
 * @param viewModel 视频 ViewModel
 * @param collectionTitle 合集标题状态
 */
class VideoComposableOpenVideoDetail(
    private val collectionId: MutableState<String>,
    private val viewModel: VideoViewModel,
    private val collectionTitle: MutableState<String>
) : () -> Unit {

    private fun openVideoDetail() {
        // Either guard returns silently, so without a collection id or a router nothing opens.
        if (collectionId.value.isNullOrEmpty() || viewModel.router == null) return

        val lstVideoViewBean = ArrayList<VideoViewModel>()
        lstVideoViewBean.add(viewModel)
        BenVideoDetailParams().apply {
            this.page = "1"
            this.index = "0"
            this.order = "0"
            this.rTime = "0"
            this.classId = viewModel.ClassID
            this.videoId = viewModel.news_id
            this.videoList = lstVideoViewBean
            this.single = false
            this.fromNewsList = true
            // The labelled this is needed because the params object's own collectionId property
            // shadows this class's field.
            this.collectionId = this@VideoComposableOpenVideoDetail.collectionId.value
            this.collectionTitle = this@VideoComposableOpenVideoDetail.collectionTitle.value
        }.run {
            SPIInstance.videoService.gotoVideoDetail(GsonUtils.toJson(this))
        }
    }

    override fun invoke() {
        openVideoDetail()
    }
}
