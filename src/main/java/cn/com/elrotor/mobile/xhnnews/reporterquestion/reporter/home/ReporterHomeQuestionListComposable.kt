package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.newslist.commonlist.CommonListComposable

/** The reporter home's Q&A page: the app's list page over [model], its questions drawn by their registered service. */
@Composable
fun ReporterHomeQuestionListComposable(model: MvvmBaseComposableModel<BaseComposableModel>, state: LazyListState, refreshable: Boolean) =
    CommonListComposable(model, state, refreshable)
