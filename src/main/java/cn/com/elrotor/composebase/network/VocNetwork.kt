/*
 * Sends back-end requests through one shared OkHttp client and hands answers back on the main
 * thread. call joins the api_base_url resource with the path and query parameters, then reads the
 * body's code, message and data. Code 200 passes data to onSuccess; other codes and network errors
 * go to onFail.
 */
package cn.com.elrotor.composebase.network

import android.os.Handler
import android.os.Looper
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.velvinix.gbs.GbsInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/** The app's one OkHttp client, calling the back end at the api_base_url setting. */
object VocNetwork {
    val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(GbsInterceptor()).build() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Calls [path] with [params] (a POST when [post]) and hands the answer's `data` to [onSuccess],
     * or the failed answer to [onFail], on the main thread.
     */
    fun call(
        path: String,
        params: Map<String, String?>,
        post: Boolean = false,
        onFail: (VocBaseResponse) -> Unit,
        onSuccess: (JsonElement?) -> Unit
    ) {
        // ComposeBaseApplication.onCreate must have run; before that appContext is null and !!
        // throws.
        val base = ComposeBaseApplication.appContext!!.getString(R.string.api_base_url)
        val url = (base + path).toHttpUrl().newBuilder()
        // Null values are left out. Even a POST sends every parameter in the URL, with an empty
        // body.
        params.forEach { (key, value) -> if (value != null) url.addQueryParameter(key, value) }
        val request = Request.Builder().url(url.build())
        if (post) request.post(ByteArray(0).toRequestBody())
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onFail(VocBaseResponse(-1, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val json = response.use { runCatching { JsonParser.parseString(it.body?.string()).asJsonObject }.getOrNull() }
                // The body's code wins over the HTTP status: HTTP 200 with code 500 fails with
                // 500. A body that is not a JSON object falls back to the HTTP status, so a plain
                // 200 succeeds with null data.
                val code = json?.get("code")?.asInt ?: response.code
                mainHandler.post {
                    if (code == 200) onSuccess(json?.get("data"))
                    else onFail(VocBaseResponse(code, json?.get("message")?.asString ?: response.message))
                }
            }
        })
    }
}
