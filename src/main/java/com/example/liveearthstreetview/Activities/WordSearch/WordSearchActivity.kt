/*
 * Hosts the word search screen. onCreate inflates its layout, then logs an analytics click event
 * under a screen-specific name. A back press runs the default back handling before logging a
 * second event.
 */
package com.example.liveearthstreetview.Activities.WordSearch

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.R

class WordSearchActivity : AppCompatActivity() {
    private var canvasview: WordSearchCanvas? = null
    private var wordSearchTextView: TextView? = null
    private var drawLineButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating first means the screen content is in place before the analytics call runs.
        setContentView(R.layout.activity_word_search)

        // Log an event for the onCreate action
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this, "WordSearchActivity_onCreate"
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This logs after super.onBackPressed, so the event is recorded even once back handling
        // has begun finishing the activity.
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this, "WordSearchActivity_onBackPressed"
        )
    }
}
