/*
 * Single-method factory, so a lambda can supply the TTS object.
 */
package cn.com.elrotor.mobile.common.services.speech

/** Creates a TTS player or tools object, or null when the engine is not available. */
fun interface TtsFactory<T> {
    fun create(): T?
}
