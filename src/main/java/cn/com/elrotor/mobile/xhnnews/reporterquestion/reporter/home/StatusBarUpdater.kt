/*
 * Keeps a Boolean state and the window's status bar colour in step with an expand flag:
 * invoke(true) sets the state to false and the bar to transparent, and invoke(false) sets the
 * state to true and the bar to white.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class StatusBarUpdater(
    private val state: MutableState<Boolean>,
    private val activity: Activity
): (Boolean) -> Unit {

    override fun invoke(expand: Boolean) {
        state.value = !expand
        activity.window.statusBarColor = if (expand) Color.Transparent.toArgb() else Color.White.toArgb()
    }
}
