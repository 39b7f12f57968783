package cn.com.elrotor.splash.mainpage.xhnnavigationitem

import android.content.Context
import android.view.View
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.splash.mainpage.utils.XhnCloudTabId
import cn.com.elrotor.splash.mainpage.utils.tabLottieFiles

/** A tab of this app's main page, whose icon is the lottie file registered for [tabId]. */
class XhnCloudBottomNavigationItem(
    name: String, flag: Boolean, val tabId: XhnCloudTabId, createContentView: Context.() -> View
) : BottomNavigationItem(name, createContentView) {
    override val lottieFile: String? get() = tabLottieFiles[tabId]
}
