/*
 * Fetches reading items over the network and passes them to the attached view through a handler.
 * getItems sends a request whose callback either parses the protobuf item list or builds an
 * exception, then posts that as a GET_ITEMS message. handleMessage tells the two apart by type and
 * calls onItems with one argument null. attach has to run first, so that the view is set and this
 * presenter is registered with the handler.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.data.proto.ReadTaskProto

class ReadTaskPresenter(val netModel: NetModel,val lHandler: YHandler): ReadTaskContact.Presenter {
    private var view: ReadTaskContact.View? = null
    companion object {
        private const val GET_ITEMS=1
    }

    inner class GetItemsCallback:NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // code 1 means success
            if(code==1){
                val response= ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
                lHandler.sendMessage(GET_ITEMS,response.itemList)
            }else{
                // Any other code goes into an ApiException with its message and takes the same
                // path as a network failure.
                onFailure(ApiException(code,msg))
            }
        }

        override fun onFailure(e: Exception) {
            lHandler.sendMessage(GET_ITEMS,e)

        }
    }

    override fun attach(view: ReadTaskContact.View) {
        this.view=view
        lHandler.addCallback(this)
    }
     override fun getItems() {
         netModel.request("reading/getItems",null,GetItemsCallback())
     }

    override fun handleMessage(msg: Message) {

        // Messages that arrive with no view attached are dropped.
        view?: return
        when(msg.what){
            GET_ITEMS->{
                val obj=msg.obj
             if(obj is Exception){
                 view?.onItems(null,obj)
             }else if(obj is List<*>){
                  @Suppress("UNCHECKED_CAST")
                 view?.onItems(obj as List<ReadTaskProto.ReadingItem>,null)
             }

            }
        }

    }

    override fun detach() {
        lHandler.removeCallbacks()
    }


}
