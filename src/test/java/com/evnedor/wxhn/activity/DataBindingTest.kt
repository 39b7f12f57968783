/*
 * Robolectric checks that the generated bindings inflate their layouts and map their fields to the
 * right view ids. Inflation uses a Material Components light theme wrapped around the application.
 * One binding is inflated with a parent, then given an item so its expressions can be checked. The
 * second test checks that bind rejects a view tagged for another layout.
 */
package com.evnedor.wxhn.activity

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.mobile.common.beans.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenVideoDetailBinding
import com.evnedor.wxhn.activity.databinding.ActivityBenDetailBinding
import com.evnedor.wxhn.activity.databinding.ActivityWitnessSubmitBenBinding
import com.evnedor.wxhn.activity.databinding.FragmentActivityBinding
import com.evnedor.wxhn.activity.databinding.FragmentBenKePersonalBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun eachBindingBindsTheViewsOfItsLayout() {
        val detail = ActivityBenDetailBinding.inflate(inflater)
        assertEquals(R.id.mViewPager, detail.viewPager.id)
        // root and frameLayout being the same object shows that the layout's top view is that
        // frame layout.
        assertSame(detail.root, detail.frameLayout)

        val submit = ActivityWitnessSubmitBenBinding.inflate(inflater)
        assertEquals(R.id.pictureRecyclerView, submit.pictureRecyclerView.id)
        assertEquals(R.id.witness_submit_tel_et, submit.witnessSubmitTelEt.id)
        assertEquals("提交", submit.submitBtn.text.toString())

        assertEquals(R.id.content_view, FragmentActivityBinding.inflate(inflater).contentView.id)

        // With a null parent and attach set to false, the binding comes back detached.
        val video = DataBindingUtil.inflate<ActivityBenVideoDetailBinding>(inflater, R.layout.activity_ben_video_detail, null, false)
        assertEquals(R.id.viewPager, video.viewPager.id)

        // A parent with attach set to true adds the root to that FrameLayout, and the binding is
        // still returned.
        val personal = DataBindingUtil.inflate<FragmentBenKePersonalBinding>(inflater, R.layout.fragment_ben_ke_personal, FrameLayout(context), true)
        // The item has eleven positional fields. The name feeds two views, so it appears twice
        // below.
        personal.item = BenKeRecItem("a1", "乙", "", "乙的介绍", "", "3个作品", "获赞 9", "", "", "", "0")
        // executePendingBindings applies the item right away. Without it, the texts would still be
        // unset when read.
        personal.executePendingBindings()
        assertEquals(listOf("乙", "乙", "乙的介绍", "3个作品", "获赞 9"),
            listOf(personal.tvName, personal.tvTopName, personal.tvDesc, personal.tvSubtitle, personal.tvExtra).map { it.text.toString() })
    }

    @Test
    fun aViewWithoutItsLayoutTagIsRefused() {
        // A tag naming another layout makes bind throw IllegalArgumentException instead of binding
        // the wrong views.
        val view = FrameLayout(context).apply { tag = "layout/other_0" }
        assertThrows(IllegalArgumentException::class.java) { ActivityBenDetailBinding.bind(view) }
    }
}
