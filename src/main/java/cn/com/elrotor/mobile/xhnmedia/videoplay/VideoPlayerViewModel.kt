/*
 * Loads the video list one page at a time. Each load asks for the page after the last one it
 * counted, and maps the reply to titled videos for the listener.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.video.model.titled
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.google.gson.reflect.TypeToken

/** Pages the back end's video list for the full-screen feed: each refresh hands the next page to [listener]. */
class VideoPlayerViewModel(listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<List<VideoViewModel>, List<BaseViewModel>>(listener) {
    private var page = 0

    override fun load() {
        // page only advances inside the reply's converter, so a load that never reaches it asks
        // for the same page again. For example, after page 2 loads, the next load asks for page 3.
        val next = page + 1
        fetch("video/list", mapOf("page" to next.toString()), object : TypeToken<List<VideoViewModel>>() {}.type) {
            page = next
            it.map(VideoViewModel::titled)
        }
    }
}
