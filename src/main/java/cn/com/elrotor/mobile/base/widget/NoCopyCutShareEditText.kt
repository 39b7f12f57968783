/*
 * Blocks copy, cut and share in a text field's context menu: those ids return false before
 * reaching the superclass, while every other action, such as paste, passes through.
 */
package cn.com.elrotor.mobile.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field whose text cannot be copied, cut or shared. */
class NoCopyCutShareEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    override fun onTextContextMenuItem(id: Int): Boolean =
        id != android.R.id.copy && id != android.R.id.cut && id != android.R.id.shareText && super.onTextContextMenuItem(id)
}
