/*
 * Logs each analytics event at info level under the tag Monitor.
 */
package cn.com.elrotor.mobile.common.services

import android.util.Log

/** The app's analytics: each event goes to the log with its parameters. */
class LogMonitorService : IMonitorService {
    override fun onEvent(name: String, params: Map<String, String>) {
        // The map prints through its toString, such as {page=1}.
        Log.i("Monitor", "$name $params")
    }
}
