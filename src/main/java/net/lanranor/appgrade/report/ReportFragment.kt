/*
 * Form screen that collects free-text information for a report about an entity and sends it.
 * newInstance stores the entity's type and id as the "mode" and "link" arguments. On send, the
 * form builds a CreateReport from these arguments plus the current user and participant ids. It
 * checks connectivity, then emptiness, then shows a progress dialog and passes the report to
 * RequestsManager. The outcome is handled by a local broadcast receiver, registered only between
 * onResume and onPause. The receiver dismisses the progress dialog and then either pops this
 * fragment or shows a not-sent alert.
 */
package net.lanranor.appgrade.report

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import net.lanranor.R
import net.lanranor.contentmanager.RequestsManager
import net.lanranor.contentmanager.callback.post.jsonbody.CreateReport
import net.lanranor.framework.app.ContentFragment
import net.lanranor.model.Entity
import net.lanranor.model.User
import net.lanranor.util.KeyboardResources
import net.lanranor.util.Reachability
import net.lanranor.util.ResourceManager
import net.lanranor.views.ColoredTextView
import net.lanranor.views.Toast

class ReportFragment : ContentFragment() {

    private val screenName = "Report"
    /**
     * Holds the progress dialog of the last send. It is null until the first send and is kept
     * after dismissal.
     */
    private var dialog: ProgressDialog? = null

    private val sendReportBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(dialog != null) {
                dialog!!.dismiss()
            }
            // A missing status extra reads as false, so that case shows the not-sent alert.
            val status = intent.extras.getBoolean(SEND_REPORT_STATUS)
            if (status) {
                Toast.makeText(activity, ResourceManager.getString(R.string.report_form_sent), android.widget.Toast.LENGTH_SHORT).show()
                // Popping the back stack returns to the screen that opened the form, but only
                // after a successful send.
                baseActivity.supportFragmentManager.popBackStack()
            } else {
                showNotSentError()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView().findViewById<ColoredTextView>(R.id.infoTextView).text = ResourceManager.getString(R.string.report_title)
        getView().findViewById<EditText>(R.id.infoEditText).hint = ResourceManager.getString(R.string.report_form_info_hint)
        getView().findViewById<View>(R.id.button).findViewById<ColoredTextView>(R.id.text_send_button).text = ResourceManager.getString(R.string.report_form_send_button)

        getView().findViewById<View>(R.id.button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val report = CreateReport();
                report.info = getView().findViewById<EditText>(R.id.infoEditText).text.toString()
                // newInstance always sets both keys; the "" and 0 defaults apply only when a key
                // is absent.
                report.mode = arguments.getString("mode", "")
                report.link = arguments.getLong("link", 0)
                report.user = User.getUserId()
                report.from_person = User.getParticipantId()

                // Connectivity is checked first, so an offline user sees the connection dialog
                // even when the form is empty.
                if (!Reachability.isConnected()) {
                    showNoConnectionDialog()
                } else if (isEmpty(report)) {
                    showEmptyReportError()
                } else {
                    sendReport(report)
                }
            }

            // Only info is checked. TextUtils.isEmpty tests for null or zero length, so text made
            // only of spaces counts as filled in.
            private fun isEmpty(report: CreateReport)
                    = TextUtils.isEmpty(report.info);

            private fun sendReport(report: CreateReport) {
                // ProgressDialog.show already displays an indeterminate dialog. The reference is
                // kept so the broadcast receiver can dismiss it.
                dialog = ProgressDialog.show(activity, "", ResourceManager.getString(R.string.report_form_send_loading), true)
                dialog?.show()
                // Nothing is returned here; the result is handled only by
                // sendReportBroadcastReceiver, which listens for SEND_REPORT_BROADCAST.
                RequestsManager.createReport(report)
            }

            fun showEmptyReportError() {
                Toast.makeText(activity, ResourceManager.getString(R.string.report_form_error_empty_required_fields), android.widget.Toast.LENGTH_LONG).show()
            }

            fun showNoConnectionDialog() {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(ResourceManager.getString(R.string.report_form_error_no_connection_title))
                        .setMessage(ResourceManager.getString(R.string.report_form_error_no_connection))
                        .setCancelable(true)
                        .setNeutralButton(ResourceManager.getString(R.string.report_form_error_ok)) { dialog, which ->
                            dialog.dismiss()
                        }
                builder.show()
            }
        })
    }

    private fun showNotSentError() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(ResourceManager.getString(R.string.report_form_error_message_not_sent_title))
                .setMessage(ResourceManager.getString(R.string.report_form_error_message_not_sent))
                .setCancelable(true)
                .setNeutralButton(ResourceManager.getString(R.string.report_form_error_ok)) { dialog, which ->
                    dialog.dismiss()
                }
        builder.show()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is active only while the fragment is resumed. A result broadcast sent while
        // it is paused does not reach it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(sendReportBroadcastReceiver, IntentFilter(SEND_REPORT_BROADCAST));
    }

    override fun onPause() {
        // The keyboard is hidden before the fragment goes out of view, because the info field may
        // still hold focus.
        KeyboardResources.hideKeyboard(activity)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(sendReportBroadcastReceiver);
        super.onPause()
    }

    override fun getPageName(): String {
        return screenName
    }

    companion object {

        /**
         * This is the action name the receiver filters on; its SEND_REPORT_STATUS extra carries
         * the boolean outcome.
         */
        val SEND_REPORT_BROADCAST = "send_report_broadcast"
        val SEND_REPORT_STATUS = "send_report_status"

        fun newInstance(entity: Entity): ReportFragment {
            val fragment = ReportFragment()
            val args = Bundle()
            // The "mode" key carries the entity type and "link" carries its id; the click handler
            // copies both into the report.
            args.putString("mode", entity.entity)
            args.putLong("link", entity.id)
            fragment.arguments = args
            return fragment
        }
    }
}
