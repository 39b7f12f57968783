/*
 * Builds one Moshi with default adapters for the whole process to share.
 */
package cn.com.elrotor.composebase.moshi

import com.squareup.moshi.Moshi

/** The app's shared Moshi instance. */
object MoshiUtils {
    val moshi: Moshi = Moshi.Builder().build()
}
