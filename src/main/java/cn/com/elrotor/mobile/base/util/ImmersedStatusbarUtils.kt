/*
 * Applies status bar settings to an activity window through WindowCompat and its insets
 * controller. Every init call makes the bar transparent, then sets decor fitting, icon shade and
 * system-bar visibility from its flags, overriding whatever an earlier call set.
 */
package cn.com.elrotor.mobile.base.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Sets the status bar of an activity's window: transparent, drawn over or not, dark or light icons. */
object ImmersedStatusbarUtils {

    /** After setContentView: with [immersive] the content is drawn under a transparent status bar. */
    @JvmStatic
    fun initAfterSetContentView(activity: Activity, immersive: Boolean) {
        // Immersive gives light icons, content under the bar and visible system bars; otherwise
        // the window is left unchanged.
        if (immersive) init(activity, false, false, false)
    }

    /**
     * Makes the status bar transparent with dark icons when [darkIcons], keeps the content below it when
     * [fitsSystemWindows], and hides the system bars when [fullScreen].
     */
    @JvmStatic
    fun init(activity: Activity?, darkIcons: Boolean, fitsSystemWindows: Boolean, fullScreen: Boolean) {
        // A null activity, or one without a window, returns without changes.
        val window = activity?.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = darkIcons
        if (fullScreen) controller.hide(WindowInsetsCompat.Type.systemBars())
        else controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
