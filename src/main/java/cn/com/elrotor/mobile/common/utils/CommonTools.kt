/*
 * Glide image loading with placeholder and error drawables.
 */
package cn.com.elrotor.mobile.common.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Common view helpers. */
object CommonTools {
    /** Loads the image at [url] into [view], showing [placeholder] meanwhile and [error] when it fails. */
    @JvmStatic
    fun <T : ImageView> loadImage(context: Context?, url: String?, view: T, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        // A null context falls back to the view's own, so callers without a context can still
        // load.
        Glide.with(context ?: view.context).load(url).placeholder(placeholder).error(error).into(view)
    }
}
