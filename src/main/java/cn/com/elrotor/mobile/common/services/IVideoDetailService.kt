package cn.com.elrotor.mobile.common.services

/** The video detail service: opens the full-screen video feed. */
interface IVideoDetailService {
    /** Opens the feed with [json], a BenVideoDetailParams in JSON. */
    fun open(json: String)
}
