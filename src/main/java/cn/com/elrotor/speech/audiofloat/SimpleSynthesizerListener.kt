package cn.com.elrotor.speech.audiofloat

import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

/** A SynthesizerListener that does nothing, for listeners that override only the callbacks they need. */
open class SimpleSynthesizerListener : SynthesizerListener {
    override fun onSpeakPaused() {}

    override fun onCompleted(error: SpeechError?) {}
}
