// Plain stand-in for osmbonuspack routing (org.osmdroid.bonuspack.routing), which is not served here.
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

/**
 * One step of a road: where it starts, what to do there and how long the step is.
 *
 * <p>mManeuverType uses these ids (the index into the app's turn icon table):
 * 0 none/unknown, 1 straight (continue), 2 road name changes, 3 slight left, 4 left,
 * 5 sharp left, 6 slight right, 7 right, 8 sharp right, 9 keep left (fork), 10 keep right (fork),
 * 11 keep straight (fork), 12 U-turn, 13 U-turn left, 14 U-turn right (13 and 14 are not produced
 * from OSRM answers), 15 exit left, 16 exit right,
 * 17 ramp left, 18 ramp right, 19 ramp straight, 20 merge left, 21 merge right, 22 merge straight,
 * 23 start (depart), 24 destination, 25 destination on the left, 26 destination on the right,
 * 27..34 roundabout, take exit 1..8.
 */
public class RoadNode {
    /** What to do at this node; see the id table above. */
    public int mManeuverType;
    /** The instruction in words, e.g. "Turn left onto Main Street". */
    public String mInstructions;
    /** Where the step starts. */
    public GeoPoint mLocation;
    /** Length of the step up to the next node, in km. */
    public double mLength;
    /** Duration of the step up to the next node, in seconds. */
    public double mDuration;
}
