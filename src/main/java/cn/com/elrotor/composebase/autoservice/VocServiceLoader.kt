/*
 * Returns the first registered implementation, found through the interface's own class loader, or
 * null when none exists.
 */
package cn.com.elrotor.composebase.autoservice

import java.util.ServiceLoader

/** Finds the implementation of a service interface registered in META-INF/services. */
object VocServiceLoader {
    @JvmStatic
    fun <T> load(c: Class<T>): T? = ServiceLoader.load(c, c.classLoader).firstOrNull()
}
