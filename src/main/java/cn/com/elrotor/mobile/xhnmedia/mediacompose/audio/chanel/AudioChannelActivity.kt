/*
 * Shows one audio channel. onCreate asks the back end for the channel whose id is in the intent,
 * and keeps the first parsed Channel in observable state. Content draws nothing until that state
 * is set. After that it lists the name, the intro and each audio title. Tapping a title hands the
 * whole list and that index to the audio player service. A title turns red only while the service
 * reports it as both current and playing.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.composeClickable
import cn.com.elrotor.composebase.modifierext.hexColor
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance

/** The page of one audio channel, opened with the channel's id in the extra "channelId": its name, intro and audio items from the back end. */
class AudioChannelActivity : BaseComposeActivity() {
    /**
     * Null until a request succeeds with at least one channel. A failed request only shows a
     * toast, and an empty list gives null from firstOrNull, so in both cases the page stays blank.
     */
    private val channel = mutableStateOf<Channel?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null when the extra is absent, and that null goes into the params
        // as it is. The request is sent once for each onCreate.
        VocNetwork.call("media/audio/channel", mapOf("id" to intent.getStringExtra("channelId")), onFail = { MyToast.show(it.message) }) { data ->
            channel.value = GsonUtils.fromJsonList(data, Channel::class.java).firstOrNull()
        }
    }

    @Composable
    override fun Content() {
        val channel = channel.value ?: return
        Column(Modifier.fillMaxSize().background(Color.White).padding(13.scaledDp())) {
            VocText(channel.name, color = Color.Black, fontSize = 18.scaledSp(), fontWeight = FontWeight.Bold)
            VocText(channel.intro, Modifier.padding(vertical = 9.scaledDp()), hexColor("#727272"), 13.scaledSp())
            // When audioPlayerService is null, comparing with == true gives false, so every title
            // stays grey and taps do nothing. The service gets the full list and the tapped index,
            // not just the one item.
            channel.audioList.forEachIndexed { index, audio ->
                val playing = SPIInstance.audioPlayerService?.isCurrent(audio) == true && SPIInstance.audioPlayerService?.isPlaying() == true
                VocText(
                    audio.title,
                    Modifier.padding(vertical = 5.scaledDp()).composeClickable { SPIInstance.audioPlayerService?.playAt(channel.audioList, index) },
                    hexColor(if (playing) "#E72218" else "#2E2E2E"),
                    15.scaledSp()
                )
            }
        }
    }

    /** The channel as the back end gives it. */
    private class Channel(val name: String = "", val intro: String = "", val audioList: List<AiBroadcastViewModel> = emptyList())
}
