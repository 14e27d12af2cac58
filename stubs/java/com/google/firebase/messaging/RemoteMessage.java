// Plain stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served here.
package com.google.firebase.messaging;

import android.net.Uri;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message: its data map and, when the sender gave one, its notification part (title, body,
 * image URL). Build one with {@code new RemoteMessage.Builder(to).setData(map)
 * .setNotification(new RemoteMessage.Notification(title, body, imageUrl)).build()}.
 */
public class RemoteMessage {
    private final String to;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String to, Map<String, String> data, Notification notification) {
        this.to = to;
        this.data = data;
        this.notification = notification;
    }

    /** The data payload; empty when the sender put none. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null when the message carries data only. */
    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message; each field may be null. */
    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        /**
         * This constructor is public here so a message can be built by hand; Firebase gives no
         * public constructor and fills this part from the received payload.
         */
        public Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder(String to) {
            this.to = to;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        /**
         * Firebase's Builder has no such setter; this one lets a sender attach a notification
         * part.
         */
        public Builder setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, Collections.unmodifiableMap(new LinkedHashMap<>(data)), notification);
        }
    }
}
