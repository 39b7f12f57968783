/*
 * Disposal step for a Compose effect that releases the player, after which that player cannot be
 * used again.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerReleaseDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
