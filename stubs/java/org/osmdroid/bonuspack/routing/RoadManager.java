// Plain stand-in for osmbonuspack routing (org.osmdroid.bonuspack.routing), which is not served here.
package org.osmdroid.bonuspack.routing;

import java.util.ArrayList;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;

/** Builds roads between waypoints. */
public abstract class RoadManager {
    /** Blocks while the road is built; call it off the main thread. Never returns null. */
    public abstract Road getRoad(ArrayList<GeoPoint> waypoints);

    /** A polyline along the road's shape (empty for a null road). */
    public static Polyline buildRoadOverlay(Road road) {
        Polyline polyline = new Polyline();
        if (road != null) {
            polyline.setPoints(road.mRouteHigh);
        }
        return polyline;
    }
}
