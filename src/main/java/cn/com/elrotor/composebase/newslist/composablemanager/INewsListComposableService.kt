/*
 * Lets each item type plug its drawing into CommonListComposable. Implementations registered for
 * ServiceLoader are collected once into a map by type, which is matched against each item's class
 * name.
 */
package cn.com.elrotor.composebase.newslist.composablemanager

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Draws the list items of one type; each is registered for ServiceLoader under this interface. */
interface INewsListComposableService<T> {
    /** The class name of the items this draws. */
    val type: String
    val content: @Composable (T) -> Unit
    val backgroundColor: Color get() = Color.Unspecified
    val handleOnDestroy: Boolean get() = false
    val textColor: Color get() = Color.Unspecified

    fun logTitle(item: T) {}

    fun initViewModel(item: T) {}

    fun isFullLine(): Boolean = false

    fun playVideo(item: T) {}

    companion object {
        /** Every registered service, by the item type it draws. */
        val services: Map<String, INewsListComposableService<Any>> by lazy {
            // Unchecked: each service's content must accept items of the class its type names, and
            // for a repeated type the last one loaded wins.
            @Suppress("UNCHECKED_CAST")
            java.util.ServiceLoader.load(INewsListComposableService::class.java, INewsListComposableService::class.java.classLoader)
                .associateBy { it.type } as Map<String, INewsListComposableService<Any>>
        }
    }
}
