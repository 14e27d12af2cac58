/*
 * Checks connectivity in two ways: a quick query of the system's active network, and a suspending
 * HEAD request that proves a real round trip to a public host. Both are companion functions, so
 * callers use them without an instance.
 */
package com.example.liveearthstreetview.Constants

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyConnectionUtils {

    companion object{
        var downloading = false
        var activeNetwork: NetworkInfo? = null
        lateinit var mContext:Context
        fun isConnectedInternet(context: Context): Boolean {
            return try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Each call stores the queried network in the shared activeNetwork field before
                // reading it.
                activeNetwork = connectivityManager.activeNetworkInfo
                // With no active network the !! throws, and the catch turns that into false.
                activeNetwork!!.isConnectedOrConnecting
            } catch (e: Exception) {
                false
            }
        }

        suspend fun isInternetAvailable(): Boolean {
            return withContext(Dispatchers.IO) {
                var urlConnection: HttpURLConnection? = null
                try {
                    val url = URL("https://www.google.com")
                    urlConnection = url.openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "HEAD"
                    // Only a 200 reply counts as available; a redirect or error code gives false,
                    // and an IOException such as a timeout also gives false.
                    urlConnection.responseCode == HttpURLConnection.HTTP_OK
                } catch (e: IOException) {
                    false
                } finally {
                    urlConnection?.disconnect()
                }
            }
        }


    }

}
