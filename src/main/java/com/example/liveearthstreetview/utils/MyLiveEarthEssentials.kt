/*
 * A one-method forwarder with no caching or conditions of its own.
 */
package com.example.liveearthstreetview.utils

import android.content.Context
import com.example.liveearthstreetview.Constants.MyConnectionUtils

object MyLiveEarthEssentials {
    /** The same check as MyConnectionUtils.isConnectedInternet. */
    fun isNetworkAvailable(context: Context): Boolean = MyConnectionUtils.isConnectedInternet(context)
}
