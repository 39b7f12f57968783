/*
 * Fetches the author header from "benke/personal", sending the account id and the type as a
 * string, and parses the response as a list of BenKeRecItem.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.beans.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** The author page's header: loads the author [accountId] as a BenKeRecItem, at once and on each [refresh]. */
class BenKePersonalViewModel(private val accountId: String, private val type: Int) : MvvmBaseViewModel<BaseViewModel>() {
    init {
        // Constructor properties are set before init runs, so this first request already has
        // accountId and type.
        refresh()
    }

    override fun refresh() = fetch("benke/personal", mapOf("account_id" to accountId, "type" to type.toString())) { data ->
        GsonUtils.fromJsonList(data, BenKeRecItem::class.java)
    }
}
