/*
 * Receives the result of a model load and reflects whether a video belongs to a collection into
 * two shared Compose states. Only the first list item is examined: when its collection flag is
 * set, the collection id and title are copied into the states. Otherwise, including on an empty
 * list or a failed load, both states are reset to empty strings.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.compose.runtime.MutableState
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtCollectionVideoData

class CheckVideoCollectionListener(
    private val idState: MutableState<String>,
    private val titleState: MutableState<String>
) : IBaseModelListener<List<XhnRmtCollectionVideoData>> {
    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: List<XhnRmtCollectionVideoData>?,
        vararg pageResult: PagingResult?
    ) {
        if (data.isNullOrEmpty()) {
            titleState.value = ""
            idState.value = ""
        } else {
            // Comparing with == true treats a null collectionVideo or null flag the same as false,
            // so both fall through to the reset branch.
            if (data[0].collectionVideo?.inCollection == true) {
                idState.value = data[0].collectionVideo?.collectionData?.id.toString()
                titleState.value = data[0].collectionVideo?.collectionData?.title.toString()
            } else {
                titleState.value = ""
                idState.value = ""
            }
        }
    }

    /**
     * A failed load clears both states as well, so a title set by an earlier successful load does
     * not remain.
     */
    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        errorBean: VocBaseResponse?,
        vararg pageResult: PagingResult?
    ) {
        titleState.value = ""
        idState.value = ""
    }
}
