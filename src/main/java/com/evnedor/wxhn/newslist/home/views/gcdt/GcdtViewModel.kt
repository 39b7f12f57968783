/*
 * The class is open so that other cards reuse it. The rows live in one private list, which getData
 * hands out for filling.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** The core-news card: its title, subtitle and rows. */
open class GcdtViewModel : BaseViewModel() {
    var moduleTitle: String? = null
    var moduleSubTitle: String? = null
    private val data = mutableListOf<GcdtItemViewModel>()

    fun getData(): MutableList<GcdtItemViewModel> = data
}
