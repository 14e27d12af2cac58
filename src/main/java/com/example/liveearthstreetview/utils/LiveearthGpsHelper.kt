/*
 * Checks only the GPS provider. With network location on but GPS off, the prompt still appears;
 * with GPS on, nothing is shown.
 */
package com.example.liveearthstreetview.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.example.liveearthstreetview.R

object LiveearthGpsHelper {
    /**
     * When the GPS provider is off, asks the user to turn location on and offers the system
     * location settings page.
     */
    fun liveEarthcheckGps(activity: Activity) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog reports nothing back. Whether location was turned on in Settings can only
            // be learned by checking again later, and Cancel just closes the dialog.
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.turn_on_location_service))
                .setPositiveButton(activity.getString(R.string.settings)) { _, _ ->
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
