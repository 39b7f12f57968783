/*
 * Supplies the Q&A list's back-end path, the query map it was built with, and the conversion of
 * each response into question items, by overriding path, params and convert of
 * MvvmBaseComposableModel.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.utils.GsonUtils
import com.google.gson.JsonElement

/** The questions put to the reporter that [reporterParams] name, with the answers, page by page from the back end. */
class ReporterHomeQuestionListViewModel(private val reporterParams: Map<String, String?>) : MvvmBaseComposableModel<ReporterQuestionItemViewModel>() {
    override val path = "reporter/question"

    override fun params() = reporterParams

    override fun convert(data: JsonElement?) =
        GsonUtils.fromJsonList(data, ReporterQuestionItemViewModel::class.java)
}
