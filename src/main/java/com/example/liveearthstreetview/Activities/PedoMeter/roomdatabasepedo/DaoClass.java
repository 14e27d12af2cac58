/*
 * Reads and writes pedometer_steps. getalldata returns an empty list, not null, when no session is
 * stored.
 */
package com.example.liveearthstreetview.Activities.PedoMeter.roomdatabasepedo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Room blocks these calls on the main thread, so callers run them on a background dispatcher.
 */
@Dao
public interface DaoClass {
    /** Every saved session, oldest first. */
    @Query("SELECT * FROM pedometer_steps ORDER BY id ASC")
    List<EntityClass> getalldata();

    /**
     * An entity with id 0 gets the next generated id, so each call adds a new row.
     */
    @Insert
    void insertAllData(EntityClass entityClass);
}
