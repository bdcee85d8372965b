/*
 * Runs each GET on a new thread and reads the reply as an int code, a UTF string and the remaining
 * bytes. The callback runs on that worker thread, and request returns a counter at once.
 */
package com.ralreza.prototype.network

import java.io.DataInputStream
import java.net.URL
import kotlin.concurrent.thread

class NetModel(private val baseUrl: String) {
    private var requestId = 0

    fun request(path: String, params: Map<String, Any>?, callback: NetCallback): Int {
        // Entries print as key=value, so {groupId=7, page=1} gives path?groupId=7&page=1.
        val url = baseUrl + path + (params?.entries?.joinToString("&", "?") ?: "")
        thread {
            try {
                DataInputStream(URL(url).openStream()).use { callback.onSuccess(it.readInt(), it.readUTF(), it.readBytes(), url) }
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
        return ++requestId
    }
}
