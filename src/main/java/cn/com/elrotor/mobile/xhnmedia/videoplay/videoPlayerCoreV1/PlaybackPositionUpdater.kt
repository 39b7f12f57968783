/*
 * Copies the player's current position and duration into the shared Compose states on each call,
 * but only while isPlaying is false; the Long argument is ignored. player.duration can be
 * C.TIME_UNSET until the media's length is known.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class PlaybackPositionUpdater(
    private val isPlaying: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val positionMs: MutableLongState,
    private val durationMs: MutableLongState
) : (Long) -> Unit {
    override fun invoke(ms: Long) {
        if (!isPlaying.value) {
            positionMs.longValue = player.currentPosition
            durationMs.longValue = player.duration
        }
    }
}
