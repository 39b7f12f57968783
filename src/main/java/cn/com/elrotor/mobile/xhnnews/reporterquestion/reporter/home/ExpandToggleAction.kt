/*
 * Flips a Boolean Compose state on each call, from true to false and back again.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.runtime.MutableState

internal class ExpandToggleAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
