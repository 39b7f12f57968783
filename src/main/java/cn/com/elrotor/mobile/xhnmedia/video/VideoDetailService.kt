/*
 * Starts the full-screen video activity from the application context, passing the given JSON
 * through as its params extra.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.services.IVideoDetailService

/** The video detail service: opens the full-screen video feed with its params. */
class VideoDetailService : IVideoDetailService {
    override fun open(json: String) {
        val context = ComposeBaseApplication.appContext!!
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        context.startActivity(
            Intent(context, VideoDetailFullScreenActivityComposeV1::class.java)
                .putExtra("benVideoParams", json)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
