/*
 * Callback that receives one matched word as a plain string.
 */
package com.example.liveearthstreetview.Interfaces

interface OnWordMatchListener {
    fun onWordMatch(word: String)
}
