package cn.com.elrotor.mobile.common.services

import android.graphics.Bitmap

/** The WeChat module's tools. */
interface IModuleWeixin {
    /** A QR code image of [url]. */
    fun createQrCode(url: String?): Bitmap
}
