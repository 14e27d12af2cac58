/*
 * A plain mutable holder that StepDetector reads and keeps as a step's peak.
 */
package com.example.liveearthstreetview.Activities.PedoMeter;

/**
 * One accelerometer sample: x, y and z in m/s² and the sensor timestamp in nanoseconds.
 */
public class AccelerationData {
    public float x;
    public float y;
    public float z;
    public long time;
}
