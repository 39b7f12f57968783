/*
 * Screen size and network checks.
 */
package cn.com.elrotor.mobile.common.utils

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Screen and network helpers. */
object Tools {
    /**
     * Width in pixels, not dp, taken from the context's display metrics.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** A tablet-sized screen: at least 600dp on its shortest side. */
    fun isBigScreen(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /**
     * A null context, a missing manager or missing capabilities all give false; only a Wi-Fi
     * transport gives true, so Ethernet or mobile data report false.
     */
    fun isWifiConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** Whether the network allows videos to play on their own: only on Wi-Fi. */
    fun isAutoPlayNetworkAvailable(context: Context?): Boolean = isWifiConnected(context)
}
