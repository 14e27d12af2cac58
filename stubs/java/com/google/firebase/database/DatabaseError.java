// Plain stand-in for Firebase Realtime Database's DatabaseError (Firebase is not served here).
package com.google.firebase.database;

public final class DatabaseError {
    /**
     * Stored but never exposed here, though Firebase's class offers getCode().
     */
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
