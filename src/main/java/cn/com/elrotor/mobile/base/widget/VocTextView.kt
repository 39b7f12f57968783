package cn.com.elrotor.mobile.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view. */
open class VocTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
