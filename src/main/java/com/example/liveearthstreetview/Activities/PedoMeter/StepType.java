/*
 * Listed in order of rising peak strength: walking, jogging, running.
 */
package com.example.liveearthstreetview.Activities.PedoMeter;

/**
 * Kind of a detected step, told apart by the strength of its acceleration peak.
 */
public enum StepType {
    WALKING,
    JOGGING,
    RUNNING
}
