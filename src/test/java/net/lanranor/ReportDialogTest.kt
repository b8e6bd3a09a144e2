/*
 * Checks ReportDialog on an entity with id 9 in "demo". Block shows only when the user is logged
 * in and the entity is a person or has an owner. Report opens ReportFragment. A confirmed block is
 * stored and posted, while a cancelled one saves nothing.
 */
package net.lanranor

import android.app.Dialog
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import net.lanranor.appgrade.report.ReportDialog
import net.lanranor.appgrade.report.ReportFragment
import net.lanranor.framework.app.BaseActivity
import net.lanranor.model.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class ReportDialogTest : AppTest() {

    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * ShadowDialog.getLatestDialog() returns the dialog just shown, so callers can read its views.
     */
    private fun show(type: String, ownerId: Long = 0): Dialog {
        ReportDialog(activity, Entity(type).apply { id = 9; this.ownerId = ownerId; eventSlug = "demo" }).show()
        return ShadowDialog.getLatestDialog()
    }

    private fun blockVisibility(type: String, ownerId: Long = 0) = show(type, ownerId).findViewById<View>(R.id.block).visibility

    @Test
    fun blockIsOfferedOnlyToALoggedInUserForAPersonOrAnOwnedEntity() {
        // When not logged in, block is hidden; ownerId 3 makes the company count as owned, since
        // belongsToSomeone() tests ownerId != 0.
        assertEquals(View.GONE, blockVisibility("person"))
        logIn()
        assertEquals(View.VISIBLE, blockVisibility("person"))
        assertEquals(View.GONE, blockVisibility("company"))
        assertEquals(View.VISIBLE, blockVisibility("company", 3))
    }

    @Test
    fun reportOpensTheReportForm() {
        val dialog = show("person")
        dialog.findViewById<View>(R.id.report).performClick()
        // The fragment switch is committed asynchronously, so it is run before the lookup.
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isShowing)
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ReportFragment
        assertEquals("Report", fragment.view!!.findViewById<TextView>(R.id.infoTextView).text.toString())
    }

    private fun block(button: Int) {
        logIn()
        val dialog = show("person")
        dialog.findViewById<View>(R.id.block).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        await { !dialog.isShowing }
    }

    @Test
    fun confirmedBlockIsSavedAndReachesTheServer() {
        block(DialogInterface.BUTTON_POSITIVE)
        // Server ids start at 1000, so this shows the block was posted and its id stored back.
        await { rows("blacklist", where = "link = '9' AND mode = 'person' AND sync = 1 AND ralf_id >= 1000") == 1L }
        assertEquals(1, server.items["demo/user/7/blacklist"]!!.count { it["link"].asString == "9" })
    }

    @Test
    fun cancelledBlockSavesNothing() {
        block(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, rows("blacklist"))
    }
}
