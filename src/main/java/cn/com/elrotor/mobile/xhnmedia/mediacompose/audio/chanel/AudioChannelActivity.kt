package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel

import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity

/** The page of one audio channel, opened with the channel's id in the extra "channelId". */
class AudioChannelActivity : BaseComposeActivity()
