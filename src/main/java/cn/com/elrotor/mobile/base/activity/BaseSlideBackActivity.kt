/*
 * Gives View-based screens a single blocking wait dialog and RxBus registration. showCustomDialog
 * replaces any dialog already shown. onDestroy calls unBindRxBus and dismisses the dialog before
 * the activity is torn down, so subclasses only need to call bindRxBus.
 */
package cn.com.elrotor.mobile.base.activity

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.composebase.rxbus.RxBus

/** Base of the View screens: a wait dialog and the binding of the screen's @Subscribe handlers to RxBus. */
open class BaseSlideBackActivity : AppCompatActivity() {
    val mContext: Context get() = this
    private var customDialog: Dialog? = null

    /** Shows a wait dialog with the text [resId] until [dismissCustomDialog]. */
    fun showCustomDialog(@StringRes resId: Int) {
        // Dismissing first keeps at most one dialog: two calls in a row leave only the second.
        customDialog?.dismiss()
        customDialog = AlertDialog.Builder(this).setMessage(resId).setCancelable(false).show()
    }

    fun dismissCustomDialog() {
        customDialog?.dismiss()
        customDialog = null
    }

    fun bindRxBus() = RxBus.getInstance().register(this)

    fun unBindRxBus() = RxBus.getInstance().unregister(this)

    override fun onDestroy() {
        unBindRxBus()
        dismissCustomDialog()
        super.onDestroy()
    }
}
