/*
 * Every instance reads the default SharedPreferences of the application context, so any number of
 * TinyDB objects see the same values. Writes use apply, which updates memory at once and reaches
 * disk in the background.
 */
package com.example.liveearthstreetview.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Small wrapper over the app's default SharedPreferences. Java, so that Kotlin can call
 * isAppPurchased() both as a method and as the property isAppPurchased.
 */
public class TinyDB {
    /**
     * These keys share the default preferences file with every other key, including keys passed to
     * getBoolean and putBoolean, so a caller key with the same string reaches the same entry.
     */
    private static final String KEY_APP_PURCHASED = "IS_APP_PURCHASED";
    private static final String KEY_COUNTER = "COUNTER";

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** True once a purchase or subscription has been recorded through putInAppPurchases. */
    public boolean isAppPurchased() {
        return preferences.getBoolean(KEY_APP_PURCHASED, false);
    }

    public void putInAppPurchases(boolean isPurchased) {
        preferences.edit().putBoolean(KEY_APP_PURCHASED, isPurchased).apply();
    }

    /** False for a key that was never written. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** 0 until a counter has been stored. */
    public int getCounter() {
        return preferences.getInt(KEY_COUNTER, 0);
    }
}
