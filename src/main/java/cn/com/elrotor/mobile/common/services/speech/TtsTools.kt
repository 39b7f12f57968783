/*
 * Contract for querying the TTS engine; its voice list may be null.
 */
package cn.com.elrotor.mobile.common.services.speech

/** Facts about the text-to-speech engine. */
interface TtsTools {
    fun getVoiceNames(): List<String>?
}
