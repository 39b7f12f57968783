/*
 * Speaks one text through Android's TextToSpeech and reports to two listeners: the
 * SynthesizerListener set with the content, and the TtsPlayListener for play state. Each start or
 * resume tags a new utterance id. Engine callbacks are posted to the main thread and dropped
 * unless their id is still current, so a pause or stop silences late callbacks. onRangeStart keeps
 * from at the offset being spoken, so resume restarts the rest of the text there. A request made
 * before the engine is bound waits in utterance and is spoken once init succeeds.
 */
package cn.com.elrotor.speech

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import cn.com.elrotor.mobile.common.services.speech.TtsPlayListener
import cn.com.elrotor.mobile.common.services.speech.TtsPlayer
import cn.com.elrotor.mobile.common.services.speech.TtsTools
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

/** The app's TTS player and tools over Android's TextToSpeech: speaks once the engine is bound, and resumes where it paused. */
class SystemTtsPlayer(context: Context) : TtsPlayer, TtsTools {
    private val main = Handler(Looper.getMainLooper())
    private var ready = false
    private var text = ""
    private var from = 0
    private var spokenFrom = 0
    private var count = 0
    /** The utterance being spoken; the engine's callbacks for any other are stale. */
    private var utterance: String? = null
    private var listener: SynthesizerListener? = null
    private var playListener: TtsPlayListener? = null
    /**
     * The init result is posted to the main thread, so ready and utterance are only touched there.
     * If init fails, ready stays false and pending text is never spoken.
     */
    private val tts = TextToSpeech(context) { status ->
        main.post {
            ready = status == TextToSpeech.SUCCESS
            if (ready && utterance != null) speak()
        }
    }

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String) {}

            override fun onDone(id: String) = onMain(id) {
                utterance = null
                listener?.onCompleted(null)
                // If the listener's onCompleted began new speech, utterance is set again and the
                // play listener is not told of completion.
                if (utterance == null) playListener?.onPlayCompleted()
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun onError(id: String) = onMain(id) {
                utterance = null
                listener?.onCompleted(SpeechError("TTS failed"))
            }

            // start is relative to the substring handed to speak, so spokenFrom is added back. For
            // example, a range at 40 while speaking from 100 gives from 140.
            override fun onRangeStart(id: String, start: Int, end: Int, frame: Int) = onMain(id) { from = spokenFrom + start }
        })
    }

    private fun onMain(id: String, block: () -> Unit) {
        main.post { if (id == utterance) block() }
    }

    private fun speak() {
        spokenFrom = from
        tts.speak(text.substring(from), TextToSpeech.QUEUE_FLUSH, null, utterance)
    }

    private fun begin() {
        utterance = "tts${++count}"
        if (ready) speak()
    }

    override fun setContent(text: String, listener: SynthesizerListener) {
        this.text = text
        this.listener = listener
    }

    override fun setPlayListener(listener: TtsPlayListener) {
        playListener = listener
    }

    override fun setVoice(name: String, speed: Float) {
        tts.voices?.firstOrNull { it.name == name }?.let { tts.voice = it }
        tts.setSpeechRate(speed)
    }

    override fun startSpeaking() {
        from = 0
        begin()
        playListener?.onPlayStarted()
    }

    override fun pause() {
        utterance = null
        tts.stop()
        playListener?.onPlayPaused()
    }

    override fun resume() {
        begin()
        playListener?.onPlayResumed()
    }

    override fun stop() {
        utterance = null
        tts.stop()
        playListener?.onPlayStopped()
    }

    /** Names of the engine's voices in the language of its default voice. */
    override fun getVoiceNames(): List<String>? = tts.voices?.filter { it.locale == tts.defaultVoice?.locale }?.map { it.name }?.sorted()
}
