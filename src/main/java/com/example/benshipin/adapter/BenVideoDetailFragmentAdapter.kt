/*
 * Serves a fixed list of fragments to a ViewPager, with one page per list entry in list order.
 */
package com.example.benshipin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BenVideoDetailFragmentAdapter : FragmentPagerAdapter {
    @JvmField
    val fragments: ArrayList<Fragment>

    constructor(fm: FragmentManager, mData: ArrayList<Fragment>) : super(fm) {
        // Holds the caller's list itself rather than a copy.
        fragments = mData
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
