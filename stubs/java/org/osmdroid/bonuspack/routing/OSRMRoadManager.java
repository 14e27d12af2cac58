// Plain stand-in for osmbonuspack routing (org.osmdroid.bonuspack.routing), which is not served here.
package org.osmdroid.bonuspack.routing;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * Builds a road with an OSRM server: GET {base}route/v1/driving/{lon,lat;lon,lat...}
 * ?overview=full&steps=true&geometries=polyline, where base is the setting liveearth.osrm.url
 * (shipped default https://router.project-osrm.org/). The route's encoded polyline is the road's
 * shape; each step of each leg becomes a RoadNode (maneuver ids: see {@link RoadNode}).
 */
public class OSRMRoadManager extends RoadManager {
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * Stored only, whereas osmbonuspack uses the context to load localized instruction strings;
     * this stub always writes English ones.
     */
    private final Context context;
    private final String userAgent;

    public OSRMRoadManager(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        StringBuilder url = new StringBuilder(System.getProperty("liveearth.osrm.url", "https://router.project-osrm.org/"));
        // Always the driving profile here; osmbonuspack's manager can switch to bike or foot with
        // setMean.
        url.append("route/v1/driving/");
        for (int i = 0; i < waypoints.size(); i++) {
            GeoPoint p = waypoints.get(i);
            if (i > 0) {
                url.append(';');
            }
            url.append(String.format(Locale.US, "%.6f,%.6f", p.getLongitude(), p.getLatitude()));
        }
        url.append("?overview=full&steps=true&geometries=polyline");
        String body;
        try {
            body = get(url.toString());
        } catch (Exception e) {
            return new Road(waypoints);
        }
        try {
            JSONObject json = new JSONObject(body);
            if (!"Ok".equals(json.optString("code"))) {
                return new Road(waypoints);
            }
            JSONArray routes = json.getJSONArray("routes");
            if (routes.length() == 0) {
                return new Road(waypoints);
            }
            return parseRoute(routes.getJSONObject(0));
        } catch (Exception e) {
            return new Road(waypoints);
        }
    }

    private String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new java.io.IOException("HTTP " + code);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static Road parseRoute(JSONObject route) throws Exception {
        Road road = new Road();
        road.mLength = route.getDouble("distance") / 1000.0;
        road.mDuration = route.getDouble("duration");
        road.mRouteHigh = decodePolyline(route.getString("geometry"));
        JSONArray legs = route.getJSONArray("legs");
        for (int l = 0; l < legs.length(); l++) {
            JSONArray steps = legs.getJSONObject(l).getJSONArray("steps");
            for (int s = 0; s < steps.length(); s++) {
                JSONObject step = steps.getJSONObject(s);
                JSONObject maneuver = step.getJSONObject("maneuver");
                String type = maneuver.optString("type");
                String modifier = maneuver.optString("modifier");
                int exit = maneuver.optInt("exit", 0);
                JSONArray location = maneuver.getJSONArray("location");
                RoadNode node = new RoadNode();
                node.mLocation = new GeoPoint(location.getDouble(1), location.getDouble(0));
                node.mManeuverType = maneuverType(type, modifier, exit);
                node.mInstructions = instruction(type, modifier, exit, step.optString("name"));
                node.mLength = step.optDouble("distance", 0.0) / 1000.0;
                node.mDuration = step.optDouble("duration", 0.0);
                road.mNodes.add(node);
            }
        }
        return road;
    }

    /** Decodes an encoded polyline (precision 5) into points. */
    static ArrayList<GeoPoint> decodePolyline(String encoded) {
        ArrayList<GeoPoint> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] result = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int value = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    value |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                result[k] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            lat += result[0];
            lng += result[1];
            points.add(new GeoPoint(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    /** Maps an OSRM maneuver (type, modifier, roundabout exit) to the ids listed in {@link RoadNode}. */
    static int maneuverType(String type, String modifier, int exit) {
        switch (type) {
            case "depart":
                return 23;
            case "arrive":
                return "left".equals(modifier) ? 25 : "right".equals(modifier) ? 26 : 24;
            case "roundabout":
            case "rotary":
            case "exit roundabout":
            case "exit rotary":
                return exit >= 1 ? 26 + Math.min(exit, 8) : 27;
            case "fork":
                return side(modifier, 9, 10, 11);
            case "merge":
                return side(modifier, 20, 21, 22);
            case "on ramp":
                return side(modifier, 17, 18, 19);
            case "off ramp":
                return side(modifier, 15, 16, 19);
            case "new name":
                if ("straight".equals(modifier) || modifier.isEmpty()) {
                    return 2;
                }
                return turn(modifier);
            default:
                return turn(modifier);
        }
    }

    private static int side(String modifier, int left, int right, int straight) {
        if (modifier.contains("left")) {
            return left;
        }
        if (modifier.contains("right")) {
            return right;
        }
        return straight;
    }

    private static int turn(String modifier) {
        switch (modifier) {
            case "uturn":
                return 12;
            case "sharp right":
                return 8;
            case "right":
                return 7;
            case "slight right":
                return 6;
            case "straight":
                return 1;
            case "slight left":
                return 3;
            case "left":
                return 4;
            case "sharp left":
                return 5;
            default:
                return modifier.isEmpty() ? 1 : 0;
        }
    }

    /** The step in words (English). */
    static String instruction(String type, String modifier, int exit, String name) {
        String onto = name == null || name.isEmpty() ? "" : " onto " + name;
        String direction = direction(modifier);
        switch (type) {
            case "depart":
                return name == null || name.isEmpty() ? "Start" : "Start on " + name;
            case "arrive":
                if ("left".equals(modifier) || "right".equals(modifier)) {
                    return "You have reached your destination, on the " + modifier;
                }
                return "You have reached your destination";
            case "roundabout":
            case "rotary":
                return exit >= 1 ? "At the roundabout, take the " + ordinal(exit) + " exit" + onto
                        : "Enter the roundabout" + onto;
            case "exit roundabout":
            case "exit rotary":
                return "Exit the roundabout" + onto;
            case "roundabout turn":
                return "At the roundabout, " + turnWords(modifier, direction) + onto;
            case "fork":
                return "At the fork, keep " + (direction.isEmpty() ? "straight" : direction) + onto;
            case "merge":
                return "Merge" + (direction.isEmpty() ? "" : " " + direction) + onto;
            case "on ramp":
                return "Take the ramp" + (direction.isEmpty() ? "" : " on the " + side(modifier)) + onto;
            case "off ramp":
                return "Take the exit" + (direction.isEmpty() ? "" : " on the " + side(modifier)) + onto;
            case "end of road":
                return "At the end of the road, " + turnWords(modifier, direction) + onto;
            case "new name":
                return "Continue" + onto;
            case "turn":
                return capitalize(turnWords(modifier, direction)) + onto;
            default:
                if (direction.isEmpty() || "straight".equals(modifier)) {
                    return "Continue" + onto;
                }
                return capitalize(turnWords(modifier, direction)) + onto;
        }
    }

    private static String turnWords(String modifier, String direction) {
        if ("uturn".equals(modifier)) {
            return "make a U-turn";
        }
        if ("straight".equals(modifier) || direction.isEmpty()) {
            return "go straight";
        }
        return "turn " + direction;
    }

    private static String direction(String modifier) {
        switch (modifier) {
            case "slight left":
                return "slightly left";
            case "slight right":
                return "slightly right";
            case "sharp left":
            case "sharp right":
            case "left":
            case "right":
            case "straight":
            case "uturn":
                return modifier;
            default:
                return "";
        }
    }

    private static String side(String modifier) {
        return modifier.contains("left") ? "left" : modifier.contains("right") ? "right" : "";
    }

    private static String ordinal(int n) {
        int mod100 = n % 100;
        String suffix = (mod100 >= 11 && mod100 <= 13) ? "th"
                : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        return n + suffix;
    }

    private static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
