/*
 * Reports whether the active network says it is connected, through the application context's
 * ConnectivityManager; no active network gives false.
 */
package net.lanranor.util

import android.content.Context
import android.net.ConnectivityManager

import net.lanranor.AppgradeApplication

object Reachability {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = AppgradeApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
