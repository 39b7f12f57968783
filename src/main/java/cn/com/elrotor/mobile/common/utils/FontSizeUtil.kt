/*
 * Holds the text size level as Compose state, so composables reading it redraw on each change.
 */
package cn.com.elrotor.mobile.common.utils

import androidx.compose.runtime.mutableStateOf

/** The app's text size level (1 = standard), which the video screens scale their texts by. */
object FontSizeUtil {
    val fontSize = mutableStateOf<Int?>(1)
}
