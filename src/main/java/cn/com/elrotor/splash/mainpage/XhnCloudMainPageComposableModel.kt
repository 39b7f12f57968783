package cn.com.elrotor.splash.mainpage

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory

/** This app's main page: the tabs that a flavor gives content for, built when the launcher asks. */
abstract class XhnCloudMainPageComposableModel : MainComposableFactory {
    /** The ZhengWu (government affairs) tab. */
    abstract fun getZhengWuNavigationItem(name: String): BottomNavigationItem

    override fun navigationItems(): List<BottomNavigationItem> = listOf(getZhengWuNavigationItem("政务"))
}
