package cn.com.elrotor.mobile.common.x5webview.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import cn.com.elrotor.loginutil.R

/** Builds the long picture (poster) that a page shares. */
object LongPicUtil {
    /** The poster view, for the caller to fill: cover, tv_title, tv_time, tv_qrcode and im_qrcode. */
    @JvmStatic
    fun createLongPic(activity: Activity): View = LayoutInflater.from(activity).inflate(R.layout.layout_long_pic, null)
}
