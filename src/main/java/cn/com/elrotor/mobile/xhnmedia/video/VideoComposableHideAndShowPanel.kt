package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.MutableState

/**
 * 隐藏面板并将其标记为折叠。
 *
 * @param panelVisible 面板可见性状态
 * @param panelCollapsed 面板折叠状态
 */
class VideoComposableHideAndShowPanel(
    private val panelVisible: MutableState<Boolean>,
    private val panelCollapsed: MutableState<Boolean>
) : () -> Unit {

    /**
     * Hides the panel and marks it collapsed in one step. BottomDialogContent and
     * expandPanelIfSheetHidden clear the collapsed flag again.
     */
    private fun hidePanel() {
        panelVisible.value = false
        panelCollapsed.value = true
    }

    override fun invoke() {
        hidePanel()
    }
}
