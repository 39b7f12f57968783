/*
 * Adds only a nullable title to what BaseViewModel holds.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** One row of the core-news card. */
class GcdtItemViewModel : BaseViewModel() {
    var newsTitle: String? = null
}
