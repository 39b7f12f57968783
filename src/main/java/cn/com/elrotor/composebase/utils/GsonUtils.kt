/*
 * Shares one Gson whose exclusion strategy drops every class, and every field declared with a
 * type, from an androidx.compose package. This keeps Compose state held by view models out of the
 * JSON in both directions. All three helpers use this single instance.
 */
package cn.com.elrotor.composebase.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

/** JSON through Gson, leaving out the Compose state fields that view models hold. */
object GsonUtils {
    private val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = shouldSkipClass(f.declaredClass)

        // Matched by name prefix, so for example a MutableState field is skipped.
        override fun shouldSkipClass(clazz: Class<*>) = clazz.name.startsWith("androidx.compose.")
    }).create()

    @JvmStatic
    fun toJson(src: Any?): String = gson.toJson(src)

    @JvmStatic
    fun <T> fromJsonWithExclude(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    /** The items of a JSON array (none for null). */
    fun <T> fromJsonList(data: JsonElement?, cls: Class<T>): List<T> = data?.asJsonArray?.map { gson.fromJson(it, cls) }.orEmpty()
}
