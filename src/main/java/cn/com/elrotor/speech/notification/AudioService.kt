package cn.com.elrotor.speech.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.com.elrotor.speech.audiofloat.AudioPlayerManager

/** The audio player's foreground service: its notification shows the current item and whether it plays; "action_close" ends it. */
class AudioService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName("音频播放").build()
        )
        val manager = AudioPlayerManager.getInstance()
        val playing = manager.isPlaying()
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(if (playing) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
            .setContentTitle(manager.getCurrentData().value?.title)
            .setContentText(STATES[manager.getPlayState().value.ordinal])
            .build()
        // A service started by startForegroundService must go to the foreground, even to close.
        startForeground(1, notification)
        if (intent?.action == "action_close") {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private companion object {
        const val CHANNEL = "audio_player"
        /** Texts of the AudioPlayState values, in their order. */
        val STATES = listOf("已停止", "播放中", "已暂停")
    }
}
