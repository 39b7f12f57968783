/*
 * Adds one flag to the JingXuan card's data, false by default.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel

/** The JingXuan card in small pictures, optionally alternating their side. */
class JingXuanSmallViewModel : JingXuanViewModel() {
    var alternateLayout = false
}
