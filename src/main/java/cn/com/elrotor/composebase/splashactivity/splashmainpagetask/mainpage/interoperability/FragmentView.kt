/*
 * Embeds a Fragment in a View tree: the view gets a generated id and, on attach, adds the fragment
 * into that id with an immediate commit.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A view that shows [fragment] inside itself once it is attached to its FragmentActivity's window. */
class FragmentView(context: Context, val fragment: Fragment) : FrameLayout(context) {
    init {
        id = View.generateViewId()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching skips a fragment that is already added; a context that is not a
        // FragmentActivity makes the cast throw.
        if (!fragment.isAdded) {
            (context as FragmentActivity).supportFragmentManager.beginTransaction().add(id, fragment).commitNowAllowingStateLoss()
        }
    }
}
