// Stand-in for the app's API server: answers on localhost in NetModel's wire form from what its caller gives it.
package stubs

import com.ralreza.prototype.data.proto.HongBaoProto.*
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.sun.net.httpserver.HttpServer
import java.io.DataOutputStream
import java.net.InetSocketAddress

class ApiServer(items: List<ReadingItem>, hongBaos: Map<Int, List<HongBao>>) {
    private val server = HttpServer.create(InetSocketAddress("localhost", 18080), 0)

    init {
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=").toIntOrNull() }
            val data = when (exchange.requestURI.path) {
                "/reading/getItems" -> ReadingItem.ReadingItemList.newBuilder().addAllItem(items).build()
                else -> HongBao.HongBaoList.newBuilder()
                    .addAllItem(hongBaos[query["groupId"]].orEmpty().sortedByDescending { it.id }.drop(query["page"]!! * 10 - 10).take(10)).build()
            }
            exchange.sendResponseHeaders(200, 0)
            DataOutputStream(exchange.responseBody).use {
                it.writeInt(1)
                it.writeUTF("ok")
                data.writeTo(it)
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
