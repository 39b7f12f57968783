package cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** One reporter of the reporter list, as the back end gives it; [status] is "1" when followed. */
class ReporterItemViewModel {
    var id = ""
    var name = ""
    var avatar = ""
    var description = ""
    private var isFollow = "0"

    @delegate:Transient
    val status: State<String> by lazy { mutableStateOf(isFollow) }
}
