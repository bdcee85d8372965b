/*
 * Base activity that decodes an optional Route from the intent and adds fragments into the
 * window's content view.
 */
package com.ralreza.prototype.ui.base

import android.support.v4.app.*
import com.ralreza.prototype.data.proto.RouteProto

abstract class BaseActivity : FragmentActivity() {
    /**
     * The Route is parsed again on every access, and it is null when the extra is absent.
     */
    val route get() = intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
