/*
 * Supplies the bottom-navigation tabs for the main page and is registered as a
 * MainComposableFactory through AutoService. On construction it clears the tab icons and maps six
 * tab ids to Lottie animation files. The ZhengWu tab's content is built lazily from a
 * BenShiPinFragment and kept in a field, so every later request reuses the same view.
 */
package cn.com.elrotor.xhncloud.benshipin

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinFragment
import cn.com.elrotor.splash.mainpage.XhnCloudMainPageComposableModel
import cn.com.elrotor.splash.mainpage.utils.XhnCloudTabId
import cn.com.elrotor.splash.mainpage.utils.tabIcons
import cn.com.elrotor.splash.mainpage.utils.tabLottieFiles
import cn.com.elrotor.splash.mainpage.xhnnavigationitem.XhnCloudBottomNavigationItem
import com.google.auto.service.AutoService

/**
 * Composable首页相关的抽象数据源
 */
@AutoService(MainComposableFactory::class)
class MainPageComposableModel : XhnCloudMainPageComposableModel() {

    /**
     * Stays null until the ZhengWu tab first builds its content, then holds that view for the life
     * of this model.
     */
    private var fragmentView: FragmentView? = null

    init {
        // Empties the shared icon collection before the Lottie files are added below.
        tabIcons().clear()

        // 各Tab使用的lottie动画文件
        tabLottieFiles.putAll(
            mapOf(
                XhnCloudTabId.News to "lottie_bsp_news.json",  //新闻
                XhnCloudTabId.ShiTing to "lottie_bsp_shiting.json",  //视听
                XhnCloudTabId.ZhengWu to "lottie_bsp_zhengwu.json",  //政务

                XhnCloudTabId.Service to "lottie_service.json",  //服务
                XhnCloudTabId.WenZheng to "lottie_xiangwen.json",  //问政
                XhnCloudTabId.My to "lottie_bsp_mine.json",  //我的
            )
        )
    }

    //设置政务Tab的实现
    override fun getZhengWuNavigationItem(name: String): BottomNavigationItem = XhnCloudBottomNavigationItem(
        name, false,
        XhnCloudTabId.ZhengWu,
        createContentView =
        {
            fragmentView ?: let {
                val benShiPinFragment: Fragment = BenShiPinFragment()
                val argument = Bundle()
                // The tab name reaches the fragment as its "title" argument.
                argument.putString("title", name)
                benShiPinFragment.arguments = argument
                // Caching here means the first call's name stays in the fragment, even if a later
                // call passes a different name.
                fragmentView = FragmentView(
                    context = it,
                    fragment = benShiPinFragment,
                )
            }
            fragmentView!!
        }
    )
}
