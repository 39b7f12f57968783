/*
 * ViewModelProvider factory that builds a ReporterHomeQuestionListViewModel from
 * compose.getReporterParams(), ignoring the requested class and casting the result unchecked to T.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model.ReporterHomeQuestionListViewModel

class ReporterHomeQuestionListViewModelFactory(private val compose: ReporterHomePageActivityCompose) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReporterHomeQuestionListViewModel(compose.getReporterParams()) as T
    }
}
