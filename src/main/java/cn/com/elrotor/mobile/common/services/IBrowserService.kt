/*
 * Contract for whatever opens web pages; SPIInstance loads its implementation.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/** The browser service: opens a web page. */
interface IBrowserService {
    fun open(context: Context?, url: String?)
}
