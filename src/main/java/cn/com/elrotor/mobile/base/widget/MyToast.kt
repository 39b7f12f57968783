/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package cn.com.elrotor.mobile.base.widget

import android.widget.Toast
import cn.com.elrotor.composebase.ComposeBaseApplication

/** Shows a short toast with the app's context. */
object MyToast {
    @JvmStatic
    fun show(msg: String?) {
        Toast.makeText(ComposeBaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
