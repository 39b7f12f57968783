/*
 * Shows the media audio page by returning renderMediaAudioScreen as the activity's Compose
 * content.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity

/** The screen that shows the media audio page. */
class MediaAudioActivity : BaseComposeActivity() {
    @Composable
    override fun Content() = renderMediaAudioScreen()
}
