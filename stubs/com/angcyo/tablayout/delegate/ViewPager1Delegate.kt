package com.angcyo.tablayout.delegate

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout

/** Stand-in for DslTabLayout's ViewPager link (not served): keeps the selected tab and the pager's page together. */
class ViewPager1Delegate(val viewPager: ViewPager, private val tabLayout: DslTabLayout?) : ViewPager.SimpleOnPageChangeListener() {
    init {
        viewPager.addOnPageChangeListener(this)
        tabLayout?.setupViewPager(this)
    }

    /**
     * Only page selection reaches the tabs; the library's delegate also follows onPageScrolled.
     */
    override fun onPageSelected(position: Int) {
        tabLayout?.setCurrentItem(position)
    }

    companion object {
        fun install(viewPager: ViewPager, tabLayout: DslTabLayout?) = ViewPager1Delegate(viewPager, tabLayout)
    }
}
