/*
 * A list item that only wraps another view model, which may be null.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** A big-picture list item, wrapping the view model of what it shows. */
class BigPictureViewModel : BaseViewModel() {
    var innerViewModel: BaseViewModel? = null
}
