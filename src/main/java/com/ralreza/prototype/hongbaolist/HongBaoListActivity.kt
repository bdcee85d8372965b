/*
 * Opens a screen that hosts a HongBaoListFragment for one hongbao group. start packs the group,
 * and the base route when present, into intent extras as byte arrays. onCreate hands the route and
 * the group extra to a new fragment.
 */
package com.ralreza.prototype.hongbaolist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class HongBaoListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, not when the activity is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            addFragment(HongBaoListFragment.newInstance(route, intent.getSerializableExtra(HongBaoListFragment.ARG_HONGBAO_GROUP)))
        }
    }

    companion object {

        fun start(context: Context, baseRoute: RouteProto.Route?, group: HongBaoProto.HongBaoGroup) {
            context.startActivity(Intent(context, HongBaoListActivity::class.java).apply {
                putExtra(HongBaoListFragment.ARG_HONGBAO_GROUP, group.toByteArray())
                if (baseRoute != null)
                    putExtra("arg_base_route", baseRoute.toByteArray())
            })
        }
    }
}
