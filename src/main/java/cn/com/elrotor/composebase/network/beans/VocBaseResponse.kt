package cn.com.elrotor.composebase.network.beans

/** The envelope of every back-end answer; on failure only code and message count. */
open class VocBaseResponse(var code: Int = 0, var message: String? = null)
