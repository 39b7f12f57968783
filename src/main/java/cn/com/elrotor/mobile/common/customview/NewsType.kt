/*
 * Maps the back end's newsType codes to page kinds.
 */
package cn.com.elrotor.mobile.common.customview

/** Kind of page a news item opens, with the code the back end gives it in `newsType`. */
enum class NewsType(val value: String) {
    NORMAL("0"), DETAIL_VIDEO("2"), LIVE_BROADCAST("10");

    /**
     * For example, "2" gives DETAIL_VIDEO, while an unlisted code such as "5" falls back to
     * NORMAL.
     */
    companion object {
        /** The kind with the given code; an unknown code is a normal news item. */
        @JvmStatic
        fun fromValue(value: String): NewsType = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
