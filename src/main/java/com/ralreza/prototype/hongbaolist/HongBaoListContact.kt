package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse

interface HongBaoListContact {

    interface View : BaseView<com.ralreza.prototype.hongbaolist.HongBaoListContact.Presenter> {

        /**
         * append separates adding a page from replacing the list; hongBaoList and e are both
         * nullable, so check both.
         */
        fun onGetLList(append: Boolean, hongBaoList: List<HongBao>?, e: Exception?)

        fun onGetLeastHongBao(hongBao: HongBao?, e: Exception?)

        fun onQiangResult(response: QiangHongBaoResponse?, e: Exception?)
    }

    interface Presenter : BasePresenter<com.ralreza.prototype.hongbaolist.HongBaoListContact.View> {
        fun getList(groupId: kotlin.Int, refresh: Boolean): kotlin.Int

        fun getLeast(groupId: kotlin.Int, leastId: kotlin.Int): kotlin.Int

        fun qiang(hongbaoId: kotlin.Int): kotlin.Int

    }
}
