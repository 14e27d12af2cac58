// Plain stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashSet;
import java.util.Set;

/** Topic subscriptions of this device; there is no messaging server here, so they are kept in memory. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Adds the topic; the returned task has already succeeded. */
    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            // Topic names are not checked here; Firebase rejects names outside its allowed
            // pattern.
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
