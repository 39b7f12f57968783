/*
 * Sends a JSON POST through the app's shared VocNetwork client to a JDK HttpServer that answers
 * with "got " plus the body. It then expects GbsQueue.QUEUE to hold exactly one entry with the
 * method, the full URL including its query, and both bodies. The caller must still read the
 * complete response.
 */
package com.velvinix.gbs

import cn.com.elrotor.composebase.network.VocNetwork
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class GbsInterceptorTest {
    @Test
    fun queuesMethodUrlAndBothBodiesAndLeavesTheResponseWhole() {
        // Port 0 asks the system for a free port, which is read back below through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { ex ->
            val answer = "got " + ex.requestBody.readBytes().decodeToString()
            ex.sendResponseHeaders(200, answer.length.toLong())
            ex.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        try {
            // The queue is global, so entries from earlier calls are cleared before counting.
            GbsQueue.QUEUE.clear()
            val url = "http://127.0.0.1:${server.address.port}/echo?id=7"
            val client = VocNetwork.client
            val request = Request.Builder().url(url).post("{\"a\":1}".toRequestBody("application/json".toMediaType())).build()
            val body = client.newCall(request).execute().use { it.body!!.string() }

            assertEquals("got {\"a\":1}", body)
            assertEquals(1, GbsQueue.QUEUE.size)
            val param = GbsQueue.QUEUE.poll()!!
            assertEquals("POST", param.method)
            assertEquals(url, param.url)
            assertEquals("{\"a\":1}", param.requestBody)
            assertEquals("got {\"a\":1}", param.responseBody)
        } finally {
            server.stop(0)
        }
    }
}
