/*
 * Renders one page of the reporter home pager. Page 0 shows a common list backed by
 * ReporterPortfolioViewModel; every other page index shows a question list backed by
 * ReporterHomeQuestionListViewModel. Both view models come from ViewModelProvider through
 * factories that read reporter parameters from the compose object. Each page's LazyListState is
 * recorded in the shared lazyListStates map, which the caller supplies.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.newslist.commonlist.CommonListComposable
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model.ReporterHomeQuestionListViewModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model.ReporterPortfolioViewModel
import java.util.HashMap

class ReporterDetailPager(private val lazyListStates: HashMap<Int, LazyListState>, private val compose: ReporterHomePageActivityCompose) {

    @Composable
    fun PagerScope.renderPage(page: Int) {

        // Each composition stores this page's remembered list state under its index, replacing any
        // earlier entry, so lazyListStates[page] below is never null.
        lazyListStates.put(page, rememberLazyListState())
        if (page == 0) {
            // ViewModelProvider returns the instance already stored for this class in the current
            // owner, so the factory runs only on the first request; the cast requires the model to
            // extend MvvmBaseComposableModel.
            val model = ViewModelProvider(
                LocalViewModelStoreOwner.current as ViewModelStoreOwner,
                ReporterPortfolioViewModelFactory(compose)
            )[ReporterPortfolioViewModel::class.java] as MvvmBaseComposableModel<BaseComposableModel>
            CommonListComposable(model, lazyListStates[page]!!, false)

        } else {
            // Every page other than 0, for example 1 and 2, asks the same owner for the same
            // class, so those pages share one view model while keeping separate list states.
            val model = ViewModelProvider(
                LocalViewModelStoreOwner.current as ViewModelStoreOwner,
                ReporterHomeQuestionListViewModelFactory(compose)
            )[ReporterHomeQuestionListViewModel::class.java] as MvvmBaseComposableModel<BaseComposableModel>

            ReporterHomeQuestionListComposable(model, lazyListStates[page]!!, false)
        }


    }
}
