/*
 * Contract for turning an app link string into navigation; the context may be null.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/** The scheme service: handles an app link such as xhnscheme://jumpTab?id=3&page=0. */
interface ISchemeService {
    fun handleScheme(context: Context?, scheme: String)
}
