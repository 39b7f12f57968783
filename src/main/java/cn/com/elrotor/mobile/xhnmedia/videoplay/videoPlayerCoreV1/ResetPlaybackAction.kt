/*
 * Restarts playback by setting playWhenReady on the player, then passes showControls with false to
 * setShowControls to hide the controls.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class ResetPlaybackAction(
    private val player: ExoPlayer,
    private val showControls: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        player.playWhenReady = true
        setShowControls(showControls, false)
    }
}
