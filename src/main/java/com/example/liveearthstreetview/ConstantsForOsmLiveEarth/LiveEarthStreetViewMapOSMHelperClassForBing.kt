/*
 * Switches an osmdroid MapView to a Bing tile style only after a live request confirms that the
 * configured Bing key works, and otherwise reverts to the default tile source and shows a toast.
 * Each styling method launches an IO coroutine, sets the key on BingMapTileSource from
 * Util.dynamicbingkey and awaits testBingMapKey, which does an HTTP GET, reads the body with
 * readResponse and judges it with isRequestLimitNotExceeded. View changes are then made on
 * Dispatchers.Main. The file also holds a marker-icon builder and haversine helpers that return
 * great-circle distance in radians.
 */
package com.example.liveearthstreetview.ConstantsForOsmLiveEarth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.Util
import com.example.liveearthstreetview.utils.showToast
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.api.IMapController
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Has no instance state, so every helper lives in the companion object and is called on the class.
 */
class LiveEarthStreetViewMapOSMHelperClassForBing {

    companion object {
        /**
         * distanceRadians returns radians, so multiply by this to get meters: 0.001 rad × 6371009
         * ≈ 6371 m.
         */
        const val EARTH_RADIUS = 6371009.0 // Earth's radius in meters
        fun zoomCameraWithAnimate(mController: IMapController, point: GeoPoint, zoom: Int) {
            // The zoom is widened to Double and the camera moves over 3000 ms.
            mController.animateTo(point, zoom.toDouble(), 3000L, 0.75f)
        }

        fun bingMapStylingSatelliteView(mMapView: MapView) {
            // Each call creates its own scope, so several calls can run at once and whichever
            // reaches the main thread last sets the tile source.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The key is set before the source is built, and testBingMapKey then checks
                    // the same Util.dynamicbingkey value.
                    BingMapTileSource.setBingKey(Util.dynamicbingkey)
                    val bingMapSource = BingMapTileSource(null)

                    // Use the suspend function to test the key
                    val isKeyWorking = testBingMapKey()

                    // Update UI based on key validity
                    if (isKeyWorking) {
                        bingMapSource.initMetaData()
                        // "Aerial" is set only after metadata init on the IO thread and only when
                        // the key check passed.
                        bingMapSource.setStyle("Aerial")
                        // setTileSource touches the view, so it must run on the main thread.
                        withContext(Dispatchers.Main) {
                            bingMapSource.initMetaData()
                            mMapView.setTileSource(bingMapSource)
                        }
                    } else {
                        // The revert and the toast both touch the view and its context, so they
                        // also run on Main.
                        withContext(Dispatchers.Main) {
                            bingMapSource.initMetaData()
                            setDefaultBingMap(mMapView)
                            showToast(mMapView.context,mMapView.context.getString(R.string.bing_key_error))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is logged and swallowed, including one thrown inside the
                    // withContext blocks, so the map keeps whatever source it already had.
                    Log.e("BingMapStyling", "Exception: ${e.message}", e)
                }
            }
        }

        /**
         * Follows the same key-check flow as the satellite style but installs "AerialWithLabels".
         */
        fun bingMapStylingRoadsView(mMapView: MapView) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    BingMapTileSource.setBingKey(Util.dynamicbingkey)
                    val bingMapSource = BingMapTileSource(null)

                    // Use the suspend function to test the key
                    val isKeyWorking = testBingMapKey()

                    // Update UI based on key validity
                    if (isKeyWorking) {
                        bingMapSource.initMetaData()
                        bingMapSource.setStyle("AerialWithLabels")
                        withContext(Dispatchers.Main) {
                            bingMapSource.initMetaData()
                            mMapView.setTileSource(bingMapSource)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            bingMapSource.initMetaData()
                            setDefaultBingMap(mMapView)
                            showToast(mMapView.context,mMapView.context.getString(R.string.bing_key_error))
                        }
                    }
                } catch (e: Exception) {
                    Log.e("BingMapStyling", "Exception: ${e.message}", e)
                }
            }
        }

        fun bingMapStylingNightMode(mMapView: MapView) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    BingMapTileSource.setBingKey(Util.dynamicbingkey)
                    val bingMapSource = BingMapTileSource(null)
                    // Unlike the other two styling methods, the "Road" style is set right after
                    // construction, before the key test and before any metadata init.
                    bingMapSource.setStyle("Road")

                    // Use the suspend function to test the key
                    val isKeyWorking = testBingMapKey()

                    // Update UI based on key validity
                    if (isKeyWorking) {
                        bingMapSource.initMetaData()
                        withContext(Dispatchers.Main) {
                            bingMapSource.initMetaData()
                            mMapView.setTileSource(bingMapSource)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            bingMapSource.initMetaData()
                            setDefaultBingMap(mMapView)
                            showToast(mMapView.context,mMapView.context.getString(R.string.bing_key_error))
                        }
                    }
                } catch (e: Exception) {
                    Log.e("BingMapStyling", "Exception: ${e.message}", e)
                }
            }
        }

        internal fun setDefaultBingMap(mMapView: MapView) {
            val defaultTileSource = TileSourceFactory.DEFAULT_TILE_SOURCE

            // Check if the current map view is already set to the default map
            if (mMapView.tileProvider.tileSource != defaultTileSource) {
                mMapView.overlayManager?.tilesOverlay?.setColorFilter(null)
                mMapView.setTileSource(defaultTileSource)
            }
        }

        fun setMarkerIconImageAsPhotoForBing(context: Context, marker: Marker, thumbnail: Bitmap) {
            // A 60 px thumbnail plus a 4 px border gives a 64×64 icon.
            val thumbnailSize = 60
            val borderSize = 4

            // Forces a 60×60 square, so non-square photos are stretched rather than cropped.
            val scaledBitmap = Bitmap.createScaledBitmap(thumbnail, thumbnailSize, thumbnailSize, true)

            val finalBitmap = Bitmap.createBitmap(
                scaledBitmap.width + borderSize,
                scaledBitmap.height + borderSize,
                scaledBitmap.config
            )

            val canvas = Canvas(finalBitmap)
            canvas.drawColor(Color.TRANSPARENT)
            // Drawing at offset 2,2 leaves a 2 px transparent margin on every side of the 64×64
            // bitmap.
            canvas.drawBitmap(
                scaledBitmap,
                (borderSize / 2).toFloat(),
                (borderSize / 2).toFloat(),
                null
            )

            marker.icon = BitmapDrawable(context.resources, finalBitmap)
        }
        /**
         * Haversine function sin²(x/2), e.g. hav(π) = 1 and hav(0) = 0.
         */
        private fun hav(x: Double): Double {
            val sinHalf = sin(x * 0.5)
            return sinHalf * sinHalf
        }

        /**
         * Inverse of hav, so arcHav(1) = π; an input even slightly above 1 from rounding makes
         * asin return NaN.
         */
        private fun arcHav(x: Double): Double {
            return 2 * asin(sqrt(x))
        }
        private fun havDistance(lat1: Double, lat2: Double, dLng: Double): Double {
            // Haversine of the central angle between two latitudes separated by dLng, all in
            // radians.
            return hav(lat1 - lat2) + hav(dLng) * cos(lat1) * cos(lat2)
        }

        internal fun distanceRadians(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double
        ): Double {
            // Inputs must be radians, not degrees. Two equator points 0.01 rad apart give hav(0) +
            // hav(0.01)·1·1, and arcHav returns 0.01 rad, about 63,710 m after multiplying by
            // EARTH_RADIUS.
            return arcHav(havDistance(lat1, lat2, lng1 - lng2))
        }

        /**
         * Returns false on an empty key, a non-200 response, an IOException or a response body
         * that fails the JSON check.
         */
        internal suspend fun testBingMapKey(): Boolean {
            // Switches to IO itself, so callers on any dispatcher can await it without blocking
            // the main thread.
            return withContext(Dispatchers.IO) {
                val apiKey = Util.dynamicbingkey

                if (apiKey.isEmpty()) {
                    Log.e("OsmDroid", "API key is null or empty")
                    return@withContext false
                }

                var connection: HttpURLConnection? = null
                try {
                    // Locale.US keeps %f using a dot: under a comma locale 37.7749 would print as
                    // 37,774900 and corrupt the URL path.
                    val apiUrl = String.format(
                        Locale.US,
                        "https://dev.virtualearth.net/REST/v1/Locations/%f,%f?key=%s",
                        37.7749,
                        -122.4194,
                        apiKey
                    )

                    val url = URL(apiUrl)
                    connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"

                    // Reading responseCode is what actually sends the request and waits for the
                    // status line.
                    val responseCode = connection.responseCode

                    // Only HTTP 200 goes on to body parsing; codes such as 401 return false
                    // without reading the body.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = connection.inputStream
                        val responseBody = readResponse(inputStream)
                        Log.e("OsmDroid", "Bing Maps API response: $responseBody")

                        // Parse the JSON response to check for error messages
                        return@withContext isRequestLimitNotExceeded(responseBody)
                    } else {
                        Log.e(
                            "OsmDroid",
                            "Bing Maps API error. HTTP Response Code: $responseCode"
                        )
                        return@withContext false
                    }
                } catch (e: IOException) {
                    Log.e("OsmDroid", "Error testing Bing Maps key", e)
                    return@withContext false
                } finally {
                    // Runs on every return path above, so the connection is released whether the
                    // check passes or fails.
                    connection?.disconnect()
                }
            }
        }

        internal fun readResponse(inputStream: InputStream): String {
            // Uses the platform default charset, and readLine drops line terminators, so the
            // returned body has its lines joined without newlines, which is harmless for JSON.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val responseBody = StringBuilder()

            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                responseBody.append(line)
            }

            // Closing the reader also closes the underlying connection stream.
            bufferedReader.close()
            return responseBody.toString()
        }

        internal fun isRequestLimitNotExceeded(jsonResponse: String): Boolean {
            try {
                // A body that is not a JSON object throws JSONException, which is caught below and
                // gives false.
                val jsonObject = JSONObject(jsonResponse)

                // Check if the authenticationResultCode is "ValidCredentials"
                val authenticationResultCode = jsonObject.optString("authenticationResultCode")
                // A missing field yields "" from optString and fails this test, as does any value
                // other than ValidCredentials.
                if (authenticationResultCode.equals("ValidCredentials", ignoreCase = true)) {
                    // API key is valid, now check statusCode and statusDescription
                    val statusCode = jsonObject.optInt("statusCode")
                    val statusDescription = jsonObject.optString("statusDescription")

                    // Both conditions must hold, so a 200 paired with a description other than OK
                    // is still rejected.
                    if (statusCode == 200 && statusDescription.equals("OK", ignoreCase = true)) {
                        // API request limit not exceeded
                        return true
                    } else {
                        Log.e(
                            "OsmDroid",
                            "Bing Maps API error. Status Code: $statusCode, Status Description: $statusDescription"
                        )
                    }
                } else {
                    Log.d(
                        "OsmDroid",
                        "Bing Maps API error. Authentication Result Code: $authenticationResultCode"
                    )
                }
            } catch (e: JSONException) {
                Log.e("OsmDroid", "Error parsing Bing Maps API response", e)
            }

            // Reached by every failing branch and by a JSON parse error, so nothing but the
            // all-valid case returns true.
            return false
        }
    }
}
