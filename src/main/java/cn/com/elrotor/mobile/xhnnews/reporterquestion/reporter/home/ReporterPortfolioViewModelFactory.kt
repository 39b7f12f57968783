/*
 * ViewModelProvider factory that always builds a ReporterPortfolioViewModel from
 * compose.getReporterParams(), whatever class is requested, and casts it unchecked to T.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model.ReporterPortfolioViewModel

class ReporterPortfolioViewModelFactory(private val compose: ReporterHomePageActivityCompose) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReporterPortfolioViewModel(compose.getReporterParams()) as T
    }
}
