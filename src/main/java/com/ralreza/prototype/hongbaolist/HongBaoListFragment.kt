package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.support.v4.app.ListFragment
import com.ralreza.prototype.data.proto.RouteProto
import java.io.Serializable

class HongBaoListFragment : ListFragment() {
    companion object {
        const val ARG_HONGBAO_GROUP = "arg_hongbao_group"

        fun newInstance(route: RouteProto.Route?, group: Serializable?) =
            HongBaoListFragment().apply { arguments = Bundle().apply { putSerializable(ARG_HONGBAO_GROUP, group) } }
    }
}
