/*
 * Contract for the app's audio player: callers queue AiBroadcastViewModel items and watch
 * currentAudio and isPlayerShowing, which are Compose State values, so composables reading them
 * redraw on each change.
 */
package cn.com.elrotor.mobile.common.services.audio

import androidx.compose.runtime.State
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.speech.TtsFactory
import cn.com.elrotor.mobile.common.services.speech.TtsPlayer
import cn.com.elrotor.mobile.common.services.speech.TtsTools

/** The audio player service: plays AiBroadcastViewModel queues and hands out the TTS engine. */
interface IAudioPlayerService {
    /**
     * Nullable, so callers must handle a player without a TTS factory.
     */
    val ttsPlayerFactory: TtsFactory<TtsPlayer>?
    val ttsToolsFactory: TtsFactory<TtsTools>?

    /** Called by the player after each change of its play state. */
    fun notifyPlayStateChanged()

    fun playSingle(data: AiBroadcastViewModel)

    fun playAll(list: List<AiBroadcastViewModel>)

    fun playAt(list: List<AiBroadcastViewModel>, index: Int)

    fun pause()

    fun isCurrent(data: AiBroadcastViewModel): Boolean

    fun isPlaying(): Boolean

    fun currentAudio(): State<AiBroadcastViewModel?>

    fun isPlayerShowing(): State<Boolean>
}
