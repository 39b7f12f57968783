package cn.com.elrotor.mobile.common.db.tables

/** A banner entry: its title, picture and link, and its video (miniUrl) if it has one. */
class News_ad {
    var title: String? = null
    var pic: String? = null
    var url: String? = null
    var miniUrl: String? = null
}
