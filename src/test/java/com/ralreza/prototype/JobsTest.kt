package com.ralreza.prototype

import android.os.Looper.getMainLooper
import android.support.v4.app.*
import android.view.View
import com.ralreza.news.muxingyd.R
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private fun settle() {
        Thread.sleep(700)
        shadowOf(getMainLooper()).idle()
    }

    private fun FragmentActivity.list() = (supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment).listView

    @Test
    fun readTaskFailureShowsTipsWhoseBtn1ListsTitles() {
        val activity = setupActivity(ReadTaskActivity::class.java)
        settle()
        val server = ApiServer(listOf(ReadingItem.newBuilder().setTitle("Read A").build()))
        activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog").view!!.findViewById<View>(R.id.btn1).performClick()
        settle()
        server.stop()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog"))
        assertEquals("Read A", activity.list().adapter.getItem(0))
    }
}
