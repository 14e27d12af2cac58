/*
 * Holds a single pedometer_database instance, which is built lazily on first request. Schema
 * version 1 declares no migrations.
 */
package com.example.liveearthstreetview.Activities.PedoMeter.roomdatabasepedo;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The pedometer's history database, one instance for the whole process.
 */
@Database(entities = {EntityClass.class}, version = 1, exportSchema = false)
public abstract class DatabaseClass extends RoomDatabase {
    // The field is volatile so that a thread passing the unlocked check sees a fully built
    // instance.
    private static volatile DatabaseClass INSTANCE;

    public abstract DaoClass getDao();

    public static DatabaseClass getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (DatabaseClass.class) {
                // Checked again under the lock, so two threads racing on first use still build
                // only one database.
                if (INSTANCE == null) {
                    // The application context is used so that the database never keeps an activity
                    // alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            DatabaseClass.class, "pedometer_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
