/*
 * Runs the app end to end from SplashActivity against the back end's data/example folder and
 * prints what it shows instead of asserting. The list model comes from the ViewModelProvider of
 * the activity's one fragment, so it is the instance that screen fills. single() throws when there
 * is no fragment or more than one.
 */
package example

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.splashactivity.SplashActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinListModel
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.Backend
import testutil.composeTexts
import testutil.idleUntil
import java.io.File

/**
 * The README's start: launches the app over the back-end stand-in serving data/example, lets it settle, prints
 * the tabs and the ZhengWu list's items, and draws the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartExample {
    @get:Rule
    val backend = Backend("example", "data")

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val model = ViewModelProvider(activity.supportFragmentManager.fragments.single())[BenShiPinListModel::class.java]
        // Waits for both the model's list and some composed text, since the data can land before
        // Compose has drawn it; idleUntil fails after ten seconds.
        idleUntil { model.dataList.isNotEmpty() && composeTexts().isNotEmpty() }
        println("tabs: " + activity.items.joinToString { it.name })
        model.dataList.forEach { item ->
            println("item: " + when (item) {
                is BannerViewModel -> "banner " + item.bannerList.joinToString(" | ") { it.title.orEmpty() }
                is VideoViewModel -> "video " + item.title
                else -> item.javaClass.simpleName
            })
        }
        val view = activity.window.decorView
        // The decor view's size comes from the w360dp-h640dp qualifiers once setup() has laid it
        // out, and NATIVE graphics mode makes draw render real pixels into the bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/start.png")
    }
}
