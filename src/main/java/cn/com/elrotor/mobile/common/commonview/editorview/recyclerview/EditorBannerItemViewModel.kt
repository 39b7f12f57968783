/*
 * Plain holder of one banner item's display fields, all nullable and unset until filled; the title
 * is a styled AnnotatedString ready for Compose.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview

import androidx.compose.ui.text.AnnotatedString
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** One item of the editor-recommend banner. */
class EditorBannerItemViewModel : BaseViewModel() {
    var bannerTitle: AnnotatedString? = null
    var bannerPic: String? = null
    var ypic: String? = null
    var newsTypeString: String? = null
    var bannerClassCn: String? = null
    var bannerSummary: String? = null
}
