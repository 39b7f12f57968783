package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate

/** Stand-in for DslTabLayout (not served): a row of tab views; a tap on one selects it and its page. */
class DslTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Makes each tab select its page of [delegate]'s pager. */
    fun setupViewPager(delegate: ViewPager1Delegate) {
        for (i in 0 until childCount) getChildAt(i).setOnClickListener { delegate.viewPager.currentItem = i }
        setCurrentItem(delegate.viewPager.currentItem)
    }

    /** Shows the tab [index] as the selected one. */
    fun setCurrentItem(index: Int) {
        // Selection shows only through isSelected and alpha; the real DslTabLayout also draws an
        // indicator.
        for (i in 0 until childCount) getChildAt(i).apply { isSelected = i == index; alpha = if (isSelected) 1f else 0.5f }
    }
}
