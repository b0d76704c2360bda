package com.solteren.workplace.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity check used by screens and adapters before they call the back end.
 */
object NetworkUtils {

    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val activeNetwork = cm.activeNetworkInfo
        // A null context or a missing service gives false. A connection still being set up counts
        // as connected, unlike NetworkStateReceiver's isConnected check.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }
}
