// Plain stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that receives push messages. No messaging server exists here: a sender (or a test)
 * builds a {@link RemoteMessage} and hands it to {@link #onMessageReceived}, as Firebase would.
 */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
