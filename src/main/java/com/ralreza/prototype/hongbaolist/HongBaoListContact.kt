/*
 * Pairs a view and a presenter for a hongbao group: the presenter's getList, getLeast and qiang
 * requests each report back through a matching view callback, which takes a result or an
 * exception.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse

interface HongBaoListContact {

    interface View : BaseView<Presenter> {

        fun onGetList(append: Boolean, hongBaoList: List<HongBao>?, e: Exception?)

        fun onGetLeastHongBao(hongBao: HongBao?, e: Exception?)

        fun onQiangResult(response: QiangHongBaoResponse?, e: Exception?)
    }

    interface Presenter : BasePresenter<View> {
        fun getList(groupId: Int, refresh: Boolean): Int

        fun getLeast(groupId: Int, leastId: Int): Int

        fun qiang(hongbaoId: Int): Int

    }
}
