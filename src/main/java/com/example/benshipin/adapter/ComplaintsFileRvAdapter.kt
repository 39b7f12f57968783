/*
 * Backs a grid of picked images with an add slot in front. The constructor inserts a null
 * placeholder at index 0, convert draws null as the add button and any path as an image with a
 * delete icon, and both getters read only the entries after that slot.
 */
package com.example.benshipin.adapter

import android.widget.ImageView
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.common.utils.CommonTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ComplaintsFileRvAdapter : BaseQuickAdapter<String?, BaseViewHolder> {

    /**
     * Changes the caller's list: the paths [a, b] become [null, a, b].
     */
    constructor(layoutResId: Int, data: ArrayList<String?>) : super(layoutResId, data) {
        /**
         * 添加一个无效的item，显示添加或显示添加位置
         */
        data.add(0, null)
    }

    public override fun convert(helper: BaseViewHolder, item: String?) {
        if (item == null) {
            //添加
            helper.setImageResource(R.id.iv_cover, R.mipmap.ben_btn_image_add)
            helper.setVisible(R.id.iv_del, false)
        } else {
            //显示图片
            CommonTools.loadImage<ImageView>(mContext, item, helper.getView(R.id.iv_cover), R.drawable.default_pic, R.drawable.default_pic)
            helper.setVisible(R.id.iv_del, true)
        }
        // Clicks on the cover and the delete icon both go to the child-click listener; the handler
        // can tell the add slot by position 0 or a null item.
        helper.addOnClickListener(R.id.iv_cover)
        helper.addOnClickListener(R.id.iv_del)
    }

    /**
     * 不包含无效的添加item
     */
    fun getFilesWithoutPlaceholder(): List<String?> {
        // A size of 1 means only the placeholder is left, so an empty list is returned; otherwise
        // the result is a view over the backing list, not a copy.
        return if (mData.size > 1) {
            mData.subList(1, mData.size)
        } else {
            ArrayList()
        }
    }

    /**
     * 获取第一个文件（不含添加项）
     */
    val firstFile: String?
        get() = if (mData.size > 1) {
            mData[1]
        } else null
}
