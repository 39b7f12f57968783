/*
 * Reads the area id and the select type from the launching intent and shows ReportListComposable
 * for them. A missing area id becomes an empty string, and a missing select type becomes 0.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterAreaItemViewModel

/** Hosts the reporter list of the area [AREA_ID], picking as [SELECT_TYPE] says. */
class ReportListActivity : BaseComposeActivity() {
    @Composable
    override fun ComposableContent() =
        ReportListComposable(ReporterAreaItemViewModel(intent.getStringExtra(AREA_ID).orEmpty()), intent.getIntExtra(SELECT_TYPE, 0))

    companion object {
        const val AREA_ID = "areaId"
        const val SELECT_TYPE = "selectType"
    }
}
