/*
 * Called once per counted step, on whatever thread feeds samples to the detector.
 */
package com.example.liveearthstreetview.Activities.PedoMeter;

/**
 * Receives each step found by StepDetector, with the sample at the step's peak and its kind.
 */
public interface StepListener {
    void step(AccelerationData accelerationData, StepType stepType);
}
