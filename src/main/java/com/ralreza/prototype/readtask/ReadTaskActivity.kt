/*
 * Screen that hosts the reading-task fragment; start launches it and packs an optional route into
 * the intent as protobuf bytes.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context?, route: RouteProto.Route?) {
            // A null context makes start return without launching anything.
            val intent = Intent(context ?: return, ReadTaskActivity::class.java)
            route?.let {
                intent.putExtra("arg_base_route", it.toByteArray())
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the restored fragment already exists and
        // is not added twice.
        if (savedInstanceState == null) {
            addFragment(ReadTaskFragment.newInstance(route))
        }
    }
}
