/*
 * Disposal step for a Compose effect that pauses the player only when it is playing, leaving it
 * unreleased.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerPauseDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        if (player.isPlaying) {
            player.pause()
        }
    }
}
