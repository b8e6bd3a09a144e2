/*
 * Maps the answer to RalfRequest.createReport onto a true or false status.
 */
package net.lanranor.contentmanager.callback.post

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import net.lanranor.AppgradeApplication
import net.lanranor.appgrade.report.ReportFragment

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

/**
 * Tells ReportFragment whether the report was sent, by the local broadcast SEND_REPORT_BROADCAST.
 */
class ReportCallback : Callback<Response> {

    override fun success(result: Response, response: Response) {
        sendStatus(true)
    }

    /**
     * Retrofit calls this both on network errors and on non-2xx answers, so either one shows as
     * not sent.
     */
    override fun failure(error: RetrofitError) {
        sendStatus(false)
    }

    private fun sendStatus(sent: Boolean) {
        val intent = Intent(ReportFragment.SEND_REPORT_BROADCAST)
        intent.putExtra(ReportFragment.SEND_REPORT_STATUS, sent)
        // Uses the application context, so it does not depend on the sending screen. Only
        // receivers registered with LocalBroadcastManager in this process get the broadcast.
        LocalBroadcastManager.getInstance(AppgradeApplication.getContext()).sendBroadcast(intent)
    }
}
