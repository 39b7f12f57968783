/*
 * Gives page view models one load path. fetch calls VocNetwork; on success it copies the converted
 * items into a new ArrayList and passes it to onLoaded with true, and on failure it passes null
 * and false. A result that arrives while onLoaded is null is dropped.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel

import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.google.gson.JsonElement

/** A data-binding page's view model: loads its items from the back end and hands them to [onLoaded]. */
abstract class MvvmBaseViewModel<D : BaseViewModel> {
    /** Gets each load's items and whether they came; null items when the load failed. */
    var onLoaded: ((ArrayList<D>?, Boolean) -> Unit)? = null

    abstract fun refresh()

    /** Asks [path] with [params] and hands on the items that [convert] makes of the answer. */
    protected fun fetch(path: String, params: Map<String, String?>, convert: (JsonElement?) -> List<D>) {
        VocNetwork.call(path, params, onFail = { onLoaded?.invoke(null, false) }) { onLoaded?.invoke(ArrayList(convert(it)), true) }
    }
}
