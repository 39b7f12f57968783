/*
 * Disposal step for a Compose effect: it detaches the lifecycle observer from its owner first and
 * only then releases the player, so no later lifecycle event reaches the observer once the player
 * is released.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerLifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        player.release()
    }
}
