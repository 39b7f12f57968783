/*
 * Serves as a DisposableEffect body that subscribes to the owner's lifecycle and notifies
 * VideoStatisticsManager on each ON_RESUME. Each invocation registers a new observer and returns a
 * VideoDetailViewLifecycleDispose whose dispose removes that same observer, so every effect run
 * pairs one add with one remove.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager

/**
 * 视频详情页面的 DisposableEffect 生命周期观察效果。
 *
 * 包含生命周期事件处理和生命周期观察器的创建和清理逻辑。
 *
 * @param owner 生命周期所有者
 */
internal class VideoDetailViewLifecycleEffect(
    private val owner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {
    
    /**
     * The scope argument is unused; only the owner given at construction is observed.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // 创建生命周期观察器，用于处理生命周期事件
        val observer = LifecycleEventObserver { lifecycleOwner, event ->
            handleLifecycleEvent(lifecycleOwner, event)
        }
        
        // 添加生命周期观察器
        owner.lifecycle.addObserver(observer)
        
        // 返回清理回调，用于移除生命周期观察器
        return VideoDetailViewLifecycleDispose(owner, observer)
    }
    
    companion object {
        /**
         * 处理生命周期事件的回调函数。
         *
         * @param lifecycleOwner 生命周期所有者
         * @param event 生命周期事件
         */
        private fun handleLifecycleEvent(
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // Every event other than ON_RESUME falls into the empty branch and is ignored.
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    VideoStatisticsManager.onResume()
                }
                else -> {
                }
            }
        }
    }
}
