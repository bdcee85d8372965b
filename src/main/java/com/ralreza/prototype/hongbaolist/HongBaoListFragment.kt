/*
 * Shows the titles of one hongbao group's list. onCreate builds a presenter with its own NetModel
 * and YHandler, attaches this view, and requests page 1 of the group decoded from the arguments.
 * The presenter delivers results on the main thread to onGetList. onDestroy detaches the presenter
 * before the fragment goes away.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.widget.*
import com.ralreza.library.base.YHandler
import com.ralreza.news.muxingyd.R
import com.ralreza.prototype.data.proto.HongBaoProto.*
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.network.NetModel
import java.io.Serializable

class HongBaoListFragment : ListFragment(), HongBaoListContact.View {
    private lateinit var presenter: HongBaoListPresenter
    private lateinit var adapter: ArrayAdapter<String>

    companion object {
        const val ARG_HONGBAO_GROUP = "arg_hongbao_group"

        // group must be a ByteArray holding an encoded HongBaoGroup, because onCreate casts the
        // argument back to ByteArray and parses it.
        fun newInstance(route: RouteProto.Route?, group: Serializable?) =
            HongBaoListFragment().apply { arguments = Bundle().apply { putSerializable(ARG_HONGBAO_GROUP, group) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1)
        listAdapter = adapter
        presenter = HongBaoListPresenter(NetModel(getString(R.string.base_url)), YHandler())
        presenter.attach(this)
        // refresh = true makes the presenter reset its page to 1, and the result replaces the list
        // instead of extending it.
        presenter.getList(HongBaoGroup.parseFrom(arguments.getSerializable(ARG_HONGBAO_GROUP) as ByteArray).id, true)
    }

    override fun onGetList(append: Boolean, hongBaoList: List<HongBao>?, e: Exception?) {
        // A null list means the request failed, so the exception's message is shown and the
        // adapter is left as it was.
        if (hongBaoList == null) return Toast.makeText(activity, e?.message, Toast.LENGTH_SHORT).show()
        // The presenter passes append = !refresh, so a refresh clears the old titles before adding
        // the new ones.
        if (!append) adapter.clear()
        adapter.addAll(hongBaoList.map { it.title })
    }

    override fun onGetLeastHongBao(hongBao: HongBao?, e: Exception?) {}

    override fun onQiangResult(response: QiangHongBaoResponse?, e: Exception?) {}

    override fun onDestroy() {
        // Detaching first clears the handler's callbacks, so results that arrive later reach no
        // view.
        presenter.detach()
        super.onDestroy()
    }
}
