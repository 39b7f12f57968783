/*
 * Holds one area's reporters as Compose state. refresh asks the back end's reporter endpoint for
 * the current areaId. On success it replaces dataList with the parsed items. refreshing is true
 * from the request until it succeeds or fails.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.AddFocusUtil
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterItemViewModel

/** The reporters of one area, loaded from the back end for the reporter list. */
class ReportListViewModel(private var areaId: String) : ViewModel() {
    val dataList = mutableStateListOf<ReporterItemViewModel>()
    private val refreshing = mutableStateOf(false)

    /**
     * The id is stored before refreshing, so the request asks for the new area.
     */
    fun loadData(areaId: String) {
        this.areaId = areaId
        refresh()
    }

    fun refresh() {
        refreshing.value = true
        // On failure the old list stays in place and only the flag is cleared.
        VocNetwork.call(AddFocusUtil.REPORTERS, mapOf("areaId" to areaId), onFail = { refreshing.value = false }) { data ->
            dataList.clear()
            dataList += GsonUtils.fromJsonList(data, ReporterItemViewModel::class.java)
            refreshing.value = false
        }
    }

    fun isRefreshing(): Boolean = refreshing.value

    /** The end-of-list footer shows under a loaded list. */
    fun showFooter(): Boolean = dataList.isNotEmpty()
}
