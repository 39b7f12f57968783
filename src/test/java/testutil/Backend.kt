package testutil

import android.net.Uri
import android.os.Looper
import cn.com.elrotor.composebase.R
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import java.io.File

/** Runs the back-end stand-in, on the port of the app's api_base_url setting, over src/test/resources/backend/[folder]. */
class Backend(private val folder: String) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port
        server = BackendServer.start(File("src/test/resources/backend/$folder"), port)
    }

    /** Runs what the test left on the main looper first: work dropped there would leave Compose's dispatcher waiting in the next test. */
    override fun after() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }
}

/** Idles the main looper until [done] holds, letting background calls come back; fails after 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
        Thread.sleep(20)
    }
}
