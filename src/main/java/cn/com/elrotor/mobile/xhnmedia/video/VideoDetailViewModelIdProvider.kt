/*
 * Returns the id of the activity's view model, read again on every invocation.
 */
package cn.com.elrotor.mobile.xhnmedia.video

/**
 * 提供视频详情页面ViewModel ID的回调。
 *
 * @param activity Activity实例
 */
class VideoDetailViewModelIdProvider(
    private val activity: VideoDetailFullScreenActivityComposeV1
) : () -> String {

    override fun invoke(): String {
        return activity.viewModel.id
    }
}
