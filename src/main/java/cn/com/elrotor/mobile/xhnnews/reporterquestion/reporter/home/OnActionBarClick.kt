/*
 * Wraps a ReporterHomePageActivityCompose and a ReporterHomeDetailViewModel as a no-argument
 * function object; invoking it passes the model to compose.handleActionBarClick.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

class OnActionBarClick(
    private val compose: ReporterHomePageActivityCompose,
    private val model: ReporterHomeDetailViewModel
) :
    () -> Unit {

    private fun onActionBarClick() {
        compose.handleActionBarClick(model)
    }

    override fun invoke() {
        onActionBarClick()
    }
}
