/*
 * Lists reading-task titles. onCreate builds the presenter with its own NetModel and YHandler,
 * attaches this view and loads the items. When the items come back null, ReadTaskTipsDialog is
 * shown instead, and its btn1 retries the load.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.widget.ArrayAdapter
import com.ralreza.library.base.YHandler
import com.ralreza.news.muxingyd.R
import com.ralreza.prototype.data.proto.*
import com.ralreza.prototype.network.NetModel

class ReadTaskFragment : ListFragment(), ReadTaskContact.View {
    private lateinit var presenter: ReadTaskPresenter

    companion object {
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ReadTaskPresenter(NetModel(getString(R.string.base_url)), YHandler())
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        // The dialog callback gets the clicked view. Only btn1 starts another getItems, and any
        // other button only dismisses.
        if (items == null) return ReadTaskTipsDialog.show(fragmentManager) { if (it.id == R.id.btn1) presenter.getItems() }
        // Each successful load replaces the adapter wholesale.
        listAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.map { it.title })
    }

    override fun onDestroy() {
        // The presenter is detached first so that late results find no callback.
        presenter.detach()
        super.onDestroy()
    }
}
