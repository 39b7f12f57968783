package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's adapter (not served): shows [mData], the list it
 * is given, each item in the layout [layoutResId] filled by [convert].
 */
abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int, data: MutableList<T>?) : RecyclerView.Adapter<K>() {
    protected var mData: MutableList<T> = data ?: ArrayList()
    protected lateinit var mContext: Context

    /** Gets the clicks on the item views that the holders registered with addOnClickListener. */
    var onItemChildClickListener: ((adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit)? = null

    protected abstract fun convert(helper: K, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        mContext = parent.context
        // Always a plain BaseViewHolder cast to K, so a subclass is never made; the library builds
        // K by reflection.
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false)).also { it.adapter = this } as K
    }

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, mData[position])

    override fun getItemCount() = mData.size
}
