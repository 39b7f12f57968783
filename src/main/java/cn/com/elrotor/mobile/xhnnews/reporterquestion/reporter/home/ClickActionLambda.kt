/*
 * Turns a detail tap into a no-argument callback that passes the captured model to
 * compose.onDetailAction.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

internal class ClickActionLambda(
    private val compose: ReporterHomePageActivityCompose,
    private val model: ReporterHomeDetailViewModel
) : () -> Unit {
    override fun invoke() {
        compose.onDetailAction(model)
    }
}
