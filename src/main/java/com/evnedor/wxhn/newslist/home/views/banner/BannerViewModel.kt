/*
 * Plain holder that the banner code reads: the style, the entries, and the more-link flag and URL;
 * the entry list starts empty, not null.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_ad

/** A banner carousel of the list: its style ("1", "4", "5", "6", "99"), its entries and its "more" link. */
class BannerViewModel : BaseViewModel() {
    var bannerType: String? = null
    var bannerList: List<News_ad> = emptyList()
    var moreFlag: String? = null
    var moreUrl: String? = null
}
