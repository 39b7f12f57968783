package cn.com.elrotor.mobile.common.services

/** The video service: opens the short-video detail screen. */
interface IVideoService {
    /** Opens the detail screen with [json], a BenVideoDetailParams in JSON. */
    fun gotoVideoDetail(json: String)
}
