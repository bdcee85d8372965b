/*
 * Handler on the main looper that passes every message it receives, in registration order, to each
 * added Callback; sendMessage(what, obj) wraps obtainMessage.
 */
package com.ralreza.library.base

import android.os.*

class YHandler : Handler(Looper.getMainLooper()) {
    interface Callback {
        fun handleMessage(msg: Message)
    }

    private val callbacks = ArrayList<Callback>()

    fun addCallback(callback: Callback) = callbacks.add(callback)

    fun removeCallbacks() = callbacks.clear()

    fun sendMessage(what: Int, obj: Any?) {
        sendMessage(obtainMessage(what, obj))
    }

    override fun handleMessage(msg: Message) = callbacks.forEach { it.handleMessage(msg) }
}
