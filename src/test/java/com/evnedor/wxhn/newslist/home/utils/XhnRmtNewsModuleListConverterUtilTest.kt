/*
 * Checks that the module converter turns a parsed page into one view model per known module, in
 * page order, and passes the class id through. The page mixes supported modules with an unknown
 * type, an empty banner and a banner with no list, none of which may produce a model. The six
 * remaining modules map to the six expected classes, and later assertions spot-check fields each
 * model copies or derives.
 */
package com.evnedor.wxhn.newslist.home.utils

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtPageNewsListBean
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.benshipin.BenReBangViewModel
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XhnRmtNewsModuleListConverterUtilTest {
    /**
     * Nine modules go in, and the second, third and fourth are expected to be dropped.
     */
    private val page = """{"data":{"modules":[
        {"type":"News","newsItem":{"newsId":"v1","title":"V","videoUrl":"file:///v1.mp4"}},
        {"type":"Nope","title":"unknown"},
        {"type":"BannerBean","bannerData":{"newsList":[]}},
        {"type":"BannerBean","bannerData":{"bannerStyle":"1"}},
        {"type":"BannerBean","bannerData":{"bannerStyle":"5","newsList":[{"title":"B1"},{"title":"B2"}]}},
        {"type":"HeXinYaoWen","yaoWenData":{"title":"热榜","newsList":[{"newsId":"n1"},{"newsId":"n2"}]}},
        {"type":"FunctionEntrances","functionData":{"entrances":[{"newsType":"3","title":"办事"}]}},
        {"type":"CityListCard","listCard":{"newsList":[{"title":"C1"},{"title":"C2"}]}},
        {"type":"JingXuan","moduleTitle":"精选","listCard":{"style":"1","newsList":[{"newsId":"j1","title":"J1"}]}}]}}"""

    @Test
    fun turnsEachKnownNonEmptyModuleIntoItsViewModelInOrder() {
        val models = XhnRmtNewsModuleListConverterUtil.convertModules(
            GsonUtils.fromJsonWithExclude(page, XhnRmtPageNewsListBean::class.java), "zw"
        )
        assertEquals(
            listOf(VideoViewModel::class, BannerViewModel::class, BenReBangViewModel::class, FunctionMenuViewModel::class, ListcardViewModel::class,
                JingXuanViewModel::class),
            models.map { it::class }
        )
        val video = models[0] as VideoViewModel
        // The class id "zw" given to convertModules ends up on the video model.
        assertEquals(listOf("v1", "zw", "file:///v1.mp4"), listOf(video.news_id, video.ClassID, video.videoPackage.video.url))
        val banner = models[1] as BannerViewModel
        // bannerStyle "5" becomes the banner type, and the titles keep their order.
        assertEquals(listOf("5", "B1", "B2"), listOf(banner.bannerType) + banner.bannerList.map { it.title })
        // Each news id is joined with a leading ";", so n1 and n2 give ";n1;n2".
        assertEquals(";n1;n2", models[2].router.newsIds)
        val menu = (models[3] as FunctionMenuViewModel).data.single()
        // newsType arrives as the string "3" and comes out as an Int, while the menu's own type is
        // "0".
        assertEquals(listOf(3, "办事", "0"), listOf(menu.newsType, menu.Title, (models[3] as FunctionMenuViewModel).type))
        val city = models[4] as ListcardViewModel
        // The card title, city name and subtitle are not in the JSON, so these values come from
        // the converter or the model.
        assertEquals(listOf("市州精选", "长沙", "附近的人都在看"), listOf(city.cardTitle, city.cityName, city.subTitleLiveData.value))
        // Positions count from 0 in list order.
        assertEquals(listOf(0 to "C1", 1 to "C2"), city.itemList.map { it.position to it.titleText?.text })
        // a JingXuan item with no class id has no inner news view model
        assertEquals(listOf("j1" to null), (models[5] as JingXuanViewModel).data.map { it.newsId to it.newsViewModel })
    }
}
