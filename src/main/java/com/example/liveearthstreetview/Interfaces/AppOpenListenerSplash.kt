/*
 * Callback pair with two no-argument methods, one for ad failure and one for ad load.
 */
package com.example.liveearthstreetview.Interfaces

interface AppOpenListenerSplash {
    fun adFail()
    fun adLoad()
}
