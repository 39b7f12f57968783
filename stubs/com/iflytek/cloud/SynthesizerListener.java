// Stand-in for the iFlytek speech SDK (not served): the listener of a speech synthesis, with the members the app calls.
package com.iflytek.cloud;

/**
 * Only these two callbacks; the SDK's interface also declares onSpeakBegin, onSpeakResumed and
 * others.
 */
public interface SynthesizerListener {
    void onSpeakPaused();

    void onCompleted(SpeechError error);
}
