package cn.com.elrotor.splash.mainpage.utils

/** The main page's tabs. */
enum class XhnCloudTabId { News, ShiTing, ZhengWu, Service, WenZheng, My }

/** Each tab's lottie icon, a file in assets. */
val tabLottieFiles: MutableMap<XhnCloudTabId, String> = mutableMapOf()

private val icons: MutableMap<XhnCloudTabId, Int> = mutableMapOf()

/** Each tab's still icon, a drawable id, where a tab has no lottie icon. */
fun tabIcons(): MutableMap<XhnCloudTabId, Int> = icons
