/*
 * When invoked, sets the panel visibility flag to true and leaves the collapsed flag untouched,
 * unlike BottomDialogContent's callback.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.MutableState

/**
 * 显示面板。
 *
 * @param panelVisible 面板可见性状态
 */
class VideoComposableShowPanel(
    private val panelVisible: MutableState<Boolean>
) : () -> Unit {

    private fun showPanel() {
        panelVisible.value = true
    }

    override fun invoke() {
        showPanel()
    }
}
