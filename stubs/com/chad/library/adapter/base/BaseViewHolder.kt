package com.chad.library.adapter.base

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Stand-in for BaseRecyclerViewAdapterHelper's view holder (not served): sets the item's views by id. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    internal var adapter: BaseQuickAdapter<*, *>? = null

    /**
     * A missing id throws here, whereas the library's getView returns null and caches the views it
     * finds.
     */
    fun <T : View> getView(id: Int): T = itemView.findViewById<T>(id)!!

    fun setImageResource(id: Int, resId: Int) = apply { getView<ImageView>(id).setImageResource(resId) }

    /** Shows the view [id], or leaves its place empty. */
    fun setVisible(id: Int, visible: Boolean) = apply { getView<View>(id).visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    /** Hands the clicks on the views [ids] to the adapter's onItemChildClickListener. */
    fun addOnClickListener(vararg ids: Int) = apply {
        ids.forEach { id -> getView<View>(id).setOnClickListener { adapter?.onItemChildClickListener?.invoke(adapter!!, it, bindingAdapterPosition) } }
    }
}
