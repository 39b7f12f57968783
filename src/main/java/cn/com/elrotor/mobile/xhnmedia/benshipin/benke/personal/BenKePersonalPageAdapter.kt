/*
 * Gives the author page one tab, a video list whose arguments carry the author id. Item ids put
 * the id's hash above eight low bits for the position, so a hash of 5 gives (5 shl 8) or 0 = 1280.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.os.bundleOf

/** The author page's tab pages: the author's videos. */
class BenKePersonalPageAdapter(private val accountId: String, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount() = 1

    /**
     * The "accountId" key must match the key BenKeVideoListFragment reads from its arguments.
     */
    override fun getItem(position: Int): Fragment = BenKeVideoListFragment().apply { arguments = bundleOf("accountId" to accountId) }

    /** Differs by author, so the pages of another author are new fragments, not the cached ones. */
    override fun getItemId(position: Int) = accountId.hashCode().toLong() shl 8 or position.toLong()
}
