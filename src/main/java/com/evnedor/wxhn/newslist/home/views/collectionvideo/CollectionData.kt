package com.evnedor.wxhn.newslist.home.views.collectionvideo

/** The collection a news item belongs to. */
data class CollectionData(val id: String?, val title: String?, val url: String?)
