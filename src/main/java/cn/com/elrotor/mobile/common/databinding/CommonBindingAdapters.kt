/*
 * Image loading for data-binding layouts, done by Glide.
 */
package cn.com.elrotor.mobile.common.databinding

import android.widget.ImageView
import com.bumptech.glide.Glide

/** The bindings' image loading. */
object CommonBindingAdapters {
    /** Loads the image at [url] into [view]. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // Glide.with(view) ties the load to the lifecycle of the screen holding the view, ending
        // it when that screen goes.
        Glide.with(view).load(url).into(view)
    }
}
