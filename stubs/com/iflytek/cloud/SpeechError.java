// Stand-in for the iFlytek speech SDK (not served): the error a speech synthesis ends with.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String message) {
        super(message);
    }
}
