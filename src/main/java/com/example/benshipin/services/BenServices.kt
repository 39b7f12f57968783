/*
 * Implements three app service interfaces on plain Android calls. BenVideoService forwards a JSON
 * string, unchanged, as the "benVideoParams" extra of an intent that opens BenDetailActivity from
 * the application context. ShareService builds ACTION_SEND intents for both a link share and a
 * poster share, and sends both through one private send, which wraps them in a chooser.
 * sharePoster draws an off-screen view into a PNG in the cache directory and shares it through a
 * FileProvider URI. WeixinModule turns a string into a fixed 300 by 300 black-and-white QR bitmap
 * with ZXing.
 */
package com.example.benshipin.services

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import androidx.core.content.FileProvider
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.common.services.IModuleWeixin
import cn.com.elrotor.mobile.common.services.IShareService
import cn.com.elrotor.mobile.common.services.IVideoService
import com.example.benshipin.activity.BenDetailActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

/** The video service: opens the short-video detail screen, BenDetailActivity. */
class BenVideoService : IVideoService {
    override fun gotoVideoDetail(json: String) {
        val context = ComposeBaseApplication.appContext!!
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity,
        // starts the screen. appContext must already be set, or the !! throws.
        context.startActivity(Intent(context, BenDetailActivity::class.java).putExtra("benVideoParams", json).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The share service: Android's share sheet, for a link or for a poster picture. */
class ShareService : IShareService {
    override fun share(context: Context, url: String, title: String, desc: String, image: String, callback: (() -> Unit)?, poster: () -> Bitmap?) {
        send(context, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, "$title\n$desc\n$url"))
        callback?.invoke()
    }

    /** Draws the poster [view] with its [cover] into a PNG and shares it with [title] and [url]. */
    override fun sharePoster(context: Context?, view: View, cover: Bitmap, url: String?, title: String) {
        val ctx = context!!
        view.findViewById<ImageView>(R.id.iv_cover)!!.setImageBitmap(cover)
        // The width is fixed to the screen's pixel width and the height is left unspecified, so
        // the poster grows as tall as its content needs. Layout then places it at the origin so
        // that draw has real bounds.
        view.measure(MeasureSpec.makeMeasureSpec(ctx.resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val picture = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // A fixed name means each poster overwrites the previous one in the cache directory.
        val file = File(ctx.cacheDir, "poster.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority is the package name plus ".fileprovider", which has to match a provider
        // the app declares. The read-grant flag below lets the chosen app open the URI.
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file)
        send(ctx, Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, "$title\n$url")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /**
     * Every share goes through an untitled chooser, and NEW_TASK lets a non-activity context start
     * it.
     */
    private fun send(context: Context, intent: Intent) =
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The WeChat module's tools: QR codes drawn with ZXing. */
class WeixinModule : IModuleWeixin {
    override fun createQrCode(url: String?): Bitmap {
        val size = 300
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size)
        // Index it maps to column it % size and row it / size, so the array fills row by row as
        // createBitmap expects. For example, index 301 is column 1 of row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
