/*
 * Keeps one playlist and plays its items one at a time: type 1 items are spoken by the SPI
 * text-to-speech player and type 2 items go to the Mp3Player singleton. load fills the list and
 * index, and playCurrent routes the current item to a backend. Listeners on both backends funnel
 * into setPlayState, which updates the Compose state, notifies the SPI audio service, posts an
 * RxBus event and sends a status update to AudioService. When an item ends, the listeners either
 * advance with playNext or, in CURRENT timer mode, call stopPlayback. stopPlayback is also where
 * countdown timers end.
 */
package cn.com.elrotor.speech.audiofloat

import android.content.Intent
import android.os.CountDownTimer
import android.util.Pair
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.rxbusevent.PausePlayVideoEvent
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.audio.AudioPlayState
import cn.com.elrotor.mobile.common.services.audio.AudioTimer
import cn.com.elrotor.mobile.common.services.speech.TtsPlayListener
import cn.com.elrotor.speech.mp3player.MediaPlayStateListener
import cn.com.elrotor.speech.mp3player.Mp3Player
import cn.com.elrotor.speech.notification.AudioService
import com.iflytek.cloud.SpeechError

class AudioPlayerManager {
    // 播放列表
    private var playList = mutableListOf<AiBroadcastViewModel>()
    /**
     * Index into playList. load clamps it into range before playing, and playCurrent shows a toast
     * instead of playing when it points past the list, for example when the list is empty.
     */
    private var currentIndex = 0

    // 播放状态
    private var currentData = mutableStateOf<AiBroadcastViewModel?>(null)
    private val currentTag = mutableStateOf("")
    private val speed = mutableFloatStateOf(1f)
    /**
     * Written only by setPlayState, and in this class that runs only from backend callbacks.
     * pause, resume and stopPlayback read this state but do not set it, so a command shows here
     * only once the backend reports back.
     */
    private val playState=  mutableStateOf(AudioPlayState.STOPPED)
    private val timerState= mutableStateOf(AudioTimer.DISABLED)

    // 定时器
    private var countDownTimer: CountDownTimer? = null

    // 单例实现（线程安全）
    companion object {
        /**
         * The synchronized lazy builds a single instance, so the init block below registers the
         * Mp3Player listener once.
         */
        private val singleton by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioPlayerManager()
        }

        fun getInstance(): AudioPlayerManager = singleton
    }

    init {
        Mp3Player.getInstance().setOnMediaPlayStateListener(object: MediaPlayStateListener{
            override fun onPrepared() {
            }

            override fun onCompletion() {
                // stopPlayback resets the timer to DISABLED, so CURRENT mode ends playback after
                // just one finished item.
                if(timerState.value == AudioTimer.CURRENT) stopPlayback()  // 当前播放结束，停止播放
                else playNext()
            }

            override fun pause() {
                setPlayState(AudioPlayState.PAUSED)
                reportPlayEvent("audio_manager_pause",currentData.value)
            }

            override fun start() {
                setPlayState(AudioPlayState.PLAYING)
                // Every move into PLAYING, from either backend, posts PausePlayVideoEvent.
                RxBus.getDefault().post(PausePlayVideoEvent())
            }

            override fun stop() {
                setPlayState(AudioPlayState.STOPPED)
            }

        })
    }

    /**
     * The SPI lookup runs on first use. If the service or factory is null, lazy caches that null
     * and later calls return null too.
     */
    private val ttsPlayerLazy = lazy { SPIInstance.audioPlayerService?.ttsPlayerFactory?.create() }
    private val ttsToolsLazy = lazy{ SPIInstance.audioPlayerService?.ttsToolsFactory?.create() }

    // 暴露的客户需要使用的属性:
    /** 播放文本或链接模型 */
    fun getCurrentData() = currentData
    /** 播放队列 */
    fun getPlayList() = playList
    /** 播放队列长度 */
    fun getPlayCount() = playList.size
    /** 播放速度值 */
    fun getSpeed() = speed
    /** 定时器状态 */
    fun getTimerState() = timerState
    /** 当前播放标签，适用列表页面播放 */
    fun getCurrentTag() = currentTag.value
    /** mp3播放进度 */
    fun getMp3Progress() = Mp3Player.getInstance().progress
    /** mp3播放位置 */
    fun getMp3Position() = Mp3Player.getInstance().position
    /** 播放状态，播放器有三个状态，播放中，暂停，停止 */
    fun getPlayState() = playState

    fun getTtsPlayer() = ttsPlayerLazy.value

    fun getTtsTools() = ttsToolsLazy.value

    //TTS播放状态监听器
    private val ttsPlayListener = object: TtsPlayListener {
        override fun onPlayStopped() {
            setPlayState(AudioPlayState.STOPPED)
        }

        override fun  onPlayPaused() {
            setPlayState(AudioPlayState.PAUSED)
            reportPlayEvent("audio_manager_pause",currentData.value)
        }

        override fun  onPlayStarted() {
            setPlayState(AudioPlayState.PLAYING)
            RxBus.getDefault().post(PausePlayVideoEvent())
        }

        override fun  onPlayCompleted() {
            setPlayState(AudioPlayState.STOPPED)
        }

        override fun  onPlayResumed() {
            setPlayState(AudioPlayState.PLAYING)
            RxBus.getDefault().post(PausePlayVideoEvent())
        }
    }

    //TTS播放监听器
    private val synthesizerListener = object : SimpleSynthesizerListener(){
        // Runs whether or not error is set, so a failed synthesis moves on just like a finished
        // one.
        override fun onCompleted(error: SpeechError?) {
            if(timerState.value == AudioTimer.CURRENT) stopPlayback()  // 当前播放结束，停止播放
            else playNext()
        }

        override fun onSpeakPaused() {
            val foreActivity = ForegroundManager.getInstance().getCurrentActivity()
            // With no foreground activity the name is empty; its class name decides whether the
            // pause is mirrored below.
            val activityName = foreActivity?.javaClass?.name.orEmpty()
            // 只有在baseweb页面下监听到系统tts状态变化,才同步修改即时语音播放状态,用来切换暂停播放图标
            if(activityName.contains("webpage",true) && playState.value!=AudioPlayState.PAUSED){
                setPlayState(AudioPlayState.PAUSED)
                reportPlayEvent("audio_manager_pause",currentData.value)
            }
        }
    }

    // 播放 MP3（根据 AiBroadcastViewModel）
    fun playMp3(data: AiBroadcastViewModel) {
        // Stops TTS first so the two backends do not play at once. The event reports currentData,
        // which playCurrent has just set to data.
        getTtsPlayer()?.stop()  //先停止TTS播放
        Mp3Player.getInstance().playMp3(data)  //播放mp3
        reportPlayEvent("audio_manager_play",currentData.value)
    }

    //播放Tts
    fun playTts(data: AiBroadcastViewModel){
        Mp3Player.getInstance().reset()//先停止mp3播放服务
        val ttsPlayer = getTtsPlayer()  //播放TTS之前，需判断TTS可用性
        if(ttsPlayer != null){
            // For example, a title of "A" and content of "B" gives the spoken text "A,B".
            val textForTts = data.title +","+data.content  //标题 + 正文
            ttsPlayer.setContent(textForTts,synthesizerListener)
            ttsPlayer.setPlayListener(ttsPlayListener)
            // Uses the second voice name; an empty string is passed when the tools or the name
            // list are null, or the list has no second name.
            val voiceName = getTtsTools()?.getVoiceNames()?.getOrNull(1)?:""
            // Speed is applied only here, at setup, which is why setSpeed must reload a TTS item
            // for a new speed to take effect.
            ttsPlayer.setVoice(voiceName,speed.floatValue)
            ttsPlayer.startSpeaking()
            reportPlayEvent("audio_manager_play",currentData.value)
        }else{
            MyToast.show("播放器初始化失败,请稍后重试")
        }
    }

    // 如果传入了data，那直接加载一个对象，不用列表了
    fun load(data : AiBroadcastViewModel? = null, dataList :List<AiBroadcastViewModel>? = null, index : Int? = null)
    {
        // The arguments are checked in order: data, then dataList, then index. With none of them
        // given, the call toggles play and pause. A single data item replaces the whole list.
        if(data!=null){
            currentIndex = 0
            playList.clear()
            playList.add(data)
            playCurrent()
            return
        }
        if(dataList!=null){
            // The index is clamped into the new list: for a list of 3, an index of 7 becomes 2,
            // and a null index starts at 0.
            currentIndex = index?.coerceIn(0, dataList.lastIndex) ?: 0
            playList.clear()
            playList.addAll(dataList)
            playCurrent()
            return
        }
        if(index!=null){
            if(playList.isEmpty()){
                MyToast.show("播放列表为空")
                return
            }
            // Plays another item of the existing list. An index of -1 becomes 0.
            currentIndex = index.coerceIn(0, playList.lastIndex)
            playCurrent()
        }else{
            togglePlayPause()
        }
    }

    // 播放当前
    fun playCurrent() {
        val item = playList.getOrNull(currentIndex)
        if (item == null) {
            MyToast.show("加载数据出错,请稍后重试")
            return
        }
        currentData.value = item
        currentData.value?.let { value ->
            when (value.type) {
                // Type 1 is spoken as title plus content through TTS; type 2 is an MP3.
                1 -> playTts(value)
                2 -> playMp3(value)
                else -> MyToast.show("不支持的音频格式")
            }
        }
    }

    // 暂停播放
    fun pause() {
        // Does nothing unless PLAYING. The backend's pause callback then moves the state to
        // PAUSED.
        if (playState.value == AudioPlayState.PLAYING) {
            currentData.value?.let { value ->
                if (value.type == 1) getTtsPlayer()?.pause()
                else Mp3Player.getInstance().pause()
            }
        }
    }

    // 继续播放
    fun resume() {
        // Does nothing unless PAUSED. Any item that is not type 1 is resumed through Mp3Player.
        if (playState.value == AudioPlayState.PAUSED) {
            currentData.value?.let { value ->
                if (value.type == 1) getTtsPlayer()?.resume()
                else Mp3Player.getInstance().start()
            }
        }
    }

    // 停止播放
    fun stopPlayback() {
        // Does nothing when already STOPPED, and in that case any running timer is left untouched.
        // Otherwise both backends are stopped and the timer is cleared.
        if (playState.value != AudioPlayState.STOPPED) {
            getTtsPlayer()?.stop()
            Mp3Player.getInstance().reset()
            timerState.value = AudioTimer.DISABLED
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    // 播放上一首
    fun playPrevious() {
        // At the first item this stops instead of wrapping around.
        if (currentIndex > 0) {
            currentIndex--
            load(index =  currentIndex)
        }else{
            stopPlayback()
        }
    }

    // 播放下一首
    fun playNext() {
        // For a list of 3 at index 2, playback stops rather than wrapping to 0. load(index) clamps
        // the index again and plays it.
        if (currentIndex < playList.size-1) {
            currentIndex++
            load( index = currentIndex)
        }else{
            stopPlayback()
        }
    }

    // 设置当前播放标签
    fun setCurrentTag(tag: String){
        currentTag.value = tag
    }

    // 跳转到指定进度（仅MP3）
    fun seekTo(percent: Float,) {
        Mp3Player.getInstance().seekTo(percent)
    }

    // 调整播放速度
    fun setSpeed(speed : Float) {
        this.speed.floatValue = speed
        // A TTS item restarts from its beginning with the new speed. An MP3 item changes speed in
        // place, but only while PLAYING.
        if(currentData.value?.type == 1) load(index = currentIndex)  //TTS需要重新加载
        else if(currentData.value!=null && playState.value == AudioPlayState.PLAYING) Mp3Player.getInstance().setSpeed()  // Mp3,不需要重新加载
    }

    // 定时停止播放 -
    fun setTimer(audioTimer: AudioTimer) {
        timerState.value = audioTimer
        countDownTimer?.cancel()
        // Cancelling first means only one countdown runs at a time. DISABLED and CURRENT start no
        // countdown.
        countDownTimer = when(audioTimer){
            AudioTimer.DISABLED -> null
            AudioTimer.MIN15 -> createTimer(15).apply { start() }
            AudioTimer.MIN30 -> createTimer(30).apply { start() }
            AudioTimer.MIN60 -> createTimer(60).apply { start() }
            AudioTimer.CURRENT -> null  // 当前音频结束时停止，在TTS和mp3的onCompletion实现
        }
    }

    //设置播放状态
    private fun setPlayState(audioState : AudioPlayState){
        // The state is set first so that the SPI service, RxBus listeners and the notification
        // update all read the new value.
        playState.value = audioState
        SPIInstance.audioPlayerService?.notifyPlayStateChanged()
        // 抛出事件:
        RxBus.getDefault().post(AudioPlayStateEvent())
        // 通知AudioService服务更新大通知
        sendServiceAction("action_update_status")
    }

    //发送服务动作
    fun sendServiceAction(action: String) {
        // 发送动作到前台服务
        // 轻量级方式一版用Action发送
        ComposeBaseApplication.appContext?.let{
            // Each action is a fresh Intent to AudioService, started with startForegroundService.
            val intent = Intent(it, AudioService::class.java).apply {
                this.action = action
            }
            ContextCompat.startForegroundService(it, intent)
        }

    }

    //关闭播放器与读取服务
    fun close(){
        // Playback is stopped and the close event reported before currentData is cleared, so the
        // report still names the item.
        stopPlayback()
        reportPlayEvent("audio_manager_close",currentData.value)
        currentIndex = 0
        playList.clear()
        currentData.value = null
        // 停止前台服务
        sendServiceAction("action_close")
    }

    // 定时器创建
    private fun createTimer(minutes: Int): CountDownTimer {
        // For example, 15 minutes is 15 * 60 * 1000 = 900000 ms. The one-second ticks do nothing;
        // only onFinish acts.
        val millis = minutes * 60 * 1000L
        return object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() { stopPlayback()}
        }
    }

    fun isPlaying() = playState.value == AudioPlayState.PLAYING

    /**
     * A type 1 item follows the current state: STOPPED replays it, PLAYING pauses it and PAUSED
     * resumes it. Any other type is handed to playMp3 whatever the state. The toast appears when
     * there is no current item, or when a TTS player is needed but is null.
     */
    fun  togglePlayPause() {
        var isHandled = false
        currentData.value?.let { data ->
            if(data.type==1){
                when (playState.value) {
                    AudioPlayState.STOPPED -> {playCurrent() ; isHandled =true}
                    AudioPlayState.PLAYING -> getTtsPlayer()?.let { it.pause(); isHandled =true }
                    AudioPlayState.PAUSED -> getTtsPlayer()?.let { it.resume(); isHandled =true }
                }
            }else {
                playMp3(data)
                isHandled =true
            }
        }
        if(!isHandled) MyToast.show("当前无播放内容")
    }

    /**
     * Nothing is sent for a null item. TTS events carry news_id and MP3 events carry url, and
     * missing fields are sent as empty strings. The field values come from currentData rather than
     * the data argument.
     */
    fun reportPlayEvent( eventName : String, data: AiBroadcastViewModel?) {
        if(data==null) return
        if(data.type==1){
            SPIInstance.monitorService.onEvent(eventName,
                SPIInstance.monitorService.buildParams (
                    Pair("type", "1"),  //type 1是TTS
                    Pair("news_id", currentData.value?.newsId?:""),
                    Pair("title", currentData.value?.title?:"")))
        }else{
            SPIInstance.monitorService.onEvent(eventName,
                SPIInstance.monitorService.buildParams (
                    Pair("type", "2"),  //type 2 是MP3
                    Pair("title", currentData.value?.title?:""),
                    Pair("url", currentData.value?.url?:"")))
        }
    }
}
