/*
 * View model of the editor-recommend card; the list object never changes, so builders fill or
 * clear it in place.
 */
package cn.com.elrotor.mobile.common.commonview.editorview

import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** The editor-recommend card: its banner items. */
class EditorViewModel : BaseViewModel() {
    val itemList = mutableListOf<EditorBannerItemViewModel>()
}
