/*
 * A tab builds its view only when createContentView runs on a Context; lottieFile stays null
 * unless a subclass overrides it.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import android.content.Context
import android.view.View

/** One tab of the main page: its [name], its icon's lottie file in assets, and the view it shows. */
open class BottomNavigationItem(val name: String, val createContentView: Context.() -> View) {
    open val lottieFile: String? get() = null
}
