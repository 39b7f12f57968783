/*
 * Holds a numbered list card and its rows. Each row carries its own cardType and position
 * alongside the card's fields.
 */
package com.evnedor.wxhn.newslist.home.views.listcard

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** A numbered list card (cardType 28: the last 24 hours; 32: the user's city), its title and rows. */
class ListcardViewModel : BaseViewModel() {
    var titlePictureUrl: String? = null
    var cardType = 0
    var cardTitle: String? = null
    val itemList = mutableListOf<ListcardItemViewModel>()
    var cityName: String? = null
    /**
     * Unlike the other fields, the subtitle is LiveData, so an observer is told when a subtitle is
     * set after the card is built.
     */
    val subTitleLiveData = MutableLiveData<String>()
}

/** One numbered row of a list card. */
class ListcardItemViewModel : BaseViewModel() {
    var position = 0
    var cardType = 0
    var titleText: AnnotatedString? = null
}
