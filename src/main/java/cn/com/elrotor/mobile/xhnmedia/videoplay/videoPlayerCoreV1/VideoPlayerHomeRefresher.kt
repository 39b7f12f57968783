package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import cn.com.elrotor.mobile.xhnmedia.videoplay.model.VideoPlayerHomeViewModel

/**
 * Asks the view model to refresh each time it is invoked; it takes no arguments and returns
 * nothing.
 */
internal class VideoPlayerHomeRefresher(private val model: VideoPlayerHomeViewModel) : () -> Unit {
    override fun invoke() {
        model.refresh()
    }
}
