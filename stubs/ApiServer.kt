// Stand-in for the app's API server (outside code): a localhost server that answers in NetModel's wire form
// (an int code, a UTF message, the protobuf data) from the reading items its caller gives it.
package stubs

import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.sun.net.httpserver.HttpServer
import java.io.DataOutputStream
import java.net.InetSocketAddress

class ApiServer(items: List<ReadingItem> = listOf()) {
    private val server = HttpServer.create(InetSocketAddress("localhost", 18080), 0)

    init {
        server.createContext("/") { exchange ->
            val data = when (exchange.requestURI.path) {
                "/reading/getItems" -> ReadingItem.ReadingItemList.newBuilder().addAllItem(items).build()
                else -> null
            }
            exchange.sendResponseHeaders(200, 0)
            DataOutputStream(exchange.responseBody).use {
                it.writeInt(1)
                it.writeUTF("ok")
                data?.writeTo(it)
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
