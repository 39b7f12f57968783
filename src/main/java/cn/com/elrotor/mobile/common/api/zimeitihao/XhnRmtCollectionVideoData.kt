/*
 * Mirrors a collection-status answer as nested nullable classes filled by Gson. Every field stays
 * null when the JSON leaves it out, so a null inCollection is distinct from false.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

/** The back end's answer on whether a video is in a collection, and in which. */
class XhnRmtCollectionVideoData {
    var collectionVideo: CollectionVideo? = null

    /** Whether the video is in a collection, and that collection. */
    class CollectionVideo {
        var inCollection: Boolean? = null
        var collectionData: CollectionData? = null
    }

    /** A collection of videos. */
    class CollectionData {
        var id: String? = null
        var title: String? = null
    }
}
