/*
 * Exposes the recommended-video model's list and opened id as videoList and videoId. Both are
 * getters, so they always read the parent's current values.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.model

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.mobile.xhnmedia.video.model.RecommendedVideoXhnRmtComposeModel

/** The video home's model: the video feed's list, under the names the video home's pager reads. */
class VideoPlayerHomeViewModel(handle: SavedStateHandle) : RecommendedVideoXhnRmtComposeModel(handle) {
    val videoList get() = dataList

    val videoId get() = id
}
