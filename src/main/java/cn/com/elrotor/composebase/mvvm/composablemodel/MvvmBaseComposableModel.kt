/*
 * Loads list items page by page through VocNetwork into dataList, which the list observes. refresh
 * asks for page 1 and replaces the items. loadNextPage asks for the next page unless a load is
 * running or the last page was short. Subclasses supply the path, extra parameters and the
 * conversion of each page.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.network.VocNetwork
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/** A list page's model: loads its items page by page from the back end, for a list to show. */
abstract class MvvmBaseComposableModel<T : BaseComposableModel> : ViewModel() {
    val dataList = mutableStateListOf<T>()
    val viewStatus = mutableStateOf(ViewStatus.LOADING)
    val hasMore = mutableStateOf(true)
    private val refreshing = mutableStateOf(false)
    private var page = 1
    private var loading = false

    /** The back end's path of this list. */
    protected abstract val path: String

    protected open fun params(): Map<String, String?> = emptyMap()

    /** Turns one page's `data` into items. */
    protected abstract fun convert(data: JsonElement?): List<T>

    fun isRefreshing(): Boolean = refreshing.value

    fun refresh() {
        refreshing.value = true
        load(1)
    }

    fun loadNextPage() {
        if (hasMore.value && !loading) load(page + 1)
    }

    private fun load(nextPage: Int) {
        loading = true
        // The page entry overrides any page key from params().
        VocNetwork.call(path, params() + ("page" to nextPage.toString()), onFail = {
            loading = false
            refreshing.value = false
            if (dataList.isEmpty()) viewStatus.value = ViewStatus.ERROR
        }) { data ->
            val items = convert(data)
            if (nextPage == 1) dataList.clear()
            dataList.addAll(items)
            // page moves only on success, so a failed next page is asked for again with the same
            // number.
            page = nextPage
            // Only a full page keeps paging: a data array of 10 or more entries does. Seven
            // entries, or data that is not an array, ends it.
            hasMore.value = ((data as? JsonArray)?.size() ?: 0) >= PAGE_SIZE
            viewStatus.value = if (dataList.isEmpty()) ViewStatus.EMPTY else ViewStatus.SUCCESS
            loading = false
            refreshing.value = false
        }
    }

    companion object {
        /** Entries of the back end's `data` in a full page; a shorter page is the last. */
        const val PAGE_SIZE = 10
    }
}
