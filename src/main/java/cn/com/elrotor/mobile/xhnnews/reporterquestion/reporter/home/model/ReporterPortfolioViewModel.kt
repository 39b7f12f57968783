/*
 * Supplies the portfolio list's back-end path, the query map it was built with, and the conversion
 * of each response into portfolio items, by overriding path, params and convert of
 * MvvmBaseComposableModel.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.utils.GsonUtils
import com.google.gson.JsonElement

/** The portfolio list of the reporter that [reporterParams] name, page by page from the back end. */
class ReporterPortfolioViewModel(private val reporterParams: Map<String, String?>) : MvvmBaseComposableModel<ReporterPortfolioItemViewModel>() {
    override val path = "reporter/portfolio"

    override fun params() = reporterParams

    override fun convert(data: JsonElement?) =
        GsonUtils.fromJsonList(data, ReporterPortfolioItemViewModel::class.java)
}
