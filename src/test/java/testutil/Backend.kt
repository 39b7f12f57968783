/*
 * Provides a JUnit rule that starts BackendServer over one data folder before each test and stops
 * it after, and idleUntil, which pumps the Robolectric main looper until a condition holds.
 * Because the server takes the port of the api_base_url resource, the app's own network calls
 * reach it unchanged. idleUntil re-arms Compose's main dispatcher before polling, so work Compose
 * posts to the looper runs during the wait.
 */
package testutil

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import cn.com.elrotor.composebase.R
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Runs the back-end stand-in, on the port of the app's api_base_url setting, over [root]/[folder] (by default a folder of src/test/resources/backend). */
class Backend(private val folder: String, private val root: String = "src/test/resources/backend") : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        // Only the port is used; Uri.getPort gives -1 when the URL names none.
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port
        server = BackendServer.start(File("$root/$folder"), port)
    }

    override fun after() {
        // Compose applies state on the main looper: a change left pending here would stall the next test's screens.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }
}

/** Idles the main looper until [done] holds, letting background calls come back; fails after 10 s. */
fun idleUntil(done: () -> Boolean) {
    rescheduleComposeDispatcher()
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
        // Sleeping between polls gives background threads time to post their results; each round
        // costs one idle plus 20 ms.
        Thread.sleep(20)
    }
}

/**
 * Robolectric empties the main looper between tests, dropping the run that Compose's main dispatcher had
 * scheduled there; the dispatcher then schedules none again and effects and recompositions wait for ever.
 */
private fun rescheduleComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        // Clearing both private flags makes the dispatcher treat nothing as scheduled, so the
        // empty dispatch below posts a fresh run to the looper.
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext) {}
}
