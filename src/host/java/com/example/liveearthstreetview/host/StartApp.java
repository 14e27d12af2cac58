/*
 * Drives the whole app under Robolectric's runner. start() starts a LocalServiceStandIn, passes
 * its baseUrl to pointAppAt, and stops it in a finally block. run() opens the content providers
 * and sets the optional GPS fix, then resolves the launcher activity. It then loops screen by
 * screen: build the activity with setup(), advance the main looper and make the pending taps until
 * an intent for a new activity appears. Permission requests found along the way go to allow() on
 * the same screen, and save() draws the decor view into a PNG.
 */
package com.example.liveearthstreetview.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start (not a test, not in the test run): it builds the Application that the
 * manifest names, starts the MAIN/LAUNCHER activity, lets the main looper run so the app moves on by
 * itself, follows each activity that is started and saves a PNG of each screen under target/screens.
 * -Dstart.taps=id1,id2 names views (by id) that a user taps when they are on screen, in that order.
 * A permission request is answered as a user who taps Allow. -Dstart.location=LAT,LON gives the device
 * that fix on the GPS provider; without it the device has none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServiceStandIn server = LocalServiceStandIn.start();
        LocalServiceStandIn.pointAppAt(server.baseUrl());
        try {
            run();
        } finally {
            // Stopping in finally shuts the server down even when run() throws.
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's content providers with the process; Robolectric waits to be asked.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority);
        }
        // The value must be "LAT,LON". A value without a comma fails at latLon[1], and a value
        // that isn't a number fails in parseDouble.
        String fix = System.getProperty("start.location", "");
        if (!fix.isEmpty()) {
            String[] latLon = fix.split(",");
            LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLon[0].trim()));
            location.setLongitude(Double.parseDouble(latLon[1].trim()));
            // The fix gets an accuracy of 5 and both wall-clock and elapsed-realtime stamps of
            // now, so it reads as a fresh fix.
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // The GPS provider is enabled before the fix is simulated, so a check of
            // isProviderEnabled(GPS) passes.
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(locations).simulateLocation(location);
            System.out.println("start: location " + location.getLatitude() + "," + location.getLongitude());
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // There must be at least one launcher activity: the first match is taken and get(0) throws
        // when the list is empty.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Intent next = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        String taps = System.getProperty("start.taps", "");
        // The list is copied into an ArrayList because taps are removed from its head as they
        // happen. List.of alone can't be changed.
        List<String> pending = new java.util.ArrayList<>(taps.isEmpty() ? List.of() : List.of(taps.split(",")));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The run stops after 10 screens, or when no further activity is started.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            // The started intent's component class is loaded by name, so it must be an Activity on
            // the classpath.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("start: screen " + screen + " " + type.getSimpleName());
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            save(activity, png);
            next = null;
            // Each screen gets at most 40 rounds. Each round sleeps 100 ms of real time and then
            // advances the looper by 500 ms, so a screen waits up to about 20 s of looper time.
            for (int step = 0; step < 40 && next == null; step++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // At round 20 (about 10 s of looper time) the screen is drawn again into the same
                // file. This picks up content that loaded late, or a first save skipped because
                // the view had no size yet.
                if (step == 20) save(activity, png);
                // Taps start only from round 20, and at most one happens per round.
                if (step >= 20 && !pending.isEmpty()) {
                    // A tap on an id that doesn't resolve, or on a view that isn't shown yet,
                    // stays at the head of the list and blocks the taps after it until that view
                    // appears.
                    int id = app.getResources().getIdentifier(pending.get(0), "id", app.getPackageName());
                    View view = id == 0 ? null : activity.findViewById(id);
                    if (view != null && view.isShown()) {
                        pending.remove(0);
                        view.performClick();
                    }
                }
                // Only the next started intent is taken. A permission request is answered here and
                // doesn't end the screen.
                next = shadowOf(app).getNextStartedActivity();
                if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    allow(app, activity, next);
                    next = null;
                }
            }
            // An intent with no component, such as an implicit one, can't be built, so it ends the
            // run.
            if (next != null && next.getComponent() == null) next = null;
        }
    }

    /** Answers a permission request as a user who taps Allow, on the same screen. */
    private static void allow(Application app, Activity activity, Intent request) {
        // The grant result list has one PERMISSION_GRANTED for each requested name, in the same
        // order.
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The permissions are granted first, so a checkSelfPermission made while handling the
        // result already passes.
        shadowOf(app).grantPermissions(names);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        System.out.println("start: allowed " + String.join(", ", names));
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that hasn't been laid out has width 0, and nothing is written for it. Round
        // 20 tries again.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + file);
    }
}
