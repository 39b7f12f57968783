package cn.com.elrotor.mobile.xhnmedia.video

/**
 * The function has no body, so awaiting it returns immediately.
 */
internal suspend fun runVideoDetailViewV1Effect() {
    // Intentionally does nothing.
}
