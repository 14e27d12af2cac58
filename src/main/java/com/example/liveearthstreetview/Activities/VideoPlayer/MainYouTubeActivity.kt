/*
 * Plays one YouTube video whose id comes from the launching intent, starting it from the beginning
 * once the embedded player is ready. onCreate logs an analytics event, reads the id and registers
 * the player view as a lifecycle observer. It then attaches a listener whose onReady loads and
 * plays the stored id. Back presses are also logged.
 */
package com.example.liveearthstreetview.Activities.VideoPlayer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class MainYouTubeActivity : AppCompatActivity() {

    private var videoId = "";


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youtube_player_liveearth)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this,
            "MainYouTubeActivity_onCreate"
        )
        // The extra is required: if it is absent, !! throws and onCreate fails before the player
        // is set up.
        videoId = intent.getStringExtra("LIVE WEBCAMS URL")!!
        val youTubePlayerView =
            findViewById<YouTubePlayerView>(R.id.youtube_view_live_earth)
        // Registering the view as an observer lets the player receive this activity's lifecycle
        // events.
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // videoId is read here, after onCreate assigned it, and 0f starts playback at zero
                // seconds.
                youTubePlayer.loadVideo(videoId, 0f)
                youTubePlayer.play()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this,
            "MainYouTubeActivity_onBackPressed"
        )
    }
}
