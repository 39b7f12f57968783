package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtCollectionVideoData
import com.google.gson.reflect.TypeToken

/** Looks up the collection of video [newsId] on the back end: answers its id, or "" when the video is in none; keeps its title in [collectionTitle]. */
class VideoCollectionModelForXhnRmt(
    listener: IBaseModelListener<String>,
    private val newsId: String,
    classId: String
) : MvvmBaseModel<List<XhnRmtCollectionVideoData>, String>(listener) {
    /** The title of the collection that the last load found, or "". */
    var collectionTitle = ""
        private set

    override fun load() = fetch("video/collection", mapOf("news_id" to newsId), object : TypeToken<List<XhnRmtCollectionVideoData>>() {}.type) {
        val collection = it.firstOrNull()?.collectionVideo?.takeIf { video -> video.inCollection == true }?.collectionData
        collectionTitle = collection?.title.orEmpty()
        collection?.id.orEmpty()
    }
}
