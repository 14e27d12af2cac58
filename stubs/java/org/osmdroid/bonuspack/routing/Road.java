// Plain stand-in for osmbonuspack routing (org.osmdroid.bonuspack.routing), which is not served here.
package org.osmdroid.bonuspack.routing;

import android.content.Context;
import java.util.ArrayList;
import java.util.Locale;
import org.osmdroid.util.GeoPoint;

/** A route: its shape, its total length and duration and one node per step. */
public class Road {
    /** Total length in km. */
    public double mLength;
    /** Total duration in seconds. */
    public double mDuration;
    public ArrayList<RoadNode> mNodes = new ArrayList<>();
    /** The full shape of the route. */
    public ArrayList<GeoPoint> mRouteHigh = new ArrayList<>();

    Road() {
    }

    /** A road that could not be built: its shape is the straight line through the waypoints, with no nodes. */
    Road(ArrayList<GeoPoint> waypoints) {
        mRouteHigh.addAll(waypoints);
    }

    /**
     * Length (km) and duration (s) in words, e.g. "850 m, 2 min", "12.3 km, 1 h 05 min",
     * "123 km, 2 h 10 min".
     */
    public static String getLengthDurationText(Context context, double length, double duration) {
        String lengthText;
        if (length >= 100.0) {
            lengthText = String.format(Locale.US, "%d km", Math.round(length));
        } else if (length >= 1.0) {
            lengthText = String.format(Locale.US, "%.1f km", length);
        } else {
            lengthText = String.format(Locale.US, "%d m", Math.round(length * 1000.0));
        }
        long seconds = Math.round(duration);
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        String durationText;
        if (hours > 0) {
            durationText = String.format(Locale.US, "%d h %02d min", hours, minutes);
        } else if (minutes > 0) {
            durationText = minutes + " min";
        } else {
            durationText = seconds + " s";
        }
        return lengthText + ", " + durationText;
    }
}
