/*
 * Expands and shows the panel when the bottom sheet is not visible, by writing both states so
 * anything reading them recomposes. While the sheet shows, both states keep their values.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.MutableState

import cn.com.elrotor.composebase.composables.vocbottomsheet.BottomSheetState

/**
 * 如果底部 Sheet 隐藏，则取消面板折叠并显示面板。
 */
fun expandPanelIfSheetHidden(
    sheetState: BottomSheetState,
    panelCollapsed: MutableState<Boolean>,
    panelVisible: MutableState<Boolean>
) {
    // 如果底部 Sheet 隐藏，则取消折叠并显示面板
    if (!sheetState.isVisible()) {
        // Nothing changes while the sheet is visible. Otherwise the panel is expanded and shown.
        panelCollapsed.value = false
        panelVisible.value = true
    }
}
