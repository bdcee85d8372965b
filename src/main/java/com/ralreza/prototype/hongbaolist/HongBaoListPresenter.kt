/*
 * Turns view requests into NetModel calls and hands the results back on the main thread. Each
 * Callback parses the reply on the NetModel worker thread and wraps delivery in a Runnable. That
 * Runnable travels through the YHandler to handleMessage, which runs it. attach must come first,
 * because it registers the presenter on the handler.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.HongBaoProto.*
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.network.*

class HongBaoListPresenter(val netModel: NetModel, val lHandler: YHandler) : HongBaoListContact.Presenter {
    private var view: HongBaoListContact.View? = null
    private var page = 0

    // A code of 1 counts as success and the payload is parsed. Any other code goes through
    // onFailure, so code 3 with "busy" reaches the view as (null, ApiException(3, "busy")).
    inner class Callback<T>(val parse: (ByteArray) -> T, val deliver: HongBaoListContact.View.(T?, Exception?) -> Unit) : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) =
            if (code == 1) post(parse(data!!), null) else onFailure(ApiException(code, msg))

        override fun onFailure(e: Exception) = post(null, e)

        /**
         * The message is sent with what 0. handleMessage ignores what and runs obj, so every
         * message on this handler must carry a Runnable.
         */
        private fun post(data: T?, e: Exception?) = lHandler.sendMessage(0, Runnable { view?.deliver(data, e) })
    }

    override fun attach(view: HongBaoListContact.View) {
        this.view = view
        // Without this registration, handleMessage is never called and no result reaches the view.
        lHandler.addCallback(this)
    }

    override fun getList(groupId: Int, refresh: Boolean): Int {
        // Refresh sets page to 1. Each later call adds one, giving 2, then 3.
        page = if (refresh) 1 else page + 1
        return netModel.request("hongbao/getList", mapOf("groupId" to groupId, "page" to page),
            Callback({ HongBao.HongBaoList.parseFrom(it).itemList }) { list, e -> onGetList(!refresh, list, e) })
    }

    // An empty payload parses to null, so the view gets (null, null) rather than an error.
    override fun getLeast(groupId: Int, leastId: Int) = netModel.request("hongbao/getLeast", mapOf("groupId" to groupId, "leastId" to leastId),
        Callback({ if (it.isEmpty()) null else HongBao.parseFrom(it) }, HongBaoListContact.View::onGetLeastHongBao))

    override fun qiang(hongbaoId: Int) = netModel.request("hongbao/qiang", mapOf("hongbaoId" to hongbaoId),
        Callback({ QiangHongBaoResponse.parseFrom(it) }, HongBaoListContact.View::onQiangResult))

    override fun handleMessage(msg: Message) = (msg.obj as Runnable).run()

    // Clears every callback on the handler. Each fragment here builds its own YHandler, so only
    // this presenter is removed.
    override fun detach() = lHandler.removeCallbacks()
}
