/*
 * Analytics contract with a helper that builds event parameters.
 */
package cn.com.elrotor.mobile.common.services

import android.util.Pair

/** The analytics service: records named events with their parameters. */
interface IMonitorService {
    fun onEvent(name: String, params: Map<String, String>)

    /**
     * On a repeated key the later pair wins, so ("a","1") then ("a","2") gives {a=2}.
     */
    fun buildParams(vararg pairs: Pair<String, String>): Map<String, String> = pairs.associate { it.first to it.second }
}
