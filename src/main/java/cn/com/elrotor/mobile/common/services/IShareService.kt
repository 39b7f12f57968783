package cn.com.elrotor.mobile.common.services

import android.content.Context
import android.graphics.Bitmap
import android.view.View

/** The share service: shares a link or a poster. */
interface IShareService {
    /** Shares the link [url] with its texts and image; [callback] runs once shared, [poster] may give a poster to offer. */
    fun share(
        context: Context,
        url: String,
        title: String,
        desc: String,
        image: String,
        callback: (() -> Unit)? = null,
        poster: () -> Bitmap?
    )

    /** Shares the poster [view], filled in with its [cover], for the link [url]. */
    fun sharePoster(context: Context?, view: View, cover: Bitmap, url: String?, title: String)
}
