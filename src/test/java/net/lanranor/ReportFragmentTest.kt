/*
 * Checks ReportFragment's send button. A filled report reaches the server and closes the form.
 * Empty text is refused with a toast. No network shows one dialog, and a failed request shows
 * another.
 */
package net.lanranor

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.lanranor.appgrade.report.ReportFragment
import net.lanranor.framework.app.BaseActivity
import net.lanranor.model.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ReportFragmentTest : AppTest() {

    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    private fun send(info: String) {
        // switchContent commits asynchronously; running it now makes the form's views findable.
        activity.switchContent(ReportFragment.newInstance(Entity("person").apply { id = 9 }))
        activity.supportFragmentManager.executePendingTransactions()
        activity.findViewById<EditText>(R.id.infoEditText).setText(info)
        activity.findViewById<View>(R.id.button).performClick()
    }

    private fun message(dialog: Dialog?) = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun sentReportReachesTheServerAndClosesTheForm() {
        logIn()
        send("spam")
        await { ShadowToast.getTextOfLatestToast() == "Report sent" }
        val report = server.reports.single()
        // link is the entity id 9, while user and from_person are the 7 and 42 that logIn()
        // stored.
        assertEquals(listOf("spam", "person", 9L, 7L, 42L), listOf(report["info"].asString, report["mode"].asString,
                report["link"].asLong, report["user"].asLong, report["from_person"].asLong))
        activity.supportFragmentManager.executePendingTransactions()
        // The form was on the back stack, so closing it leaves the content view empty.
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun emptyInfoIsRefusedWithoutSending() {
        send("")
        assertEquals("Please describe the problem", ShadowToast.getTextOfLatestToast())
        // No dialog at all means nothing was attempted.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun offlineShowsTheNoConnectionDialog() {
        // No active network makes Reachability.isConnected() false, since
        // activeNetworkInfo?.isConnected == true fails on null.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        send("spam")
        assertEquals("Connect to the internet to send the report.", message(ShadowDialog.getLatestDialog()))
    }

    @Test
    fun failedSendShowsTheNotSentDialog() {
        // Stopping the server first makes the request fail, which leads to the not-sent dialog.
        server.stop()
        send("spam")
        await { message(ShadowDialog.getLatestDialog()) == "The report could not be sent. Please try again." }
    }
}
