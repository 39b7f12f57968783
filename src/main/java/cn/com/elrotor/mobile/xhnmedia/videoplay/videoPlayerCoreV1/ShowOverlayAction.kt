/*
 * Switches the overlay to the cover: each call sets showCover to true and showControls to false,
 * so the cover then shows without the controls.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.runtime.MutableState

internal class ShowOverlayAction(
    private val showCover: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCover.value = true
        showControls.value = false
    }
}
