/*
 * A state holder with only public fields and no methods; callers read and write the fields
 * directly. The counters start at 0 and isCountingSteps at false.
 */
package com.example.liveearthstreetview.Activities.PedoMeter;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Holds the pedometer's sensor objects, detector, samples and counters, so they outlive a
 * recreated PedoMeterActivity. The activity creates each object when it is still null.
 */
public class PedoMeterViewModel extends ViewModel {
    public SensorManager sensorManager;
    public Sensor accelerationSensor;
    public StepDetector stepDetector;
    public ArrayList<AccelerationData> accelerationDataArrayList;

    public boolean isCountingSteps = false;
    /**
     * Nothing here keeps amountOfSteps equal to the sum of the three kind counters; callers update
     * each one.
     */
    public int amountOfSteps = 0;
    public int walkingSteps = 0;
    public int joggingSteps = 0;
    public int runningSteps = 0;
}
