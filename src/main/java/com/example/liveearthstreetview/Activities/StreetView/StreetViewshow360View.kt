/*
 * Shows one 360-degree panorama chosen by the caller. onCreate reads the place name, image id and
 * image URL from the intent, titles the toolbar, loads a small banner ad and builds an MDVRLibrary
 * bound to the GLSurfaceView. When the library asks for its bitmap, onBitmap360CallbackLiveearth
 * downloads the image with Picasso if a network is available, hands it to the texture callback and
 * hides the loading animation. Resume, pause and destroy are forwarded to the library, and back
 * navigation may show one interstitial, gated by a counter shared through
 * LiveEaethStreetVewMyAppLoadAds.
 */
package com.example.liveearthstreetview.Activities.StreetView

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.asha.vrlib.MDVRLibrary
import com.asha.vrlib.texture.MD360BitmapTexture
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityStreetViewShow360ViewBinding
import com.example.liveearthstreetview.utils.MyLiveEarthEssentials
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class StreetViewshow360View : AppCompatActivity() {
    var uri: Uri? = null
    var imageUrl: String? = null
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds it strongly until the
     * bitmap has been delivered.
     */
    private var mTarget_liveearth: Target? = null
    /**
     * Stays null if building the library throws, which is why the lifecycle methods use safe
     * calls.
     */
    private var mVRLibraryLiveearth: MDVRLibrary? = null
    lateinit var binding: ActivityStreetViewShow360ViewBinding
    var view: View? = null
    var place: String=""
    private var imageId: String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityStreetViewShow360ViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"StreetViewshow360View_onCreate")
        // toString() on a missing extra gives the text "null" rather than null, so place and
        // imageId are never null.
        place = intent.getStringExtra("Places Name").toString()
        imageId=intent.getStringExtra("Links").toString()
        imageUrl = intent.getStringExtra("image_Url")
        binding.toolbarText2.text = place
        view = findViewById<View>(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()

        // Must run after setContentView, because createVrLibrary finds the GLSurfaceView by id in
        // the inflated layout.
        initVRLibrary()

        binding.back.setOnClickListener {
            onBackPressed();
        }

    }
    private fun initVRLibrary() {
        try {
            mVRLibraryLiveearth = createVrLibrary()
        }
        catch (e: Exception)
        {
            // The failure is only logged, and the screen stays without a panorama.
            Log.e("sdfgsdfgsdf", "initVRLibrary: "+e.message, )
        }
    }

    private fun createVrLibrary(): MDVRLibrary {
        return MDVRLibrary.with(this)
            .displayMode(101) // normal (single-screen) display
            .interactiveMode(2) // touch interaction
            .asBitmap { callback: MD360BitmapTexture.Callback ->
                onBitmap360CallbackLiveearth(callback)
            }
            .listenTouchPick { _, _ -> }
            .pinchEnabled(true)
            .build(findViewById<GLSurfaceView>(R.id.surface_views_liveearth) )
    }

    /**
     * The library calls this when it needs its texture, and the callback's maxTextureSize bounds
     * the downloaded bitmap.
     */
    private fun onBitmap360CallbackLiveearth(callback: MD360BitmapTexture.Callback) {
        mTarget_liveearth = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                // The library is given the bitmap's width and height before the bitmap itself is
                // passed to the texture callback.
                mVRLibraryLiveearth!!.onTextureResize(bitmap!!.width.toFloat(), bitmap.height.toFloat())
                callback.texture(bitmap)
                binding.loadAnimm.visibility = View.GONE
            }

            override fun onBitmapFailed(e: java.lang.Exception, errorDrawable: Drawable?) {
                // On failure the loading animation is left visible, and no texture is supplied.
                Log.e("safsfasf", "onBitmapFailed exception: ${e.message}")
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                Log.e("safsfasf", "onBitmapFailed placeholder failed to load: $placeHolderDrawable")
            }
        }

        try {
            if (MyLiveEarthEssentials.isNetworkAvailable(this@StreetViewshow360View))
            {
                // resize with onlyScaleDown and centerInside fits the image inside a
                // maxTextureSize square, keeping its aspect ratio and never enlarging it; for
                // example, 8000x4000 with a limit of 4096 becomes 4096x2048, while 2000x1000 stays
                // as it is.
                Picasso.get()
                    .load("https://drive.google.com/uc?export=download&id=$imageId")
                    .resize(callback.maxTextureSize, callback.maxTextureSize)
                    .onlyScaleDown()
                    .centerInside()
                    .placeholder(R.drawable.redlocationallcountry_img)
                    .into(mTarget_liveearth!!)
            }
         else
            {
                // When offline, no request is made and the callback never receives a texture.
                Toast.makeText(this@StreetViewshow360View, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
        catch (e: Exception)
        {
            Log.e("fassafsafs", "loadImage: "+e.message, )
        }


    }
    override fun onResume() {
        super.onResume()
        mVRLibraryLiveearth?.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        mVRLibraryLiveearth?.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mVRLibraryLiveearth?.onDestroy()
    }

    private fun LiveEarthStreetviewBannerAdsSmall()
    {
        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded, this@StreetViewshow360View)
    }
    /**
     * With restOfAllInter true and the shared counter at 0, the interstitial is requested, and the
     * activity finishes in its completion block. The counter is raised to 1 right after the
     * request, so later back presses finish directly. With restOfAllInter false, the activity
     * finishes without an ad.
     */
    override fun onBackPressed()
    {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@StreetViewshow360View,"StreetViewshow360View_onBackPressed")
        // Check if restOfAllInter is true
        if (AppClass.restOfAllInter
        )
        {
            if (LiveEaethStreetVewMyAppLoadAds.streetView360 == 0)
            {
                // Show interstitial ad
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(
                    this@StreetViewshow360View
                )
                {
                    // Finish the current activity
                    finish()
                }

                // Increment the interstitial ad count
                LiveEaethStreetVewMyAppLoadAds.streetView360++
            }
            else if (LiveEaethStreetVewMyAppLoadAds.streetView360 == 1) {
                // If the ad was already shown, finish the current activity without showing the ad
                finish()
            }
        }
        else {
            // If restOfAllInter is false, finish the current activity without showing the ad
            finish()
        }
    }

}
