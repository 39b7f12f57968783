/*
 * Binds an MvvmBaseComposableModel to a LazyColumn and keeps every item's BaseComposableModel
 * state current. Three effects drive it. The first refreshes an empty model, and a lifecycle
 * observer copies resume and pause onto all items. A snapshotFlow over scrolling and layout sets
 * each item's scroll flag, visible ratio and most-visible flag, and asks for more items near the
 * end. Each item is drawn by the service registered for its class name; an item with none is
 * skipped.
 */
package cn.com.elrotor.composebase.newslist.commonlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.TipsComposable

/**
 * The app's list page: loads [model] when empty, shows its tips, then each item through the
 * INewsListComposableService of its type, loading the next page near the end and keeping each
 * item's screen, scroll and visibility state; pull to refresh when [refreshable].
 */
@Composable
fun CommonListComposable(model: MvvmBaseComposableModel<BaseComposableModel>, state: LazyListState, refreshable: Boolean) {
    // Keyed on model, so a model that already holds items, for example one kept across a
    // configuration change, is not reloaded.
    LaunchedEffect(model) { if (model.dataList.isEmpty()) model.refresh() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, model) {
        val observer = LifecycleEventObserver { _, event ->
            val status = when (event) {
                Lifecycle.Event.ON_RESUME -> ComposableStatus.ON_RESUMED
                Lifecycle.Event.ON_PAUSE -> ComposableStatus.ON_PAUSED
                else -> null
            }
            // Other events leave the status unchanged, and items loaded later keep their default
            // ON_RESUMED until the next event.
            if (status != null) model.dataList.forEach { it.composableStatus.value = status }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(state, model) {
        snapshotFlow { state.isScrollInProgress to state.layoutInfo }.collect { (scrolling, info) ->
            val scroll = if (scrolling) ListScrollStatus.SCROLLING else ListScrollStatus.STOPPED
            model.dataList.forEach { it.isListScrollInProgress().value = scroll }
            val visible = info.visibleItemsInfo.mapNotNull { item ->
                model.dataList.getOrNull(item.index)?.let { data ->
                    val shown = minOf(item.offset + item.size, info.viewportEndOffset) - maxOf(item.offset, info.viewportStartOffset)
                    // Example: in a viewport from 0 to 1000, an item at offset -100 of size 400
                    // shows 300 px, a ratio of 0.75; a zero-size item gets 0.
                    data.visibleRatio.floatValue = if (item.size > 0) shown.coerceAtLeast(0) / item.size.toFloat() else 0f
                    data
                }
            }
            // Per item class, the visible item with the highest ratio wins, the topmost on a tie;
            // every other item, visible or not, gets false.
            val firstMax = visible.groupBy { it.javaClass }.mapValues { (_, items) -> items.maxBy { it.visibleRatio.floatValue } }
            model.dataList.forEach { it.isFirstMaxVisibleItemOfThisType().value = firstMax[it.javaClass] === it }
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 20 items, a last visible index of 18 or 19 asks for more; loadNextPage drops
            // the call while loading or when there are no more pages.
            if (model.dataList.isNotEmpty() && last >= model.dataList.size - 2) model.loadNextPage()
        }
    }
    val list = @Composable {
        LazyColumn(state = state) {
            itemsIndexed(model.dataList) { _, item ->
                INewsListComposableService.services[item.javaClass.name]?.let { service ->
                    service.initViewModel(item)
                    val color = service.backgroundColor
                    Box(if (color.isSpecified) Modifier.background(color) else Modifier) { service.content(item) }
                }
            }
        }
    }
    TipsComposable(model.viewStatus, { model.refresh() }, { model.refresh() }) {
        if (refreshable) SwipeRefreshLayout(refreshing = model.isRefreshing(), onRefresh = { model.refresh() }) { list() } else list()
    }
}
