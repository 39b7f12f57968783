/*
 * Tracks the most recently created or resumed activity for code that needs one without being
 * handed it. The Application registers the single instance as lifecycle callbacks, and
 * currentActivity lives in the companion, so every reader sees the same value.
 */
package cn.com.elrotor.composebase.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app's current activity, told by the activity lifecycle callbacks the Application registers. */
class ForegroundManager private constructor() : Application.ActivityLifecycleCallbacks {

    fun getCurrentActivity(): Activity? = currentActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the activity held is cleared, so destroying one behind it keeps the current value;
        // a paused or stopped activity stays current.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ForegroundManager()

        var currentActivity: Activity? = null
            private set

        @JvmStatic
        fun getInstance(): ForegroundManager = instance
    }
}
