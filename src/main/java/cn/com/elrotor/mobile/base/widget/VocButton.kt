package cn.com.elrotor.mobile.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's button. */
open class VocButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
