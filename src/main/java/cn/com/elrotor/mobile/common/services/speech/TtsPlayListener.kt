/*
 * Listener contract for a TTS player's speaking lifecycle, set through TtsPlayer.setPlayListener.
 */
package cn.com.elrotor.mobile.common.services.speech

/** Told by a TtsPlayer when its speaking starts, pauses, resumes, stops or completes. */
interface TtsPlayListener {
    fun onPlayStopped()

    fun onPlayPaused()

    fun onPlayStarted()

    fun onPlayCompleted()

    fun onPlayResumed()
}
