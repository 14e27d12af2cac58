/*
 * Only Exception subclasses are caught, so an Error thrown by the block still propagates; the log
 * entry carries the stack trace.
 */
package com.example.liveearthstreetview.fcm

import android.util.Log

/**
 * Runs the block and logs any exception it throws instead of letting it reach the caller.
 * Callers leave the block early with return@catchError.
 */
fun catchError(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("catchError", "Caught error: ${e.message}", e)
    }
}
