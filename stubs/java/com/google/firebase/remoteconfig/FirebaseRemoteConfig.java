// Plain stand-in for Firebase Remote Config (firebase-config), which is not served here.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config with no server to fetch from: the in-app defaults are the values.
 * fetchAndActivate succeeds with false (nothing new was activated).
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            this.defaults.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The default for the key: a Boolean as it is, a String when it reads "true" or "1"; false otherwise. */
    public boolean getBoolean(String key) {
        Object value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Firebase also reads "t", "yes", "y" and "on" in any case, and numeric defaults such
            // as 1, as true; this stub accepts only these two strings.
            return "true".equalsIgnoreCase((String) value) || "1".equals(value);
        }
        return false;
    }
}
