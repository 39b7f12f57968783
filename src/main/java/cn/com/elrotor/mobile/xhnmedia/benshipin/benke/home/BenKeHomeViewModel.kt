/*
 * Pages through the short-video feed: each refresh asks for the page after the last one loaded and
 * parses the result as VideoViewModel items.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** The short-video feed: each [refresh] loads the feed's next page of videos. */
class BenKeHomeViewModel : MvvmBaseViewModel<BaseViewModel>() {
    private var page = 0

    override fun refresh() {
        // The counter moves only inside the result block, so a request that never reaches it asks
        // for the same page again.
        val next = page + 1
        fetch("benke/home", mapOf("page" to next.toString())) { data ->
            page = next
            GsonUtils.fromJsonList(data, VideoViewModel::class.java)
        }
    }
}
