/*
 * One row in pedometer_steps. The generated id gives the insertion order that getalldata sorts on.
 */
package com.example.liveearthstreetview.Activities.PedoMeter.roomdatabasepedo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved pedometer session. The step count is kept as the text the screen showed.
 */
@Entity(tableName = "pedometer_steps")
public class EntityClass {
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Stored as text, so the column holds no number to sum or compare.
     */
    @ColumnInfo(name = "step")
    public String step;
}
