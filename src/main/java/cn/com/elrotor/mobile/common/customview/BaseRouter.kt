/*
 * Routing data with defaults: a new router is a NORMAL item with empty ids and no collection.
 */
package cn.com.elrotor.mobile.common.customview

/** Where a list item leads when tapped: its kind, the news ids it covers and its collection. */
class BaseRouter {
    var newsType: NewsType = NewsType.NORMAL
    var newsIds: String = ""
    var collectionId: String? = null
    var collectionTitle: String? = null
    var collectionUrl: String? = null
}
