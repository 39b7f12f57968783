package cn.com.elrotor.speech

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.audio.IAudioPlayerService
import cn.com.elrotor.mobile.common.services.speech.TtsFactory
import cn.com.elrotor.mobile.common.services.speech.TtsPlayer
import cn.com.elrotor.mobile.common.services.speech.TtsTools
import cn.com.elrotor.speech.audiofloat.AudioPlayerManager

/** The app's audio player service: plays through AudioPlayerManager and speaks with Android's TextToSpeech. */
class AudioPlayerServiceImpl : IAudioPlayerService {
    private val manager get() = AudioPlayerManager.getInstance()
    private val tts by lazy { SystemTtsPlayer(ComposeBaseApplication.appContext!!) }
    private val showing = derivedStateOf { manager.getCurrentData().value != null }

    override val ttsPlayerFactory = TtsFactory<TtsPlayer> { tts }
    override val ttsToolsFactory = TtsFactory<TtsTools> { tts }

    /** Nothing more to tell: the pages read the player's state from its Compose states. */
    override fun notifyPlayStateChanged() {}

    override fun playSingle(data: AiBroadcastViewModel) = manager.load(data = data)

    override fun playAll(list: List<AiBroadcastViewModel>) = manager.load(dataList = list)

    override fun playAt(list: List<AiBroadcastViewModel>, index: Int) = manager.load(dataList = list, index = index)

    override fun pause() = manager.pause()

    override fun isCurrent(data: AiBroadcastViewModel): Boolean = manager.getCurrentData().value == data

    override fun isPlaying(): Boolean = manager.isPlaying()

    override fun currentAudio(): State<AiBroadcastViewModel?> = manager.getCurrentData()

    /** The player shows while it holds an item, until it is closed. */
    override fun isPlayerShowing(): State<Boolean> = showing
}
