package cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName

/** A reporter's profile on the reporter home page, as the back end gives it; one follow state under both its names. */
class ReporterHomeDetailViewModel {
    @SerializedName("id")
    var reporterId = ""
    @SerializedName("name")
    var reporterName = ""
    @SerializedName("avatar")
    var reporterAvatar = ""
    var description = ""
    var keyword = ""
    var shareUrl = ""
    private var isFollow = "0"

    @delegate:Transient
    val isFocused: MutableState<Boolean> by lazy { mutableStateOf(isFollow == "1") }
    val followState: State<Boolean> get() = isFocused
    val headName: String get() = reporterName
    val headImgUrl: String get() = reporterAvatar
}
