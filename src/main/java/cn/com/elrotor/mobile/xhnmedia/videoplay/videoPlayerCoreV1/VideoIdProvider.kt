/*
 * Reads the view model's videoId afresh on every call instead of capturing it once.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import cn.com.elrotor.mobile.xhnmedia.videoplay.model.VideoPlayerHomeViewModel

internal class VideoIdProvider(private val model: VideoPlayerHomeViewModel) : () -> String {
    override fun invoke(): String {
        return model.videoId
    }
}
