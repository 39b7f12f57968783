/*
 * Turns a page response's list of mixed module types into an ordered list of BaseViewModel entries
 * for the home news list, one entry per module that yields something. convertModules walks the
 * modules in order and branches on the Module subtype. Most branches build their view model
 * inline. List cards, featured cards, editor picks and headline modules go to the create* helpers
 * of this object. Single news items are turned into view models and routers by
 * XhnRmtNewsListConverterUtil, so per-item rendering and routing rules live there. The object
 * keeps no state of its own, but some branches read the application context and the current-city
 * live data.
 */
package com.evnedor.wxhn.newslist.home.utils

import android.content.Context
import android.text.TextUtils
import androidx.compose.ui.text.buildAnnotatedString
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.HeXinYaoWenData
import cn.com.elrotor.mobile.common.api.zimeitihao.ListCardData
import cn.com.elrotor.mobile.common.api.zimeitihao.Module
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtPageNewsListBean
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.utils.TagUtil
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.aibroadcast.AiBroadcastComposableModel
import com.evnedor.wxhn.newslist.home.views.aibroadcast.AiBroadcastItem
import com.evnedor.wxhn.newslist.home.views.benshipin.BenReBangViewModel
import com.evnedor.wxhn.newslist.home.views.collectionvideo.CollectionData
import com.evnedor.wxhn.newslist.home.views.cutdowntimer.CutdownTimerComposableModel
import com.evnedor.wxhn.newslist.home.views.defaultmodule.DefaultModuleComposableModel
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtItemViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel
import com.evnedor.wxhn.newslist.home.views.govdeptpublish.GovDeptPublishViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.home.views.laping.JinRiLaPingComposableModel
import com.evnedor.wxhn.newslist.home.views.laping.JinRiLaPingItemModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.home.views.morning.MorningViewModel
import com.evnedor.wxhn.newslist.home.views.service.ServiceComposableModel
import com.evnedor.wxhn.newslist.home.views.service.ServiceItem
import com.evnedor.wxhn.newslist.home.views.xiangwen.XiangWenItemListData
import com.evnedor.wxhn.newslist.home.views.xiangwen.XiangwenComposeModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendViewModel

/**
 * Stateless singleton; every call builds fresh view models, so callers can convert pages
 * concurrently only as far as the shared application state it reads allows.
 */
object XhnRmtNewsModuleListConverterUtil {

    /**
     * Produces the view models in the same order as bean.data.modules. A module with missing or
     * empty data, or whose builder returns null, is dropped without a placeholder, so output
     * positions need not match input positions. For example, modules [News, Banner with an empty
     * newsList, CutdownTimer] give two entries: the news view model and the timer model. classId
     * and isFromNewsTab are only forwarded to createNewsViewModel, for plain news modules and for
     * news items attached to commentary items.
     */
    fun convertModules(
        bean: XhnRmtPageNewsListBean?,
        classId: String,
        isFromNewsTab: Boolean = false
    ): List<BaseViewModel> {
        // This list is what gets returned, so every branch appends to it directly and none
        // removes.
        val allModules = mutableListOf<BaseViewModel>()
        // A null bean, a null data or a null module list returns the empty list instead of
        // throwing.
        val modules = bean?.data?.modules ?: return allModules
        modules.forEach { moduleItem ->
            when (moduleItem) {
                is Module.DefaultModuleData -> {
                    // Nothing is copied from the module; the model is added as a bare marker
                    // whenever this subtype appears.
                    allModules.add(DefaultModuleComposableModel())
                }

                is Module.News -> {
                    // A news module with a null newsItem contributes nothing.
                    moduleItem.newsItem?.let {
                        // createNewsViewModel picks the concrete view model for the item; it can
                        // return null, in which case nothing is added.
                        val baseViewModel =
                            XhnRmtNewsListConverterUtil.createNewsViewModel(
                                it,
                                classId,
                                isFromNewsTab = isFromNewsTab
                            )
                        // The router is attached after creation, from the same news item; the safe
                        // call leaves a null result untouched.
                        baseViewModel?.router = XhnRmtNewsListConverterUtil.createRouter(it)
                        if (baseViewModel != null) {
                            allModules.add(baseViewModel)
                        }
                    }
                }

                is Module.BannerBean -> {
                    // A module whose bannerData is null is skipped as a whole.
                    moduleItem.bannerData?.let {
                        val bannerItems = it.newsList
                        // A banner module with no or empty news items contributes nothing.
                        if (bannerItems.isNullOrEmpty()) {
                            return@let
                        }
                        // Banner style is handed over as text through toString, together with the
                        // banner's title and picture; the builder may return null, which adds
                        // nothing.
                        val baseViewModel = XhnRmtNewsListConverterUtil.createBannerModel(
                            it.newsList,
                            classId,
                            it.bannerStyle.toString(),
                            it.bannerTitle,
                            it.bannerPic
                        )
                        baseViewModel?.let { allModules.add(baseViewModel) }
                    }
                }

                is Module.HeXinYaoWen -> {
                    moduleItem.yaoWenData?.let {
                        // Reads the global application context with a non-null assertion, so the
                        // application must have set appContext before any page holding this module
                        // type is converted.
                        val context: Context = ComposeBaseApplication.appContext!!
                        // The boolean resource decides which model the same headline data becomes:
                        // BenReBangViewModel when true, GcdtViewModel otherwise. Both builders
                        // return null for an empty news list, and then nothing is added.
                        val isBenShiPin = context.resources.getBoolean(R.bool.isBenShiPin)
                        if (isBenShiPin) {
                            XhnRmtNewsModuleListConverterUtil.createBenReBangModel(it)?.let { allModules.add(it) }
                        } else {
                            XhnRmtNewsModuleListConverterUtil.createGcdtModel(it)?.let { allModules.add(it) }
                        }
                    }
                }

                is Module.TwentyForHoursListCard -> {//24小时大家都在看
                    moduleItem.listCard?.let {
                        // A missing module title becomes an empty string here, while the city card
                        // below falls back to a fixed default title instead.
                        val title: String = moduleItem.moduleTitle ?: ""
                        val titlePictureUrl = it.titlePictureUrl ?: ""
                        // Passes 28 as showTimeType; createListCardModel handles every value other
                        // than 32 on its plain path, so this card gets no city name or subtitle.
                        XhnRmtNewsModuleListConverterUtil.createListCardModel(title, it, 28, titlePictureUrl).let { allModules.add(it) }
                    }
                }

                is Module.MainEditorCard -> {//主编推荐
                    // Only the card's newsList is used; a null listCard or newsList skips the
                    // module, and createEditorModel returns null for an empty list.
                    moduleItem.listCard?.let {
                        it.newsList?.let {
                            XhnRmtNewsModuleListConverterUtil.createEditorModel(it)?.let { allModules.add(it) }
                        }
                    }
                }

                is Module.CityListCard -> {//市州众生相
                    moduleItem.listCard?.let {
                        // When the server sends no module title, a fixed default title is used.
                        val title = moduleItem.moduleTitle ?: "市州精选"
                        val titlePictureUrl = it.titlePictureUrl ?: ""
                        // Passing 32 makes createListCardModel fill in the current city name and a
                        // fixed subtitle for this card.
                        XhnRmtNewsModuleListConverterUtil.createListCardModel(title, it, 32, titlePictureUrl).let { allModules.add(it) }
                    }
                }

                is Module.JingXuan -> {//新-精选
                    // createJingXuanModel also returns null when the card's style is not "1", "2"
                    // or "5", so such modules are dropped.
                    if (moduleItem.listCard != null) {
                        XhnRmtNewsModuleListConverterUtil.createJingXuanModel(moduleItem)?.let { allModules.add(it) }
                    }
                }

                is Module.FunctionEntrances -> {//功能入口
                    // A null functionData, or one with a null or empty entrances list, adds
                    // nothing.
                    moduleItem.functionData?.let {
                        if (it.entrances.isNullOrEmpty()) {
                            return@let
                        }

                        // One menu view model collects every entrance as a NewsMenu row, in list
                        // order.
                        val functionMenuViewModel = FunctionMenuViewModel()
                        it.entrances?.forEach { entrance ->
                            val newsMenu = NewsMenu()
                            // A missing newsType becomes -1.
                            newsMenu.newsType = entrance.newsType?.toInt() ?: -1
                            newsMenu.Url = entrance.getUrl()
                            newsMenu.Title = entrance.getTitle()
                            newsMenu.pic = entrance.getPic()
                            newsMenu.ClassID = entrance.getClassId()
                            newsMenu.ID = entrance.getId()
                            functionMenuViewModel.getData().add(newsMenu)
                        }

                        // A missing type is stored as "0".
                        functionMenuViewModel.setType(it.type ?: "0")
                        allModules.add(functionMenuViewModel)
                    }
                }

                is Module.DuanShiPin -> {//短视频
                    // A short-video module with a null or empty videoList adds nothing.
                    moduleItem.videoData?.let {
                        if (it.videoList.isNullOrEmpty()) {
                            return@let
                        }
                        // The header fields come from the module itself, while the list type comes
                        // from the video data.
                        val duanShiPinViewModel = DuanShiPinViewModel()
                        duanShiPinViewModel.setSub_title(moduleItem.subTitle)
                        duanShiPinViewModel.setTitle(moduleItem.title)
                        duanShiPinViewModel.setModule_title(moduleItem.moduleTitle)
                        duanShiPinViewModel.setType(it.type)
                        duanShiPinViewModel.setShow_subtitle_mode(moduleItem.showSubtitleMode)
                        duanShiPinViewModel.setShow_module_title(moduleItem.showModuleTitle)
                        // Each video item is copied field by field into a fresh Witness and
                        // appended in list order.
                        it.videoList?.forEach {
                            val witness = Witness()
                            witness.id = it.id
                            witness.addtime = it.addtime
                            witness.avator = it.avator
                            witness.title = it.title
                            witness.picture = it.picture
                            witness.classid = it.classid
                            witness.classname = it.classname
                            witness.comment = it.comment
                            witness.content = it.content
                            witness.isFromNewsList = true
                            witness.is_vip = it.isVip
                            witness.is_jing = it.isJing
                            witness.url = it.url
                            witness.userid = it.userid
                            witness.username = it.getUsername()
                            witness.upvote = it.getUpvote()
                            // A missing publish time becomes 0L, and a missing duration below
                            // becomes 0.
                            witness.PublishTime = it.getPublishTime() ?: 0L

                            witness.video = it.getVideo()
                            witness.is_top = it.getIsTop()
                            witness.class_ids = it.getClassIds()
                            witness.order = it.getOrder()
                            witness.duration = it.getDuration() ?: 0
                            // The title-visibility flag is read from the module's video info for
                            // every item, with a non-null assertion, so that info must be present
                            // whenever videoList is non-empty.
                            witness.show_video_title = moduleItem.getVideoInfo()!!.getShowVideoTitle()
                            duanShiPinViewModel.getData().add(witness)
                        }
                        allModules.add(duanShiPinViewModel)
                    }
                }

                is Module.XinHuNanHaoRecommend -> {//新湖南号推荐
                    // A recommend module with null recommendData, or a null or empty items list,
                    // adds nothing.
                    moduleItem.recommendData?.let {
                        if (it.items.isNullOrEmpty()) {
                            return@let
                        }
                        // The column id and module title go on the outer model; each item becomes
                        // a child view model holding account id, name, avatar and description.
                        val xinHuNanHaoRecommendViewModel = XinHuNanHaoRecommendViewModel()
                        xinHuNanHaoRecommendViewModel.setColumn_id(it.columnId)
                        xinHuNanHaoRecommendViewModel.setModule_title(moduleItem.moduleTitle)
                        it.items?.forEach { item ->
                            val xinHuNanHaoRecommendItemViewModel =
                                XinHuNanHaoRecommendItemViewModel()
                            xinHuNanHaoRecommendItemViewModel.setAccount_id(item.getAccountId())
                            xinHuNanHaoRecommendItemViewModel.setAccount_name(item.getAccountName())
                            xinHuNanHaoRecommendItemViewModel.setAvatar(item.getAvatar())
                            xinHuNanHaoRecommendItemViewModel.setDescribe(item.getDescribe())
                            xinHuNanHaoRecommendViewModel.getData()
                                .add(xinHuNanHaoRecommendItemViewModel)
                        }
                        allModules.add(xinHuNanHaoRecommendViewModel)
                    }
                }

                is Module.JinRiLaPing -> {//今日辣评
                    // A commentary module with null laPingData, or a null or empty items list,
                    // adds nothing.
                    moduleItem.laPingData?.let {
                        if (it.items.isNullOrEmpty()) {
                            return@let
                        }
                        // Background image, title and background colour list come from the module;
                        // the entries come from laPingData.items in order.
                        val jinRiLaPingComposableModel = JinRiLaPingComposableModel()
                        jinRiLaPingComposableModel.setBackgroundImage(moduleItem.backgroundImage)
                        jinRiLaPingComposableModel.setModuleTitle(moduleItem.moduleTitle)
                        jinRiLaPingComposableModel.setBackgroundColorList(moduleItem.backgroundColorList)
                        it.items?.forEach {
                            val jinRiLaPingItemModel = JinRiLaPingItemModel()
                            jinRiLaPingItemModel.setAvatar(it.getAvatar())
                            jinRiLaPingItemModel.setContent(it.getContent())
                            jinRiLaPingItemModel.setNickname(it.getNickname())
                            jinRiLaPingItemModel.setPublishTime(it.getPublishTime())
                            jinRiLaPingItemModel.setLikeCount(it.getLikeCount())
                            jinRiLaPingItemModel.setCommentCount(it.getCommentCount())
                            jinRiLaPingItemModel.setLabel(it.getLabel())
                            jinRiLaPingItemModel.setJumpUrl(it.getJumpUrl())
                            // When a commentary item carries a news item, it is converted just as
                            // a plain news module would be, with the same classId and
                            // isFromNewsTab, and given its own router. A null result is still
                            // passed to setNewsViewModel.
                            it.getNewsItem()?.let {
                                var baseViewModel =
                                    XhnRmtNewsListConverterUtil.createNewsViewModel(
                                        it,
                                        classId,
                                        isFromNewsTab = isFromNewsTab
                                    )
                                baseViewModel?.router = XhnRmtNewsListConverterUtil.createRouter(it)
                                jinRiLaPingItemModel.setNewsViewModel(baseViewModel)
                            }

                            // Every item is appended, whether or not it had a news item.
                            jinRiLaPingComposableModel.getItemList().add(jinRiLaPingItemModel)
                        }

                        allModules.add(jinRiLaPingComposableModel)
                    }
                }

                is Module.CutdownTimerModule -> {
                    // The timer module is always added, even when timerData or the timer info is
                    // null; the matching fields are then left null.
                    val cutdownTimerComposableModel = CutdownTimerComposableModel()
                    cutdownTimerComposableModel.setBackground_color(moduleItem.backgroundColor)
                    cutdownTimerComposableModel.setBottom_tips_color(moduleItem.bottomTipsColor)
                    cutdownTimerComposableModel.setModule_title(moduleItem.moduleTitle)

                    // Title and tips visibility and the target time come from timerData, while
                    // picture and tips text come from getTimerInfo().
                    cutdownTimerComposableModel.setShow_module_title(moduleItem.timerData?.showModuleTitle)
                    cutdownTimerComposableModel.setShow_bottom_tips(moduleItem.timerData?.showBottomTips)

                    cutdownTimerComposableModel.setTargetTime(moduleItem.timerData?.getTargetTime())

                    cutdownTimerComposableModel.setPicture_url(moduleItem.getTimerInfo()?.getPictureUrl())
                    cutdownTimerComposableModel.setTipsText(moduleItem.getTimerInfo()?.getTipsText())

                    // A jump router is set only when the timer info carries a news item; otherwise
                    // the model keeps its default.
                    moduleItem.getTimerInfo()?.getNewsItem()?.let {
                        cutdownTimerComposableModel.setJumpRouter(XhnRmtNewsListConverterUtil.createRouter(it))
                    }

                    allModules.add(cutdownTimerComposableModel)
                }

                is Module.ServiceModule -> {
                    // The service module is always added; a null services list gives a model with
                    // an empty service list.
                    val serviceComposableModel = ServiceComposableModel()
                    serviceComposableModel.setBackgroundColor(moduleItem.backgroundColor)
                    serviceComposableModel.setModuleTitle(moduleItem.moduleTitle)
                    moduleItem.services?.let {
                        // The index in services is kept as the position, so the third service gets
                        // position 2.
                        it.forEachIndexed { index, service ->
                            val serviceItem = ServiceItem()
                            serviceItem.setServiceName(service.getServiceName())
                            serviceItem.setServiceUrl(service.getServiceUrl())
                            serviceItem.setServiceIcon(service.getServiceIcon())
                            serviceItem.setPosition(index)
                            serviceItem.setServiceType(service.getServiceType())

                            // Each news item of a service becomes one router in that service's
                            // router list, in list order.
                            service.getNewsList()?.forEach {
                                serviceItem.getRouterList().add(XhnRmtNewsListConverterUtil.createRouter(it))
                            }
                            serviceComposableModel.getServiceList().add(serviceItem)
                        }
                    }
                    allModules.add(serviceComposableModel)
                }

                is Module.AiBroadcastModule -> {
                    // The broadcast module is always added; with null broadcastData it keeps only
                    // its colour and title, and all item lists stay empty.
                    val aiBroadcastComposableModel = AiBroadcastComposableModel()
                    aiBroadcastComposableModel.setBackgroundColor(moduleItem.backgroundColor)
                    aiBroadcastComposableModel.setModuleTitle(moduleItem.moduleTitle)

                    moduleItem.broadcastData?.let {
                        // The audio URL is stored as text through toString.
                        aiBroadcastComposableModel.setAudioUrl(it.audioUrl.toString())
                        // Because toString is applied after the safe calls, a missing broadcast
                        // info or duration is stored as the text "null".
                        aiBroadcastComposableModel.setAudioDuration(moduleItem.getBroadcastInfo()?.getAudioDuration().toString())

                        // The five lists are filled independently, each only when non-empty. Top
                        // items get cover, title and a router. Hot and rank items get title,
                        // picture and URL but no router. Local and video items get title, picture,
                        // URL and a router.
                        if (!moduleItem.getBroadcastInfo()?.getTopNewsList().isNullOrEmpty()) {
                            moduleItem.getBroadcastInfo()?.getTopNewsList()?.forEach {
                                val aiBroadcastItem = AiBroadcastItem()
                                aiBroadcastItem.setItemCover(it.getNewsCover())
                                aiBroadcastItem.setItemTitle(it.getNewsTitle())
                                aiBroadcastItem.setNewsRouter(XhnRmtNewsListConverterUtil.createRouter(it))
                                aiBroadcastComposableModel.getTopItems().add(aiBroadcastItem)
                            }
                        }

                        // Hot items carry a URL rather than a router.
                        if (!moduleItem.getBroadcastInfo()?.getHotList().isNullOrEmpty()) {
                            moduleItem.getBroadcastInfo()?.getHotList()?.forEach {
                                val aiBroadcastItem = AiBroadcastItem()
                                aiBroadcastItem.setItemTitle(it.getTitle())
                                aiBroadcastItem.setItemPic(it.getPic())
                                aiBroadcastItem.setItemUrl(it.getUrl())
                                aiBroadcastComposableModel.getHotItems().add(aiBroadcastItem)
                            }
                        }

                        // Rank items are built the same way as hot items but go to their own list.
                        if (!moduleItem.getBroadcastInfo()?.getRankList().isNullOrEmpty()) {
                            moduleItem.getBroadcastInfo()?.getRankList()?.forEach {
                                val aiBroadcastItem = AiBroadcastItem()
                                aiBroadcastItem.setItemTitle(it.getTitle())
                                aiBroadcastItem.setItemPic(it.getPic())
                                aiBroadcastItem.setItemUrl(it.getUrl())
                                aiBroadcastComposableModel.getRankItems().add(aiBroadcastItem)
                            }
                        }

                        // Local news items set both a URL and a router.
                        if (!moduleItem.getBroadcastInfo()?.getLocalNewsList().isNullOrEmpty()) {
                            moduleItem.getBroadcastInfo()?.getLocalNewsList()?.forEach {
                                val aiBroadcastItem = AiBroadcastItem()
                                aiBroadcastItem.setItemTitle(it.getNewsTitle())
                                aiBroadcastItem.setItemPic(it.getNewsPic())
                                aiBroadcastItem.setItemUrl(it.getNewsUrl())
                                aiBroadcastItem.setItemRouter(XhnRmtNewsListConverterUtil.createRouter(it))
                                aiBroadcastComposableModel.getLocalItems().add(aiBroadcastItem)
                            }
                        }

                        // Video news items are built like local items but go to the video list.
                        if (!moduleItem.getBroadcastInfo()?.getVideoNewsList().isNullOrEmpty()) {
                            moduleItem.getBroadcastInfo()?.getVideoNewsList()?.forEach {
                                val aiBroadcastItem = AiBroadcastItem()
                                aiBroadcastItem.setItemTitle(it.getNewsTitle())
                                aiBroadcastItem.setItemPic(it.getNewsPic())
                                aiBroadcastItem.setItemUrl(it.getNewsUrl())
                                aiBroadcastItem.setItemRouter(XhnRmtNewsListConverterUtil.createRouter(it))
                                aiBroadcastComposableModel.getVideoItems().add(aiBroadcastItem)
                            }
                        }
                    }
                    allModules.add(aiBroadcastComposableModel)
                }

                is Module.XiangWenModule -> {
                    // The local-news module is always added, with colour and title taken directly
                    // from the module.
                    val xiangwenComposeModel = XiangwenComposeModel()
                    xiangwenComposeModel.backgroundColor = moduleItem.backgroundColor
                    xiangwenComposeModel.moduleTitle = moduleItem.moduleTitle

                    // The "more" text and URL are copied only when xiangWenData is present.
                    moduleItem.xiangWenData?.let {
                        xiangwenComposeModel.moreText = it.moreText
                        xiangwenComposeModel.moreUrl = it.moreUrl
                    }

                    // The list is checked through xiangWenData but read through getXiangWenInfo()
                    // with a non-null assertion, so both must give the same non-empty list when
                    // this branch runs.
                    if (!moduleItem.xiangWenData?.listData.isNullOrEmpty()) {
                        moduleItem.getXiangWenInfo()?.getListData()!!.forEach {
                            val xiangWenItem = XiangWenItemListData()
                            // The item's picture list is extended with addAll, and a jump URL is
                            // set only when one is present.
                            it.getPicList()?.let { xiangWenItem.getPicList().addAll(it) }
                            it.getJumpUrl()?.let { xiangWenItem.setJumpUrl(it) }
                            xiangWenItem.setPublishTime(it.getPublishTime())
                            xiangWenItem.setTitle(it.getTitle())
                            xiangWenItem.setType(it.getType())
                            xiangwenComposeModel.getItemList().add(xiangWenItem)
                        }
                    }

                    // Each news item in the module becomes one router in the model's router list,
                    // in list order.
                    if (!moduleItem.getXiangWenInfo()?.getNewsList().isNullOrEmpty()) {
                        moduleItem.getXiangWenInfo()?.getNewsList()!!.forEach {
                            xiangwenComposeModel.getRouterList().add(XhnRmtNewsListConverterUtil.createRouter(it))
                        }
                    }

                    allModules.add(xiangwenComposeModel)
                }

                is Module.MorningModule -> {
                    // The morning module is always added with its icon and title; header and list
                    // are filled only when both morningData and getMorningInfo() are non-null.
                    val morningViewModel = MorningViewModel()
                    morningViewModel.moduleIcon = moduleItem.moduleIcon
                    morningViewModel.moduleTitle = moduleItem.moduleTitle

                    moduleItem.morningData?.let {
                        // The header fields and the item list both come from the morning info. A
                        // null morning list leaves the item list empty but keeps the header.
                        moduleItem.getMorningInfo()?.let {
                            //设置头部信息
                            morningViewModel.setHeadTitle(it.getHeadTitle())
                            morningViewModel.setHeadPic(it.getHeadPic())
                            morningViewModel.setHeadDate(it.getHeadDate())

                            //设置列表信息
                            it.getMorningList()?.let {
                                it.forEach {
                                    // Each morning entry copies title, content, picture, URL, type
                                    // and label into its own item model, in list order.
                                    val itemViewModel = MorningViewModel.MorningItemViewModel()
                                    itemViewModel.setTitle(it.getTitle())
                                    itemViewModel.setContent(it.getContent())
                                    itemViewModel.setPic(it.getPic())
                                    itemViewModel.setUrl(it.getUrl())
                                    itemViewModel.setType(it.getType())
                                    itemViewModel.setLabel(it.getLabel())
                                    morningViewModel.getItemList().add(itemViewModel)
                                }
                            }
                        }
                    }

                    allModules.add(morningViewModel)
                }

                is Module.GovDeptPublishModule -> {
                    // The department module is always added, with title and id from the module;
                    // header and departments are filled only when getPublishData() is non-null.
                    val govDeptPublishViewModel = GovDeptPublishViewModel()
                    govDeptPublishViewModel.setTitle(moduleItem.getModuleTitle())
                    govDeptPublishViewModel.setId(moduleItem.getModuleId())

                    moduleItem.getPublishData()?.let {
                        //设置头部信息
                        govDeptPublishViewModel.setHeadPic(it.getHeadPic())
                        govDeptPublishViewModel.setHeadDesc(it.getHeadDesc())

                        //设置列表信息
                        it.getDeptList()?.let {
                            it.forEach {
                                // One item model per department, holding its title and icon plus
                                // the routers of its news items.
                                val itemViewModel = GovDeptPublishViewModel.GovDeptPublishItemViewModel()
                                itemViewModel.setTitle(it.getTitle())
                                itemViewModel.setDeptIcon(it.getDeptIcon())

                                it.getNewsList()?.let {
                                    it.forEach {
                                        // Each department keeps the routers of its news items, in
                                        // list order.
                                        itemViewModel.data.add(XhnRmtNewsListConverterUtil.createRouter(it))
                                    }
                                }
                                // Departments keep their list order; a department with no news
                                // list is still added, with empty data.
                                govDeptPublishViewModel.getItemList().add(itemViewModel)
                            }
                        }
                    }

                    allModules.add(govDeptPublishViewModel)
                }
            }
        }
        return allModules
    }

    /**
     * Builds a ListcardViewModel whose cardType is showTimeType, and copies that type onto every
     * item. An empty or null newsList returns the card with title, type and title picture set but
     * no items. Null entries are skipped, yet positions keep their original index: [a, null, b]
     * gives items at positions 0 and 2. Only cardType 32 adds the city name and the fixed
     * subtitle.
     */
    fun createListCardModel(
        title: String?,
        item: ListCardData,
        showTimeType: Int,
        titlePictureUrl: String?
    ): BaseViewModel {
        val listCardViewModel = ListcardViewModel()
        listCardViewModel.titlePictureUrl = titlePictureUrl
        listCardViewModel.cardType = showTimeType
        listCardViewModel.cardTitle = title

        // The null-or-empty check also lets the branch below read data without further null
        // handling.
        val data = item.newsList
        if (data.isNullOrEmpty()) {
            return listCardViewModel
        } else {
            // Uses forEachIndexed rather than counting added items, so the position reflects where
            // the entry was in the server list.
            data.forEachIndexed { index, it ->
                it?.let {
                    val listcardItemViewModel = ListcardItemViewModel()
                    //序号
                    listcardItemViewModel.position = index

                    //24小时大家都在看
                    if (32 != listCardViewModel.cardType) {
                        // Both branches copy the card type onto the item and build the tagged
                        // title from the same fields, so items on type 32 and other cards end up
                        // identical.
                        listcardItemViewModel.cardType = listCardViewModel.cardType
                        listcardItemViewModel.titleText =
                            TagUtil.buildTagTitle(it.titleTag?.tagName, it.title, it.titleTag?.tagColor, it.titleTag?.tagList)

                    } else {//附近的人都在看
                        listcardItemViewModel.cardType = listCardViewModel.cardType
                        listcardItemViewModel.titleText = TagUtil.buildTagTitle(
                            it.titleTag?.tagName,
                            it.title,
                            it.titleTag?.tagColor,
                            it.titleTag?.tagList
                        )
                    }

                    //列表点击跳转
                    listcardItemViewModel.router = XhnRmtNewsListConverterUtil.createRouter(it)
                    // The raw news item is also kept as Gson JSON text beside the router, for
                    // whatever needs the full item later.
                    listcardItemViewModel.newsListString = GsonUtils.toJson(it)
                    listCardViewModel.itemList.add(listcardItemViewModel)
                }
            }

            //附近的人都在看
            if (32 == listCardViewModel.cardType) {
                // The city comes from the shared current-city live data at the moment of
                // conversion; later city changes are not reflected unless the page is converted
                // again.
                listCardViewModel.cityName =
                    ChangeCityColumnLiveData.getInstance()
                        .getCurrentCity()?.getCityName()
                // A null or empty city name is replaced by a fixed default city.
                if (TextUtils.isEmpty(listCardViewModel.cityName)) {
                    listCardViewModel.cityName = "长沙"
                }

                if (!TextUtils.isEmpty(title)) {
                    listCardViewModel.cardTitle = title
                }
                // The subtitle is set as a fixed string through the live-data field rather than a
                // plain property.
                listCardViewModel.subTitleLiveData.setValue("附近的人都在看")
            }

            return listCardViewModel
        }
    }

    /**
     * Picks a layout by listCard.style: "1" builds a JingXuanViewModel, "2" a
     * JingXuanSmallViewModel with an alternate-layout flag and extra info, and "5" a
     * JingXuanVerticalViewModel with a vertical picture per item. Any other style, or a null
     * listCard, returns null. All three fill JingXuanItemViewModel entries the same way: tagged
     * title, class, picture, URL, news type, router and a nested news view model carrying the
     * item's collection fields. Every news item must have a non-null newsId, because each style
     * asserts it.
     */
    fun createJingXuanModel(value: Module.JingXuan): BaseViewModel? {
        var jingXuanViewModel: BaseViewModel? = null
        // Style is compared as a string, so a numeric style sent as "01" or a null style falls
        // through to returning null.
        when (value.listCard?.style) {
            "1" -> {//"1"走正常及精选逻辑。
                // The module title goes into both the text builder and an annotated string, so
                // both title forms start from the same text.
                jingXuanViewModel = JingXuanViewModel().apply {
                    this.titleBuilder.append(value.moduleTitle)
                    this.composeTitle = buildAnnotatedString {
                        append(value.moduleTitle)
                    }

                    value.listCard?.let { cardData ->
                        ypic = cardData.ypic
                        // The id list is turned into JSON array text with a raw List adapter, so
                        // ids a and b become ["a","b"]; a null result from toJson becomes an empty
                        // string.
                        id = MoshiUtils.moshi.adapter(List::class.java).toJson(cardData.idList) ?: ""
                        moduleDesc = cardData.moduleDesc

                        // showMore is true only when the module says exactly true; null counts as
                        // false.
                        showMore = value.showMore == true
                        val baseViewModelList = mutableListOf<JingXuanViewModel.JingXuanItemViewModel>()
                        val newsList = cardData.newsList
                        if (newsList != null) {
                            for (xhnRmtNewsItem in newsList) {
                                // Item fields are set inside apply, so bare names here refer to
                                // the item first and to the enclosing view model only when the
                                // item has no such member.
                                val itemViewModel = JingXuanViewModel.JingXuanItemViewModel().apply {
                                    // The non-null assertion makes a news item without newsId
                                    // abort the whole conversion.
                                    setNewsId(xhnRmtNewsItem.newsId!!)
                                    setTitle(
                                        TagUtil.buildTagTitle(
                                            xhnRmtNewsItem.titleTag?.tagName,
                                            xhnRmtNewsItem.title,
                                            xhnRmtNewsItem.titleTag?.tagColor,
                                            xhnRmtNewsItem.titleTag?.tagList,
                                            xhnRmtNewsItem.titleExtra
                                        )
                                    )

                                    // Applies the tag name, colour and list to the item itself,
                                    // next to the title built above.
                                    TagUtil.applyTags(
                                        this,
                                        xhnRmtNewsItem.titleTag?.tagName,
                                        xhnRmtNewsItem.titleTag?.tagColor,
                                        xhnRmtNewsItem.titleTag?.tagList,
                                        9,
                                        xhnRmtNewsItem.title,
                                        ""
                                    )
                                    // Sign-in is on only when the card's signInFlag is exactly 1;
                                    // the flag is card-wide, so every item in the card gets the
                                    // same value.
                                    signIn = cardData.signInFlag == 1
                                    reports = xhnRmtNewsItem.titleTag
                                    groupId = xhnRmtNewsItem.title

                                    // classId is turned into text with toString, so a missing
                                    // classId is stored as "null".
                                    setClassId(xhnRmtNewsItem.classId.toString())
                                    setClassCn(xhnRmtNewsItem.classCn ?: "")
                                    setPic(xhnRmtNewsItem.pic ?: "")
                                    setUrl(xhnRmtNewsItem.url ?: "")

                                    // A missing newsType is passed to fromValue as NORMAL's code.
                                    itemNewsType = NewsType.fromValue(xhnRmtNewsItem.newsType ?: NewsType.NORMAL.value)
                                    // The item router is created before the collection fields are
                                    // set, then patched by the apply block below.
                                    router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)
                                    collection_id = xhnRmtNewsItem.collectionId
                                    collection_url = xhnRmtNewsItem.collectionUrl
                                    collection_title = xhnRmtNewsItem.collectionTitle
                                    // A nested news view model is built only when classId is
                                    // present; for this style a missing classId leaves it null,
                                    // and the safe calls below then skip it.
                                    newsViewModel = xhnRmtNewsItem.classId?.let {
                                        // CollectionData is made from collection_id,
                                        // collection_title and collection_url as they stand here,
                                        // so the assignments just above must run first to pass
                                        // this item's values on.
                                        XhnRmtNewsListConverterUtil.createNewsViewModel(xhnRmtNewsItem, it, false, CollectionData(collection_id, collection_title, collection_url))
                                    }

                                    // The nested model's router comes from a separate createRouter
                                    // call and is given the same collection id, title and URL as
                                    // the item's own router below.
                                    newsViewModel?.router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)
                                    newsViewModel?.router?.collectionId = xhnRmtNewsItem.collectionId
                                    newsViewModel?.router?.collectionTitle = xhnRmtNewsItem.collectionTitle
                                    newsViewModel?.router?.collectionUrl = xhnRmtNewsItem.collectionUrl
                                    // The item's own router gets the collection fields too, so
                                    // both routers carry the same collection data.
                                    router.apply {
                                        collectionId = xhnRmtNewsItem.collectionId
                                        collectionUrl = xhnRmtNewsItem.collectionUrl
                                        collectionTitle = xhnRmtNewsItem.collectionTitle
                                    }
                                }

                                baseViewModelList.add(itemViewModel)
                            }
                        }
                        // The built list replaces data as a whole, in server order.
                        data = baseViewModelList
                    }
                }
            }

            "2" -> { //新-精选-小图模式
                // Small-picture variant: same setup as style "1", plus alternateLayout and each
                // item's extraInfo.
                jingXuanViewModel = JingXuanSmallViewModel().apply {
                    this.titleBuilder.append(value.moduleTitle)
                    this.composeTitle = buildAnnotatedString {
                        append(value.moduleTitle)
                    }

                    value.listCard?.let { cardData ->
                        ypic = cardData.ypic
                        id = MoshiUtils.moshi.adapter(List::class.java).toJson(cardData.idList) ?: ""
                        moduleDesc = cardData.moduleDesc

                        // alternateLayout is on only when the card's layoutFlag is exactly 1.
                        alternateLayout = cardData.layoutFlag == 1
                        showMore = value.showMore == true
                        val baseViewModelList = mutableListOf<JingXuanViewModel.JingXuanItemViewModel>()
                        val newsList = cardData.newsList
                        if (newsList != null) {
                            for (xhnRmtNewsItem in newsList) {
                                val itemViewModel = JingXuanViewModel.JingXuanItemViewModel().apply {
                                    // As in style "1", a missing newsId aborts the conversion.
                                    setNewsId(xhnRmtNewsItem.newsId!!)
                                    setTitle(
                                        TagUtil.buildTagTitle(
                                            xhnRmtNewsItem.titleTag?.tagName,
                                            xhnRmtNewsItem.title,
                                            xhnRmtNewsItem.titleTag?.tagColor,
                                            xhnRmtNewsItem.titleTag?.tagList,
                                            xhnRmtNewsItem.titleExtra
                                        )
                                    )

                                    // Unlike styles "1" and "5", applyTags is called here without
                                    // the last empty-string argument.
                                    TagUtil.applyTags(
                                        this,
                                        xhnRmtNewsItem.titleTag?.tagName,
                                        xhnRmtNewsItem.titleTag?.tagColor,
                                        xhnRmtNewsItem.titleTag?.tagList,
                                        9,
                                        xhnRmtNewsItem.title
                                    )
                                    reports = xhnRmtNewsItem.titleTag
                                    signIn = cardData.signInFlag == 1
                                    groupId = xhnRmtNewsItem.title
                                    setClassId(xhnRmtNewsItem.classId.toString())
                                    setClassCn(xhnRmtNewsItem.classCn ?: "")
                                    setPic(xhnRmtNewsItem.pic ?: "")
                                    setUrl(xhnRmtNewsItem.url ?: "")
                                    itemNewsType = NewsType.fromValue(xhnRmtNewsItem.newsType ?: NewsType.NORMAL.value)
                                    // Extra info is copied only in this style.
                                    extraInfo = xhnRmtNewsItem.extraInfo
                                    router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)

                                    // For this style the nested view model is used with non-null
                                    // assertions below, so every item needs a non-null classId and
                                    // a non-null result from createNewsViewModel.
                                    newsViewModel = xhnRmtNewsItem.classId?.let {
                                        XhnRmtNewsListConverterUtil.createNewsViewModel(xhnRmtNewsItem, it, false, CollectionData(collection_id, collection_title, collection_url))
                                    }
                                    // The collection fields are set on the nested model after it
                                    // is created, so they overwrite whatever it took from the
                                    // CollectionData passed in.
                                    newsViewModel!!.collection_id = xhnRmtNewsItem.collectionId
                                    newsViewModel!!.collection_title = xhnRmtNewsItem.collectionTitle
                                    newsViewModel!!.collection_url = xhnRmtNewsItem.collectionUrl

                                    // The nested model's router is replaced with a fresh one and
                                    // then given the item's collection data.
                                    newsViewModel!!.router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)
                                    newsViewModel!!.router.collectionId = xhnRmtNewsItem.collectionId
                                    newsViewModel!!.router.collectionTitle = xhnRmtNewsItem.collectionTitle
                                    newsViewModel!!.router.collectionUrl = xhnRmtNewsItem.collectionUrl

                                    // The item's own router gets the same collection id, URL and
                                    // title.
                                    router.apply {
                                        collectionId = xhnRmtNewsItem.collectionId
                                        collectionUrl = xhnRmtNewsItem.collectionUrl
                                        collectionTitle = xhnRmtNewsItem.collectionTitle
                                    }

                                }
                                baseViewModelList.add(itemViewModel)
                            }
                        }
                        data = baseViewModelList
                    }
                }
            }

            "5" -> {
                // Vertical variant: same setup as style "1", plus a vertical picture for each
                // item.
                jingXuanViewModel = JingXuanVerticalViewModel().apply {
                    this.titleBuilder.append(value.moduleTitle)
                    this.composeTitle = buildAnnotatedString {
                        append(value.moduleTitle)
                    }

                    value.listCard?.let { cardData ->
                        ypic = cardData.ypic
                        id = MoshiUtils.moshi.adapter(List::class.java).toJson(cardData.idList) ?: ""
                        moduleDesc = cardData.moduleDesc

                        showMore = value.showMore == true
                        val baseViewModelList = mutableListOf<JingXuanViewModel.JingXuanItemViewModel>()
                        val newsList = cardData.newsList
                        if (newsList != null) {
                            for (xhnRmtNewsItem in newsList) {
                                val itemViewModel = JingXuanViewModel.JingXuanItemViewModel().apply {
                                    // As in the other styles, a missing newsId aborts the
                                    // conversion.
                                    setNewsId(xhnRmtNewsItem.newsId!!)
                                    setTitle(
                                        TagUtil.buildTagTitle(
                                            xhnRmtNewsItem.titleTag?.tagName,
                                            xhnRmtNewsItem.title,
                                            xhnRmtNewsItem.titleTag?.tagColor,
                                            xhnRmtNewsItem.titleTag?.tagList,
                                            xhnRmtNewsItem.titleExtra
                                        )
                                    )

                                    TagUtil.applyTags(
                                        this,
                                        xhnRmtNewsItem.titleTag?.tagName,
                                        xhnRmtNewsItem.titleTag?.tagColor,
                                        xhnRmtNewsItem.titleTag?.tagList,
                                        9,
                                        xhnRmtNewsItem.title,
                                        ""
                                    )
                                    reports = xhnRmtNewsItem.titleTag
                                    groupId = xhnRmtNewsItem.title
                                    signIn = cardData.signInFlag == 1

                                    setClassId(xhnRmtNewsItem.classId.toString())
                                    setClassCn(xhnRmtNewsItem.classCn ?: "")
                                    setPic(xhnRmtNewsItem.pic ?: "")
                                    setUrl(xhnRmtNewsItem.url ?: "")
                                    // The vertical picture is used only by this style; a missing
                                    // one becomes an empty string.
                                    setVerticalPic(xhnRmtNewsItem.verticalPic ?: "")
                                    itemNewsType = NewsType.fromValue(xhnRmtNewsItem.newsType ?: NewsType.NORMAL.value)
                                    router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)

                                    // As in style "2", the nested model is used with non-null
                                    // assertions, so each item needs a classId and a non-null
                                    // createNewsViewModel result.
                                    newsViewModel = xhnRmtNewsItem.classId?.let {
                                        XhnRmtNewsListConverterUtil.createNewsViewModel(xhnRmtNewsItem, it, false, CollectionData(collection_id, collection_title, collection_url))
                                    }
                                    // Collection title and URL go onto the nested model first; its
                                    // collection id is assigned last, after the routers.
                                    newsViewModel!!.collection_title = xhnRmtNewsItem.collectionTitle
                                    newsViewModel!!.collection_url = xhnRmtNewsItem.collectionUrl
                                    // The nested model's router is replaced with a fresh one and
                                    // given the item's collection data, matching the item's own
                                    // router below.
                                    newsViewModel!!.router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)
                                    newsViewModel!!.router.collectionId = xhnRmtNewsItem.collectionId
                                    newsViewModel!!.router.collectionTitle = xhnRmtNewsItem.collectionTitle
                                    newsViewModel!!.router.collectionUrl = xhnRmtNewsItem.collectionUrl
                                    router.apply {
                                        collectionId = xhnRmtNewsItem.collectionId
                                        collectionUrl = xhnRmtNewsItem.collectionUrl
                                        collectionTitle = xhnRmtNewsItem.collectionTitle
                                    }
                                    // Setting the collection id here, after the router work,
                                    // leaves the nested model holding the same id as both routers.
                                    newsViewModel!!.collection_id = xhnRmtNewsItem.collectionId
                                }

                                baseViewModelList.add(itemViewModel)
                            }
                        }
                        // The built list replaces data, in server order.
                        data = baseViewModelList
                    }
                }

            }
        }

        // Null when the style matched none of the three cases.
        return jingXuanViewModel
    }


    /**
     * Builds the headline model used when the isBenShiPin resource is false. It returns null for a
     * null or empty news list, so convertModules adds nothing. Title and subtitle replace the
     * model's defaults only when non-empty. Each news item becomes a GcdtItemViewModel with a
     * title, a router and its Gson JSON text. Every newsId is also appended to the module-level
     * router's newsIds.
     */
    fun createGcdtModel(value: HeXinYaoWenData): GcdtViewModel? {
        val gcdtViewModel = GcdtViewModel()
        // A fresh router is set before the empty check, so the newsIds loop below can assert it is
        // non-null.
        gcdtViewModel.router = BaseRouter()
        val news = value.newsList
        if (news.isNullOrEmpty()) {
            return null
        } else {
            // An empty or null title leaves the model's own default title in place; the subtitle
            // below works the same way.
            if (!TextUtils.isEmpty(value.title)) {
                gcdtViewModel.moduleTitle = value.title
            }
            if (!TextUtils.isEmpty(value.subTitle)) {
                gcdtViewModel.moduleSubTitle = value.subTitle
            }

            // Items are collected first and put into the model in one step after the loop.
            val itemViewModels = mutableListOf<GcdtItemViewModel>()
            for (xhnRmtNewsItem in news) {
                val itemViewModel = GcdtItemViewModel()
                itemViewModel.newsTitle = xhnRmtNewsItem.title

                itemViewModel.router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)
                // The full news item is kept as Gson JSON text next to its router.
                itemViewModel.newsListString = GsonUtils.toJson(xhnRmtNewsItem)

                itemViewModels.add(itemViewModel)
                // Each item appends a semicolon and its newsId to the text the fresh router
                // started with, so ids 7 and 9 add ";7;9" in list order.
                gcdtViewModel.router!!.newsIds = gcdtViewModel.router!!.newsIds + ";" + xhnRmtNewsItem.newsId
            }
            // Clearing before addAll leaves the model holding only the items of this call.
            gcdtViewModel.getData().clear()
            gcdtViewModel.getData().addAll(itemViewModels)
            return gcdtViewModel
        }
    }


    /**
     * Builds the editor-pick model from a news list; a null or empty list returns null. Null
     * entries are skipped. Each remaining item becomes a banner item with a tagged title, picture,
     * class name, summary, router and Gson JSON text. Its newsId is appended to the module
     * router's newsIds in the same ";id" form as createGcdtModel.
     */
    fun createEditorModel(
        value: List<XhnRmtNewsItem>?
    ): EditorViewModel? {
        val editorViewModel = EditorViewModel()
        // The router is set before the empty check so the loop can assert it is non-null when
        // appending ids.
        editorViewModel.router = BaseRouter()
        if (value.isNullOrEmpty()) {
            return null
        } else {
            value.forEach {
                it?.let {
                    val editorBannerItemViewModel = EditorBannerItemViewModel()
                    editorBannerItemViewModel.bannerTitle = TagUtil.buildTagTitle(
                        it.titleTag?.tagName,
                        it.title,
                        it.titleTag?.tagColor,
                        it.titleTag?.tagList
                    )
                    // The same picture value is used as both the banner picture and ypic.
                    editorBannerItemViewModel.bannerPic = it.pic
                    editorBannerItemViewModel.ypic = editorBannerItemViewModel.bannerPic
                    // newsTypeString is filled with the item's newsId, not its news type.
                    editorBannerItemViewModel.newsTypeString = it.newsId
                    editorBannerItemViewModel.bannerClassCn = it.classCn
                    editorBannerItemViewModel.bannerSummary = it.summary

                    editorBannerItemViewModel.router = XhnRmtNewsListConverterUtil.createRouter(it)
                    editorBannerItemViewModel.newsListString = GsonUtils.toJson(it)

                    editorViewModel.itemList.add(editorBannerItemViewModel)
                    // Appends ";" and the newsId to the existing text, so ids 3 and 5 add ";3;5"
                    // in list order.
                    editorViewModel.router!!.newsIds = editorViewModel.router!!.newsIds + ";" + it.newsId
                }
            }
            return editorViewModel
        }
    }

    /**
     * Builds the headline model used when the isBenShiPin resource is true, with the same steps as
     * createGcdtModel but with a BenReBangViewModel as the outer model. The items are still
     * GcdtItemViewModel entries, and a null or empty news list returns null.
     */
    fun createBenReBangModel(value: HeXinYaoWenData): BenReBangViewModel? {
        val benReBangViewModel = BenReBangViewModel()
        // The router exists before the empty check so the loop can append to its newsIds with
        // non-null assertions.
        benReBangViewModel.router = BaseRouter()
        val news = value.newsList
        if (news.isNullOrEmpty()) {
            return null
        } else {
            // Title and subtitle replace the model's defaults only when non-empty.
            if (!TextUtils.isEmpty(value.title)) {
                benReBangViewModel.moduleTitle = value.title
            }
            if (!TextUtils.isEmpty(value.subTitle)) {
                benReBangViewModel.moduleSubTitle = value.subTitle
            }

            val itemViewModels = mutableListOf<GcdtItemViewModel>()
            for (xhnRmtNewsItem in news) {
                val itemViewModel = GcdtItemViewModel()
                itemViewModel.newsTitle = xhnRmtNewsItem.title

                itemViewModel.router = XhnRmtNewsListConverterUtil.createRouter(xhnRmtNewsItem)
                itemViewModel.newsListString = GsonUtils.toJson(xhnRmtNewsItem)

                itemViewModels.add(itemViewModel)
                // Each item appends ";" plus its newsId, in list order, to whatever newsIds the
                // fresh router started with.
                benReBangViewModel.router!!.newsIds = benReBangViewModel.router!!.newsIds + ";" + xhnRmtNewsItem.newsId
            }
            // Clearing before addAll leaves only this call's items in the model.
            benReBangViewModel.getData().clear()
            benReBangViewModel.getData().addAll(itemViewModels)
            return benReBangViewModel
        }
    }

}
