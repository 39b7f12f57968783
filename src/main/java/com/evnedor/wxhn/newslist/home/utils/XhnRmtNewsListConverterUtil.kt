package com.evnedor.wxhn.newslist.home.utils

import androidx.compose.ui.text.AnnotatedString
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.News_ad
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.collectionvideo.CollectionData
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** Turns single news items of a page into list view models and routers. */
object XhnRmtNewsListConverterUtil {

    /**
     * The view model of a news item listed in the column [classId]: a [VideoViewModel] (whose newsListString is its
     * own JSON, as the video screens read it) when the item has a video, else a plain one keeping the item's JSON.
     */
    fun createNewsViewModel(
        item: XhnRmtNewsItem, classId: String, isFromNewsTab: Boolean = false, collectionData: CollectionData? = null
    ): BaseViewModel? {
        val videoUrl = item.videoUrl ?: return BaseViewModel().apply {
            composeTitle = AnnotatedString(item.title.orEmpty())
            newsListString = GsonUtils.toJson(item)
        }
        return VideoViewModel().apply {
            news_id = item.newsId
            title = item.title
            composeTitle = AnnotatedString(item.title.orEmpty())
            ClassID = item.classId ?: classId
            pic = item.pic
            url = item.url
            benType = item.benType
            media = item.media
            videoPackage = VideoViewModel.VideoPackage().apply { video = VideoViewModel.Video().apply { url = videoUrl } }
            router = createRouter(item)
            collection_id = collectionData?.id
            collection_title = collectionData?.title
            collection_url = collectionData?.url
            newsListString = GsonUtils.toJson(this)
        }
    }

    /** Where [item] leads: its kind of page and its id. */
    fun createRouter(item: XhnRmtNewsItem): BaseRouter = BaseRouter().apply {
        newsType = NewsType.fromValue(item.newsType ?: NewsType.NORMAL.value)
        newsIds = item.newsId.orEmpty()
    }

    /** The banner carousel of [newsList] in the style [bannerStyle]. */
    fun createBannerModel(
        newsList: List<XhnRmtNewsItem>?, classId: String, bannerStyle: String, bannerTitle: String?, bannerPic: String?
    ): BaseViewModel? = BannerViewModel().apply {
        bannerType = bannerStyle
        composeTitle = AnnotatedString(bannerTitle.orEmpty())
        bannerList = newsList.orEmpty().map { News_ad().apply { title = it.title; pic = it.pic; url = it.url } }
    }
}
