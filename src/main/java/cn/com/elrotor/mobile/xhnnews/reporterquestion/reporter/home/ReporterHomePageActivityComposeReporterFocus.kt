/*
 * Toggles following a reporter: the current isFocused picks an AddFocusUtil follow or unfollow for
 * reporterId, and the callback passed with it flips isFocused only once that call succeeds.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.AddFocusUtil
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

suspend fun reporterFocus(reporter: ReporterHomeDetailViewModel) {
    if (!reporter.isFocused.value) {
       AddFocusUtil.addFocus(reporter.reporterId, ReporterFocusOnFollowCallback(reporter))
    } else {
       AddFocusUtil.cancelFocus(reporter.reporterId, ReporterFocusOnUnfollowCallback(reporter))
    }
}
