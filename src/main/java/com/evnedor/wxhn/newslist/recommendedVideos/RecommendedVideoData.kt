/*
 * Wraps another view model as a list item; the wrapped model starts as null.
 */
package com.evnedor.wxhn.newslist.recommendedVideos

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** A recommended-video list item, holding the video's own view model. */
class RecommendedVideoData : BaseViewModel() {
    var videoItem: BaseViewModel? = null
}
