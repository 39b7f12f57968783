/*
 * Speech player contract: text and voice are set first, then startSpeaking speaks them; pause,
 * resume and stop control the speaking, and progress goes to the TtsPlayListener.
 */
package cn.com.elrotor.mobile.common.services.speech

import com.iflytek.cloud.SynthesizerListener

/** A text-to-speech player: speaks the text given by setContent with the voice and speed of setVoice. */
interface TtsPlayer {
    fun setContent(text: String, listener: SynthesizerListener)

    fun setPlayListener(listener: TtsPlayListener)

    fun setVoice(name: String, speed: Float)

    fun startSpeaking()

    fun pause()

    fun resume()

    fun stop()
}
