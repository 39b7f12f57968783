/*
 * Plain holder of one banner's fields, all nullable and null until set.
 */
package cn.com.elrotor.mobile.common.db.tables

/** A banner entry: its title, picture, link and video url (miniUrl, which this program leaves empty). */
class News_ad {
    var title: String? = null
    var pic: String? = null
    var url: String? = null
    var miniUrl: String? = null
}
