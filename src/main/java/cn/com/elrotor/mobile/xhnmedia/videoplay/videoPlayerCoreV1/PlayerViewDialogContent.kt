package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.media3.ui.PlayerView

/**
 * One shared instance that leaves the given PlayerView unchanged.
 */
internal object PlayerViewDialogContent : (PlayerView) -> Unit {
    // The dialog's player view needs no extra setup
    override fun invoke(playerView: PlayerView) {}
}
