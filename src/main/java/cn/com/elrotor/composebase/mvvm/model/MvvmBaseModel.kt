/*
 * Fetches one back-end answer, parses its data with Gson into F, converts it to T and reports to
 * the listener, which may be null. Subclasses implement load; refresh only repeats it.
 */
package cn.com.elrotor.composebase.mvvm.model

import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.google.gson.Gson
import java.lang.reflect.Type

/** A model that loads [F] from the back end, turns it into [T] and hands it to its listener. */
abstract class MvvmBaseModel<F, T>(protected var listener: IBaseModelListener<T>?) {

    abstract fun load()

    open fun refresh() = load()

    /** Asks [path] for [networkType] and hands the converted answer, or the failure, to the listener. */
    protected fun fetch(path: String, params: Map<String, String?>, networkType: Type, convert: (F) -> T) {
        VocNetwork.call(path, params, onFail = { listener?.onLoadFail(this, it, PagingResult(true)) }) { data ->
            val converted = convert(Gson().fromJson(data, networkType))
            // Null or an empty collection counts as empty, so an empty list gives
            // PagingResult(true); failures always report true as well.
            val isEmpty = converted == null || (converted as? Collection<*>)?.isEmpty() == true
            listener?.onLoadFinish(this, converted, PagingResult(isEmpty))
        }
    }
}
