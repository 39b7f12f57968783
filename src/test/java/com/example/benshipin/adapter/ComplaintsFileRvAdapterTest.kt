/*
 * Checks how ComplaintsFileRvAdapter lays out one file path in a real RecyclerView under
 * Robolectric. Position 0 must be the add slot, showing the add image with its delete icon hidden,
 * and position 1 must be the file with its delete icon shown. getFilesWithoutPlaceholder and
 * firstFile must leave the slot out. The list is measured and laid out at 500 by 500 pixels first,
 * because findViewHolderForAdapterPosition returns null before layout and both casts would then
 * throw.
 */
package com.example.benshipin.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.loginutil.R
import com.chad.library.adapter.base.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ComplaintsFileRvAdapterTest {
    @Test
    fun showsTheAddSlotFirstThenEachFileWithItsDeleteButton() {
        // An image that exists in the source tree, resolved against the directory the tests run
        // from.
        val file = File("src/main/res/drawable/default_pic.png").absolutePath
        val adapter = ComplaintsFileRvAdapter(R.layout.item_witness_picture, arrayListOf(file))
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)

        val add = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        val picture = list.findViewHolderForAdapterPosition(1) as BaseViewHolder
        assertEquals(R.mipmap.ben_btn_image_add, shadowOf(add.getView<android.widget.ImageView>(R.id.iv_cover).drawable).createdFromResId)
        assertEquals(View.INVISIBLE, add.getView<View>(R.id.iv_del).visibility)
        assertEquals(View.VISIBLE, picture.getView<View>(R.id.iv_del).visibility)
        assertEquals(listOf(file), adapter.getFilesWithoutPlaceholder())
        assertEquals(file, adapter.firstFile)
    }
}
