/*
 * Tips dialog with two buttons: show creates it with a click handler, and a click on either button
 * passes the clicked view to that handler and then dismisses the dialog.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.muxingyd.R
import com.ralreza.prototype.ui.base.BaseDialog

class ReadTaskTipsDialog : BaseDialog() ,View.OnClickListener{


    /**
     * Kept only in this field, not in the arguments, so a dialog recreated by the system has a
     * null listener and a click then just dismisses it.
     */
    private var listener:((v:View)->Unit)?=null
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager,listener:(v:View)->Unit){
            val dialog=ReadTaskTipsDialog()
            dialog.listener=listener
            dialog.show(fragmentManager,"ReadTaskTipsDialog")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_read_task_tips
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)

    }

    override fun onClick(v: View) {

      listener?.invoke(v)
      dismiss()

    }

}
