package cn.com.elrotor.composebase.mvvm.model

import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * A model that loads [F] from the back end, turns it into [T] and hands it to its listener; a
 * paging model asks for the next page each time it loads.
 */
abstract class MvvmBaseModel<F, T>(
    protected var listener: IBaseModelListener<T>?,
    private val isPaging: Boolean = false
) {
    /** The page that the next load asks for. */
    protected var pageNumber = 1

    abstract fun load()

    fun refresh() {
        pageNumber = 1
        load()
    }

    /** Asks [path] for [networkType], adding the page when paging, and converts the answer. */
    protected fun fetch(path: String, params: Map<String, String?>, networkType: Type, convert: (F) -> T) {
        val page = pageNumber
        val query = if (isPaging) params + ("page" to page.toString()) else params
        VocNetwork.call(path, query, onFail = { loadFail(it, page) }) { data ->
            val result: F = Gson().fromJson(data, networkType)
            val converted = convert(result)
            val isEmpty = converted == null || (converted as? Collection<*>)?.isEmpty() == true
            if (isPaging && !isEmpty) pageNumber = page + 1
            listener?.onLoadFinish(this, converted, PagingResult(isEmpty, page == 1, !isEmpty))
        }
    }

    private fun loadFail(error: VocBaseResponse, page: Int) {
        listener?.onLoadFail(this, error, PagingResult(true, page == 1, false))
    }
}
