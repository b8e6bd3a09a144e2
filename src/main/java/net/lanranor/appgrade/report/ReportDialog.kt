/*
 * Shows a dialog for an entity with report, cancel and, in some cases, block actions. Report
 * closes the dialog and switches the activity's content to a ReportFragment for the entity. Block
 * is shown only to logged-in users, for a "person" entity or one where belongsToSomeone() is true.
 * It opens a confirmation dialog whose buttons both run a callback that closes the first dialog.
 */
package net.lanranor.appgrade.report

import android.support.v7.app.AlertDialog
import android.view.View

import net.lanranor.R
import net.lanranor.contentmanager.BlacklistManager
import net.lanranor.framework.app.BaseActivity
import net.lanranor.model.Entity
import net.lanranor.model.User
import net.lanranor.util.ResourceManager

class ReportDialog(val activity: BaseActivity, val entity: Entity) {

    fun show() {
        // With a null parent, the root view's layout params from the XML are not applied; the
        // AlertDialog provides the container.
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_report, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        // The dialog returned by show() is kept so each click handler can dismiss it.
        val alertDialog = builder.show()

        dialogView.findViewById<View>(R.id.report).setOnClickListener {
            alertDialog.dismiss()
            activity.switchContent(ReportFragment.newInstance(entity))
        }
        if (User.isLoggedIn() && (entity.entity == "person" || entity.belongsToSomeone())) {
            dialogView.findViewById<View>(R.id.block).visibility = View.VISIBLE
            // The outer dialog stays open until the user answers the confirmation, then closes on
            // either answer.
            dialogView.findViewById<View>(R.id.block).setOnClickListener { showBlockConfirmation { alertDialog.dismiss() } }
        }
        dialogView.findViewById<View>(R.id.cancel).setOnClickListener { alertDialog.dismiss() }
    }

    internal fun showBlockConfirmation(callback: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(ResourceManager.getString(R.string.report_block_confirm_title))
                .setMessage(ResourceManager.getString(R.string.report_block_confirm_description))
                .setPositiveButton(ResourceManager.getString(R.string.report_block_confirm)) { dialog, which ->
                    // Block the person itself, or the person who owns the entity
                    val personId = if (entity.entity == "person") {
                        entity.id.toString()
                    } else {
                        entity.ownerId.toString()
                    }
                    // The blacklist entry targets a "person", using the id chosen above.
                    BlacklistManager.saveActionAsync(entity, "person", personId, 1)
                    dialog.dismiss()
                    callback()
                }
                .setNegativeButton(ResourceManager.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                    callback()
                }
        builder.show()
    }
}
