/*
 * Makes the running Application reachable from code that has no Context, through a companion field
 * that onCreate fills. onCreate also registers ForegroundManager's single instance for every
 * activity's lifecycle callbacks, so it can follow which activity is current.
 */
package cn.com.elrotor.composebase

import android.app.Application
import android.content.Context
import cn.com.elrotor.composebase.foreground.ForegroundManager

/** The app's Application: keeps itself and its context where every part of the app reaches them. */
open class ComposeBaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Until this runs, instance, inst, appContext and context are null, and isXhnRmt is false.
        instance = this
        registerActivityLifecycleCallbacks(ForegroundManager.getInstance())
    }

    /** The code of this app among the platform's apps, from the app's settings. */
    fun getAppCode(): String = getString(R.string.app_code)

    companion object {
        @JvmStatic
        var instance: ComposeBaseApplication? = null

        val inst: ComposeBaseApplication? get() = instance

        @JvmStatic
        val appContext: Context? get() = instance?.applicationContext

        val context: Context? get() = appContext

        /** Whether this app runs on the XhnRmt platform, from the app's settings. */
        val isXhnRmt: Boolean get() = appContext?.resources?.getBoolean(R.bool.isXhnRmt) == true
    }
}
