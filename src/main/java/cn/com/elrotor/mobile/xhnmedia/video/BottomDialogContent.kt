/*
 * Renders the video list panel's bottom sheet by passing the shared height, sheet-visibility and
 * collapsed states to PureModelBottomDialogCompose, along with a callback that reopens the panel
 * expanded.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.PureModelBottomDialogCompose

/**
 * 视频列表面板的 BottomSheet 对话框内容。
 *
 * @param panelHeight 面板高度状态
 * @param sheetVisible Sheet 可见性状态
 * @param panelCollapsed 面板折叠状态
 * @param panelVisible 面板可见性状态
 */
@Composable
fun BottomDialogContent(panelHeight: MutableFloatState, sheetVisible: MutableState<Boolean>, panelCollapsed: MutableState<Boolean>, panelVisible: MutableState<Boolean>) {
    // remember without keys keeps one lambda instance across recompositions, bound to the state
    // objects passed on first composition.
    val onShowPanel: () -> Unit = remember {
        {
            panelVisible.value = true
            panelCollapsed.value = false
        }
    }
    PureModelBottomDialogCompose(
        panelHeight,
        sheetVisible,
        panelCollapsed,
        onShowPanel
    )
}
