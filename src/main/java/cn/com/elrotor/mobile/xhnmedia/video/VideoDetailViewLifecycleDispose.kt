package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 视频详情页面的 DisposableEffect 清理回调。
 *
 * 此函数负责在生命周期观察效果被清理时，移除生命周期观察器。
 * 由 VideoDetailViewLifecycleEffect 创建。
 *
 * @param owner 生命周期所有者
 * @param observer 生命周期观察器
 */
class VideoDetailViewLifecycleDispose(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Must get the same owner and observer that were added. Otherwise removeObserver leaves the
     * original one registered.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
