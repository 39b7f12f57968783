/*
 * Holds the questions card: its background, title, more text and link, plus two lists that are
 * filled in place.
 */
package com.evnedor.wxhn.newslist.home.views.xiangwen

import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** The XiangWen (questions) card: its background, title, more link, items and news. */
class XiangwenComposeModel : BaseViewModel() {
    var backgroundColor: String? = null
    var moduleTitle: String? = null
    var moreText: String? = null
    var moreUrl: String? = null
    /**
     * Both lists are private, and their getters return the lists themselves rather than copies, so
     * callers add items through the getters.
     */
    private val itemList = mutableListOf<XiangWenItemListData>()
    private val routerList = mutableListOf<BaseRouter>()

    fun getItemList(): MutableList<XiangWenItemListData> = itemList

    fun getRouterList(): MutableList<BaseRouter> = routerList
}
