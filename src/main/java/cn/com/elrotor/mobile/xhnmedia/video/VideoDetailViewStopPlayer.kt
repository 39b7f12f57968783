/*
 * A stateless singleton callback that stops the shared VideoDetailPlayer instance each time it is
 * invoked.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoDetailPlayer

/**
 * 停止视频详情播放器。
 */
object VideoDetailViewStopPlayer : () -> Unit {

    private fun stopPlayer() {
        VideoDetailPlayer.getInstance().stop()
    }

    override fun invoke() {
        stopPlayer()
    }
}
