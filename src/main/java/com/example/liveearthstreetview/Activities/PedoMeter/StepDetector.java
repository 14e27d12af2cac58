/*
 * Feeds each sample through a small state machine: an open rise, its best peak so far, and the
 * time of the last counted step. One step is reported when the rise closes. For example,
 * magnitudes 9.8, 12, 16, 13, 9.8 give one rise with peak 16, reported as JOGGING.
 */
package com.example.liveearthstreetview.Activities.PedoMeter;

/**
 * Finds steps in accelerometer samples from the magnitude sqrt(x² + y² + z²), which is about
 * 9.81 m/s² at rest. A step is one rise of the magnitude above STEP_THRESHOLD; when it falls back
 * below, the highest sample of that rise is the step's peak. A peak closer than
 * MIN_TIME_BETWEEN_STEPS_NS to the previous step's peak is not counted. The peak's strength tells
 * the kind: below JOGGING_PEAK walking, below RUNNING_PEAK jogging, otherwise running.
 * One listener is held; registering another replaces it, so a recreated activity that registers
 * itself takes the place of the old one instead of counting each step twice.
 */
public class StepDetector {
    /**
     * The comparison is strict, so a magnitude of exactly 11.5 counts as below and closes an open
     * rise.
     */
    private static final float STEP_THRESHOLD = 11.5f;
    private static final float JOGGING_PEAK = 15f;
    private static final float RUNNING_PEAK = 20f;
    private static final long MIN_TIME_BETWEEN_STEPS_NS = 250_000_000L;

    private StepListener stepListener;

    private boolean aboveThreshold = false;
    private AccelerationData peakData;
    private double peakMagnitude;
    private boolean hasLastStep = false;
    private long lastStepTime;

    public void registerStepListener(StepListener listener) {
        stepListener = listener;
    }

    public void addAccelerationData(AccelerationData data) {
        double magnitude = Math.sqrt(data.x * data.x + data.y * data.y + data.z * data.z);

        if (magnitude > STEP_THRESHOLD) {
            // The first sample of a new rise always becomes its peak, because peakMagnitude still
            // holds the previous rise's value.
            if (!aboveThreshold || magnitude > peakMagnitude) {
                peakMagnitude = magnitude;
                peakData = data;
            }
            aboveThreshold = true;
            return;
        }

        if (aboveThreshold) {
            aboveThreshold = false;
            // Steps are spaced peak to peak. A rise closing under 0.25 s after the last counted
            // peak is dropped, and it doesn't move lastStepTime.
            if (!hasLastStep || peakData.time - lastStepTime >= MIN_TIME_BETWEEN_STEPS_NS) {
                hasLastStep = true;
                lastStepTime = peakData.time;
                StepType type;
                // A peak of exactly 15 counts as jogging, and exactly 20 as running.
                if (peakMagnitude < JOGGING_PEAK) {
                    type = StepType.WALKING;
                } else if (peakMagnitude < RUNNING_PEAK) {
                    type = StepType.JOGGING;
                } else {
                    type = StepType.RUNNING;
                }
                if (stepListener != null) {
                    stepListener.step(peakData, type);
                }
            }
        }
    }
}
