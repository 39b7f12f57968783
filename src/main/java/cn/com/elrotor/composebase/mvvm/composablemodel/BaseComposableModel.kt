/*
 * Carries per-item state that CommonListComposable writes and item composables read: screen
 * lifecycle, list scrolling, visible share and whether the item is the most visible of its class.
 * All fields but willRemoveAfterRefreshed are Compose state, so writes recompose readers.
 * @Transient keeps every field out of Gson's and Moshi's conversion.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/** Base of every list item model: the list keeps its screen, scroll and visibility state here. */
open class BaseComposableModel {
    @Transient
    val composableStatus: MutableState<ComposableStatus> = mutableStateOf(ComposableStatus.ON_RESUMED)
    @Transient
    private val listScrollStatus: MutableState<ListScrollStatus> = mutableStateOf(ListScrollStatus.STOPPED)
    @Transient
    private val firstMaxVisibleItemOfThisType: MutableState<Boolean> = mutableStateOf(false)
    @Transient
    val visibleRatio = mutableFloatStateOf(0f)
    @Transient
    var willRemoveAfterRefreshed = false

    fun isListScrollInProgress(): MutableState<ListScrollStatus> = listScrollStatus

    fun isFirstMaxVisibleItemOfThisType(): MutableState<Boolean> = firstMaxVisibleItemOfThisType
}
