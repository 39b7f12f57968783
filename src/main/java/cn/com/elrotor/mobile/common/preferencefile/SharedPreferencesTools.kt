/*
 * Reads the app's stored settings from the private "settings" preferences file.
 */
package cn.com.elrotor.mobile.common.preferencefile

import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication

/** The app's settings file. */
object SharedPreferencesTools {
    /**
     * Fetched on each use; ComposeBaseApplication.appContext must be set before the first call, or
     * the !! throws.
     */
    private val prefs get() = ComposeBaseApplication.appContext!!.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The video autoplay setting: "0" always, "1" (the default) on a network that allows it, anything else never. */
    fun getVideoAutoPlaySetting(): String? = prefs.getString("video_auto_play", "1")
}
