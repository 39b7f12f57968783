/*
 * Invoking it calls refresh on the activity's view model, which is looked up at call time rather
 * than at construction.
 */
package cn.com.elrotor.mobile.xhnmedia.video

/**
 * 处理视频详情页面刷新操作的回调。
 *
 * @param activity Activity实例
 */
class VideoDetailViewRefreshAction(
    private val activity: VideoDetailFullScreenActivityComposeV1
) : () -> Unit {

    private fun refreshData() {
        activity.viewModel.refresh()
    }

    override fun invoke() {
        refreshData()
    }
}
