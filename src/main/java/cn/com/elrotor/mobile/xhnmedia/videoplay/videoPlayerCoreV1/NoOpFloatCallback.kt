/*
 * A (Float) -> Unit callback that ignores its value, shared as one object.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

internal object NoOpFloatCallback : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
