/*
 * Shows one area's reporters as a list that the user can pick from. A ReportListViewModel is
 * fetched from the hosting activity once for each areaData. It is asked to load that area whenever
 * areaData changes. The UI then reads the model's dataList, refresh state and footer flag. An
 * empty list shows a tappable placeholder image. Otherwise a pull-to-refresh LazyColumn shows the
 * reporter rows and an optional footer, and selectType decides what a tap on a row does.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshIndicator
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterAreaItemViewModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterItemViewModel

@Composable
fun ReportListComposable(
    areaData: ReporterAreaItemViewModel,
    selectType: Int
) {
    // This context is later cast to AppCompatActivity, so the composable must be hosted in one or
    // the casts throw ClassCastException.
    val context = LocalContext.current
    // ViewModelProvider returns the activity's existing ReportListViewModel if one is already
    // stored, so the factory runs only on first creation. The constructor areaId therefore applies
    // only to that first area.
    val model = remember(areaData) { ViewModelProvider(context as AppCompatActivity, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast holds because get below only ever asks for ReportListViewModel.
            return ReportListViewModel(areaData.areaId) as T
        }
    }).get(ReportListViewModel::class.java) }

    // 初始化、区域改变，需要重新加载数据
    LaunchedEffect(areaData) {
        // This runs on first composition and again each time areaData changes by equality. It
        // passes the current areaId because the shared model may have been built for an earlier
        // area.
        model.loadData(areaData.areaId)
    }

    AppTheme {
        // Any time dataList has no entries, the swipe list is replaced by the placeholder below.
        if (model.dataList.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The placeholder also acts as a retry control: tapping it calls refresh without a
                // ripple.
                VocAsyncImage(
                    R.mipmap.ic_no_reporter_bg,
                    modifier = Modifier
                        .width(83.adaptiveDp)
                        .height(106.adaptiveDp)
                        .align(Alignment.Center)
                        .noRippleClickable { model.refresh() }
                )
            }
        } else {
            // The spinner state comes from model.isRefreshing(), and a pull gesture calls
            // model.refresh().
            SwipeRefreshLayout(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                refreshing = model.isRefreshing(),
                onRefresh = {
                    model.refresh()
                },
                indicator = { state, refreshTrigger ->
                    SwipeRefreshIndicator(state = state, refreshTriggerDistance = refreshTrigger)
                }
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Rows are built by index into dataList. An entry that is not a
                    // ReporterItemViewModel matches no branch and emits no content.
                    items(model.dataList.size) {
                        when (val item = model.dataList[it]) {
                            is ReporterItemViewModel -> {
                                ReportListItemComposable(
                                    itemData = item,
                                    selectType = selectType,
                                ) {
                                    // 0 and 1 hand the chosen reporter back to the caller and close the page
                                    when (selectType) {
                                        // Both 0 and 1 send the same five reporter fields. Case 1
                                        // adds a trailing true argument to the event.
                                        0 -> {
                                            RxBus.getInstance().post(
                                                SelectReporterEvent(
                                                    item.id,
                                                    item.name,
                                                    item.avatar,
                                                    item.description,
                                                    item.status.value
                                                )
                                            )
                                            (context as AppCompatActivity).finish()
                                        }
                                        1 -> {
                                            RxBus.getInstance().post(
                                                SelectReporterEvent(
                                                    item.id,
                                                    item.name,
                                                    item.avatar,
                                                    item.description,
                                                    item.status.value,
                                                    true
                                                )
                                            )
                                            (context as AppCompatActivity).finish()
                                        }
                                        else -> {
                                            // Any selectType other than 0 or 1 opens the question
                                            // page and leaves this activity open. For example, 2
                                            // lands here.
                                            SPIInstance.newsService.openQuestionPage()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The footer is appended after all reporter rows, and only while showFooter()
                    // returns true.
                    if (model.showFooter()) {
                        item {
                            ReportFooterComposable()
                        }
                    }
                }
            }
        }
    }
}
