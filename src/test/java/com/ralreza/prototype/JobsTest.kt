/*
 * Robolectric tests that run the list screens against the local ApiServer. After starting an
 * activity, each test calls settle to wait for the NetModel thread and then drain the main looper.
 * Only then does it read the ListFragment that BaseActivity.addFragment put in
 * android.R.id.content.
 */
package com.ralreza.prototype

import android.os.Looper.getMainLooper
import android.support.v4.app.*
import android.view.View
import com.ralreza.news.muxingyd.R
import com.ralreza.prototype.data.proto.HongBaoProto.*
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.hongbaolist.HongBaoListActivity
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.*
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * Waits a fixed 700 ms for the worker thread to post its result. It then runs what is queued
     * on the main looper, so the YHandler delivers to the view.
     */
    private fun settle() {
        Thread.sleep(700)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Finds the fragment that addFragment placed in android.R.id.content.
     */
    private fun FragmentActivity.list() = (supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment).listView

    @Test
    fun readTaskTipsBtn1ListsTitles() {
        ReadTaskActivity.start(null, null)
        val activity = setupActivity(ReadTaskActivity::class.java)
        settle()
        // The server only starts after the first load has settled, so that load finds nothing
        // listening and the test expects the tips dialog to be showing. Clicking btn1 then retries
        // against this server.
        val server = ApiServer(listOf(ReadingItem.newBuilder().setTitle("Read A").build()), mapOf())
        activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog").view!!.findViewById<View>(R.id.btn1).performClick()
        settle()
        server.stop()
        assertEquals("Read A", activity.list().adapter.getItem(0))
    }

    @Test
    fun hongBaoListShowsFirstPageNewestFirst() {
        // Group 7 holds ids 1 to 11. Page 1 sorts them descending and takes 10, giving ids 11 down
        // to 2.
        val server = ApiServer(listOf(), mapOf(7 to (1..11).map { HongBao.newBuilder().setId(it).setTitle("$it").build() }))
        val caller = setupActivity(ReadTaskActivity::class.java)
        HongBaoListActivity.start(caller, null, HongBaoGroup.newBuilder().setId(7).build())
        val list = buildActivity(HongBaoListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get().list()
        settle()
        server.stop()
        // The list must hold "11" through "2", with id 1 left for page 2.
        assertEquals((11 downTo 2).map { "$it" }, (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }
}
