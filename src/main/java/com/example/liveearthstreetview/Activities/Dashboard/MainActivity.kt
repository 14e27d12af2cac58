/*
 * Runs the dashboard screen: a grid of feature tiles, a side drawer, rating and exit dialogs, and
 * premium purchase offers. On creation it applies the saved language, loads a native ad and a
 * banner ad, connects to billing, wires the drawer and tile clicks, and may open one premium
 * offer. A billing connection triggers price queries whose results travel through MyViewModel's
 * LiveData to whichever premium dialog is open. A completed or already-owned purchase stores a
 * flag in TinyDB and opens SplashScreen. All tiles share one counter that decides whether an
 * interstitial runs before the next screen, and the webcam tile first installs an on-demand
 * feature module through SplitInstallManager.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.liveearthstreetview.Activities.LiveEarthMap.EarthMapActivity
import com.example.liveearthstreetview.Activities.Navigation.NearByPlaces
import com.example.liveearthstreetview.Activities.PedoMeter.PedoMeterActivity
import com.example.liveearthstreetview.Activities.SpaceSystem.SolarSystem
import com.example.liveearthstreetview.Activities.SpeedoMeter.SpeedoMeterActivity
import com.example.liveearthstreetview.Activities.StreetView.StreetViewCountries
import com.example.liveearthstreetview.Activities.TimeLapes.TimeLapesActivity
import com.example.liveearthstreetview.Activities.Weather.WeatherForeCast
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass.Companion.firstOnClickOneTime
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass.Companion.restOfAllInter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.AdmobNativeAdsLiveEarth
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.NativeCallBackLiveEarth
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.NativeTypeLiveEarth
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityMainBinding
import com.example.liveearthstreetview.databinding.DialogRateUsBinding
import com.example.liveearthstreetview.databinding.DownloadWebcamDialogBinding
import com.example.liveearthstreetview.databinding.OneTimePremiumChristmasBinding
import com.example.liveearthstreetview.databinding.OneTimePurchaseMainBinding
import com.example.liveearthstreetview.databinding.SubscriptionNewYearBinding
import com.example.liveearthstreetview.inapp.BillingLaunchFlowListenerLiveEarth
import com.example.liveearthstreetview.inapp.BillingProductDetailsListenerLiveEarth
import com.example.liveearthstreetview.inapp.BillingServiceLiveEarth
import com.example.liveearthstreetview.inapp.BillingStateListenerLiveEarth
import com.example.liveearthstreetview.livedata.MyViewModel
import com.example.liveearthstreetview.utils.Constant
import com.example.liveearthstreetview.utils.Extension
import com.example.liveearthstreetview.utils.LanguageUtility
import com.example.liveearthstreetview.utils.LinearGradientSpan
import com.example.liveearthstreetview.utils.TinyDB
import com.example.liveearthstreetview.utils.Util
import com.example.liveearthstreetview.utils.showToast
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Dashboard activity. Its state lives in the fields below and in shared flags reached through
 * AppClass's companion, Constant, MyConnectionUtils and LiveEaethStreetVewMyAppLoadAds.
 */
class MainActivity : AppCompatActivity() {
    /**
     * View binding for the dashboard layout, including the drawer (binding.drawer) and the small
     * banner container. It is set in onCreate before any other method touches views, so nothing
     * may read it earlier.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Taken from the launching intent's "enableFirstClick" extra in onCreate, and false when the
     * extra is absent.
     */
    private var enableFirstClick = false
    /**
     * Holds the store-page intent built by rateUsLink, replaced on every call.
     */
    private var rateUsIntent: Intent? = null
    /**
     * Star rating chosen in the rate-us dialog, from 1 to 5. rateUsDialog resets it to 4 each time
     * the dialog opens, and the star listeners overwrite it.
     */
    private var count = 0
    /**
     * Exit-confirmation dialog, built once in initializeViews and shown again by onBackPressed. It
     * is lateinit, so onBackPressed relies on initializeViews having run during onCreate.
     */
    private lateinit var dialog: Dialog
    /**
     * False until the first back press with the drawer closed. That press shows the rate-us dialog
     * and sets this, so every later back press shows the exit dialog instead.
     */
    private var isDialogFirstTime = false
    /**
     * Interstitial gate shared by every dashboard tile, not kept per tile. It stays 0 until some
     * tile shows the one-time interstitial, then becomes 1 and never goes higher; a new activity
     * instance starts again at 0.
     */
    private var newCount = 0
    private var view: View? = null
    /**
     * Private preferences file named after the package, read in initializeViews for the values
     * stored under geoname_key_liveearth and bing_key_liveearth.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Play Feature Delivery client, created in initializeViews and again in
     * initializeDynamicModule. The webcam tile and the download code dereference it with !!, so
     * they need initializeViews to have run first.
     */
    private var splitInstallManager: SplitInstallManager? = null
    /**
     * The state listener currently registered for the webcam module install, kept so a later
     * download can unregister it and onDestroy can drop it.
     */
    private var splitInstallListener: SplitInstallStateUpdatedListener? = null
    /**
     * Session id delivered by the install task when the request starts successfully.
     */
    private var MySessionId = 0
    /**
     * Set true by the DOWNLOADING status and back to false by CANCELED, INSTALLED and FAILED.
     */
    private var isModuleDownloading = false
    /**
     * True from the PENDING status until DOWNLOADING, CANCELED or FAILED arrives. While it is
     * true, downloadDynamicModuleWebCams starts no new request and only shows a wait toast.
     */
    private var isModulePending = false
    /**
     * Billing wrapper obtained lazily from BillingServiceLiveEarth.getInstance on first use, which
     * is the initializeBilling call made from onCreate.
     */
    private val mBilling by lazy { BillingServiceLiveEarth.getInstance(this) }
    /**
     * Mirrors the last connect or disconnect report from the billing state listener.
     */
    private var isBillingConnected = false
    /**
     * Lazily created TinyDB that the tile clicks use only to log getCounter(); the purchase checks
     * build their own TinyDB instances.
     */
    private val db by lazy { TinyDB(this) }
    private var TAG = "mainactivitads"
    /**
     * Activity-scoped view model that carries product prices from the billing callbacks to the
     * premium dialogs. A value posted before a dialog opens is still delivered to that dialog's
     * observer when it attaches.
     */
    private val viewModel: MyViewModel by viewModels()
    private var premiumMainInAppValue = ""
    private var subscriptionCutValueChristmas = ""
    private var subscriptionOffValueChristmas = ""


    /**
     * True only when the consent SDK reports that a privacy options entry point is required. It
     * reads consentInformation, so it must not run before onCreate assigns that field.
     */
    private fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Consent state from the User Messaging Platform, assigned in onCreate before initializeViews
     * calls isPrivacyOptionsRequired.
     */
    private lateinit var consentInformation: ConsentInformation

    /**
     * Sets up the dashboard in a fixed order: language, layout, ads, consent state, notification
     * permission, billing, views and listeners, animation, the one-time premium offer, and finally
     * hiding premium entry points for buyers. initializeViews must come before any click or back
     * press, because it creates the exit dialog and the split-install client those handlers use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated, so the views resolve strings in the saved
        // language.
        LanguageUtility.applyLanguage(this, LanguageUtility.getAppLanguage(this))

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both ad loads read views from binding, so they must follow setContentView.
        loadAndShowNative()
        LiveEarthStreetviewBannerAdsSmall()


        // Logged on every creation, including recreation after a configuration change.
        logAnalyticsForClicks(this, "MainActivity_onCreate")
        Log.i("chkadunitID", "onCreate: main activity")



        // enable first click
        enableFirstClick = intent.getBooleanExtra("enableFirstClick", false)
        // Must be assigned before initializeViews, because the consent row's visibility there
        // calls isPrivacyOptionsRequired.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        view = findViewById(R.id.smallAd)

        // On Android 13 and later, notifications need a runtime grant. The request is launched
        // only when the grant is missing, and its result callback is empty, so a refusal changes
        // nothing on this screen. Registering during onCreate meets the result API's need to
        // register before the activity starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Directly ask for the permission
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) {
                }.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // inAPP Purchase setup
        inAppPurchase()

        initializeViews()
        buttonClickListeners()
        animation()
        // Runs after inAppPurchase and decides only from AppClass flags. Prices may therefore
        // arrive after the dialog is already on screen and fill in through its observers.
        showPremiumDialogOneTime()
        // Runs last, after all listeners are attached, so a buyer's premium views are hidden even
        // though their listeners exist.
        isAppPurchaseHidePremium()



    }

    /**
     * Hides both premium entry points, the dashboard icon and the drawer row, when TinyDB records
     * a purchase. Otherwise their visibility stays as the layout sets it.
     */
    private fun isAppPurchaseHidePremium() {
        if (TinyDB(this).isAppPurchased()){
            binding.ivPremiumDash.visibility = View.GONE
            binding.drawer.clPremium.visibility = View.GONE
        }
    }


    /**
     * Loads a native ad into nativeBelowWorld with the ad unit from resources. The stored purchase
     * flag and the connectivity state passed in are read once, at this call.
     */
    private fun loadAndShowNative() {
        AdmobNativeAdsLiveEarth.loadNativeAds(
            this,
            binding.nativeBelowWorld,
            ContextCompat.getString(this, R.string.admob_native_ad_id),
            true,
            TinyDB(this).isAppPurchased(),
            NativeTypeLiveEarth.BANNER,
            MyConnectionUtils.isConnectedInternet(this),
            NativeLoadCallback()
        )
    }

    private fun animation() {
        Extension.rotateViewAnimation(binding.liveearthimg, 5000L)  // Rotate for 5 seconds
    }

    /**
     * Connects the billing client. Prices are queried only from onConnected, so the premium
     * dialogs show real prices only after at least one connection has been made.
     */
    private fun inAppPurchase() {
        //initialize billing in MainActivity
        mBilling.initializeBilling(object : BillingStateListenerLiveEarth {
            // Runs both price queries on every connection report, whatever value isConnected
            // carries.
            override fun onConnected(isConnected: Boolean, billingResult: BillingResult) {
                isBillingConnected = isConnected
                fetchProduct()
                getSubscription()
            }

            // Only records the state; nothing here tries to reconnect.
            override fun onDisconnected(isConnected: Boolean, responseCode: Int) {
                isBillingConnected = isConnected
            }
        })
    }

    /**
     * Launches the one-time "ads_free" purchase flow. Success or an already-owned result stores
     * the purchase flag in TinyDB and opens SplashScreen. A failure shows a toast, and the cancel,
     * pending and unspecified outcomes do nothing.
     */
    private fun purchaseInApp() {
        //call this method on which button you want to purchase in app (removeads)
        mBilling.purchaseOneTimeProduct(
            activityRef = this,
            productId = "ads_free",
            listener = object : BillingLaunchFlowListenerLiveEarth() {
                override fun onBillingInitiatedSuccessfully(
                    status: String, billingResult: BillingResult
                ) {
                }

                override fun onBillingFailed(error: String, responseCode: Int) {
                    showToast(this@MainActivity, error)
                }

                override fun onBillingCanceled(status: String, billingResult: BillingResult) {
                }

                // Owning the product already counts as purchased. The flag is written before
                // SplashScreen is started, so it is stored by the time that screen runs.
                override fun onBillingItemAlreadyOwned(
                    status: String, billingResult: BillingResult
                ) {
                    TinyDB(this@MainActivity).putInAppPurchases(true)
                    startActivity(Intent(this@MainActivity, SplashScreen::class.java))
                }

                override fun onProductPurchasedSuccessfully(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    TinyDB(this@MainActivity).putInAppPurchases(true)
                    startActivity(Intent(this@MainActivity, SplashScreen::class.java))
                }

                override fun onProductPurchasePending(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                }

                // Shows a fixed message rather than the billing result's debug message, unlike the
                // two subscription flows.
                override fun onProductFailedToPurchase(billingResult: BillingResult) {
                    showToast(this@MainActivity, "Fail to purchase")
                }

                override fun onProductUnspecified(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                }

            })
    }


    /**
     * Same flow as purchaseInApp, but for the "christmas_monthly" subscription. Every outcome is
     * logged under TAG, and failures toast the billing error text or debug message.
     */
    private fun purchaseSubsChristmas() {

        //call this method on which button you want to purchase subscription
        mBilling.purchaseSubscription(this,
            "christmas_monthly", object : BillingLaunchFlowListenerLiveEarth() {
                override fun onBillingInitiatedSuccessfully(
                    status: String, billingResult: BillingResult
                ) {
                    Log.d( TAG, "onBillingInitiatedSuccessfully: purchaseSubsChristmas onBillingInitiatedSuccessfully")
                }

                override fun onBillingFailed(error: String, responseCode: Int) {
                    showToast(this@MainActivity, error)
                    Log.d( TAG, "onBillingFailed: purchaseSubsChristmas failed")
                }

                override fun onBillingCanceled(status: String, billingResult: BillingResult) {
                    Log.d( TAG, "onBillingCanceled: purchaseSubsChristmas onBillingCanceled")
                }

                // An owned subscription sets the same single TinyDB purchase flag as the one-time
                // product, then starts SplashScreen.
                override fun onBillingItemAlreadyOwned(
                    status: String, billingResult: BillingResult
                ) {
                    Log.d( TAG, "onBillingItemAlreadyOwned: purchaseSubsChristmas onBillingItemAlreadyOwned")
                    TinyDB(this@MainActivity).putInAppPurchases(true)
                    startActivity(Intent(this@MainActivity, SplashScreen::class.java))

                }

                override fun onProductPurchasedSuccessfully(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    Log.d( TAG, "onProductPurchasedSuccessfully: purchaseSubsChristmas onProductPurchasedSuccessfully")
                    TinyDB(this@MainActivity).putInAppPurchases(true)
                    startActivity(Intent(this@MainActivity, SplashScreen::class.java))
                }

                override fun onProductPurchasePending(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    Log.d( TAG, "onProductPurchasePending: purchaseSubsChristmas onProductPurchasePending")
                }

                override fun onProductFailedToPurchase(billingResult: BillingResult) {
                    showToast(this@MainActivity, billingResult.debugMessage)
                    Log.d( TAG, "onProductFailedToPurchase: purchaseSubsChristmas onProductFailedToPurchase")
                }

                override fun onProductUnspecified(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    Log.d( TAG, "onProductUnspecified: purchaseSubsChristmas onProductUnspecified")
                }

            })
    }


    /**
     * Matches purchaseSubsChristmas except for the "happy_new_year" product id and the log text. A
     * change to one flow usually needs the same change in the other.
     */
    private fun purchaseSubsNewYear() {

        //call this method on which button you want to purchase subscription
        mBilling.purchaseSubscription(this,
            "happy_new_year", object : BillingLaunchFlowListenerLiveEarth() {
                override fun onBillingInitiatedSuccessfully(
                    status: String, billingResult: BillingResult
                ) {
                    Log.d( TAG, "onBillingInitiatedSuccessfully: purchaseSubsNewYear onBillingInitiatedSuccessfully")
                }

                override fun onBillingFailed(error: String, responseCode: Int) {
                    showToast(this@MainActivity, error)
                    Log.d( TAG, "onBillingFailed: purchaseSubsNewYear failed")
                }

                override fun onBillingCanceled(status: String, billingResult: BillingResult) {
                    Log.d( TAG, "onBillingCanceled: purchaseSubsNewYear onBillingCanceled")
                }

                override fun onBillingItemAlreadyOwned(
                    status: String, billingResult: BillingResult
                ) {
                    Log.d( TAG, "onBillingItemAlreadyOwned: purchaseSubsNewYear onBillingItemAlreadyOwned")
                    TinyDB(this@MainActivity).putInAppPurchases(true)
                    startActivity(Intent(this@MainActivity, SplashScreen::class.java))

                }

                override fun onProductPurchasedSuccessfully(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    Log.d( TAG, "onProductPurchasedSuccessfully: purchaseSubsNewYear onProductPurchasedSuccessfully")
                    TinyDB(this@MainActivity).putInAppPurchases(true)
                    startActivity(Intent(this@MainActivity, SplashScreen::class.java))
                }

                override fun onProductPurchasePending(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    Log.d( TAG, "onProductPurchasePending: purchaseSubsNewYear onProductPurchasePending")
                }

                override fun onProductFailedToPurchase(billingResult: BillingResult) {
                    showToast(this@MainActivity, billingResult.debugMessage)
                    Log.d( TAG, "onProductFailedToPurchase: purchaseSubsNewYear onProductFailedToPurchase")
                }

                override fun onProductUnspecified(
                    billingResult: BillingResult, purchases: List<Purchase>?
                ) {
                    Log.d( TAG, "onProductUnspecified: purchaseSubsNewYear onProductUnspecified")
                }

            })
    }


    /**
     * Queries the one-time product's details and posts its formatted price to the view model,
     * where premiumMainDialog's observer picks it up. The listener receives a list, so the loop
     * checks the id again; if several "ads_free" entries came back, the last one posted wins.
     */
    private fun fetchProduct() {

        // fetch the details of the one-time product
        mBilling.getOneTimeProductDetails(
            productId = "ads_free",
            listener = object : BillingProductDetailsListenerLiveEarth() {
                override fun onProductDetailsRetrieved(
                    billingResult: BillingResult,
                    productDetails: List<ProductDetails>,
                ) {

                    Log.d(TAG, "in app product details: $productDetails ")

                    for (productDetail in productDetails) {
                        if (productDetail.productId == "ads_free") {
                            val priceDetails = productDetail.oneTimePurchaseOfferDetails

                            // Safely access the formatted price
                            val price = priceDetails?.formattedPrice.toString()
                            viewModel.postInAppMainPrice(price)

                        }
                    }
                }

                // Nothing is posted on failure, so the main premium dialog keeps the price text
                // from its layout.
                override fun onProductDetailsRetrievalFailed(
                    errorCode: Int, errorMessage: String,
                ) {
                }
            })
    }


    /**
     * Queries both subscription products in one call and posts two prices for each to the view
     * model, feeding the cut-price and off-price fields of the matching dialog.
     */
    private fun getSubscription() {
        // fetch the subscription details and post the prices to the view model
        mBilling.getSubscriptionDetails(productIds = listOf("christmas_monthly","happy_new_year"),
            listener = object : BillingProductDetailsListenerLiveEarth() {
                override fun onProductDetailsRetrieved(
                    billingResult: BillingResult,
                    productDetails: List<ProductDetails>,
                ) {
                    Log.d(TAG, "subscription product details: $productDetails")

                    for (productDetail in productDetails) {
                        Log.d(TAG, "product id ${productDetail.productId}")
                        Log.d(TAG, "product size ${productDetails.size}")

                        val productId = productDetail.productId

                        // Handle different product IDs
                        when (productId) {
                            "christmas_monthly" -> {

                                // Reads only the first offer. Phase 0 is posted as the off price
                                // and phase 1 as the original price, so each product needs an
                                // offer with at least two pricing phases. For example, phases
                                // formatted "$0.99" then "$4.99" post "$0.99" to the off value and
                                // "$4.99" to the original value.
                                val price = productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                val priceOriginal = productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[1].formattedPrice

                                Log.d(TAG, "price  price1 $priceOriginal")

                                viewModel.postSubsChristmasOriginalValue(priceOriginal)
                                viewModel.postSubsChristmasOffValue(price)

                            }
                            "happy_new_year" -> {


                                // Same phase order as the christmas_monthly branch: phase 0 is the
                                // off price and phase 1 the original.
                                val price = productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                val priceOriginal = productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[1].formattedPrice

                                Log.d(TAG, "price $price")

                                viewModel.postSubsNewYearOriginalValue(priceOriginal)
                                viewModel.postSubsNewYearOffValue(price)

                            }
                        }

                    }


                }

                // Failure is only logged, so the subscription dialogs keep their layout text.
                override fun onProductDetailsRetrievalFailed(
                    errorCode: Int, errorMessage: String,
                ) {

                    Log.d(TAG, "errorCode $errorCode")
                    Log.d(TAG, "errorMessage $errorMessage")
                }

            })
    }

    /**
     * Builds the exit dialog, copies stored values into Util, creates the split-install client,
     * and wires the drawer rows and the time-lapse tile.
     */
    private fun initializeViews() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Non-cancelable, so neither back nor an outside tap closes it; only the buttons wired in
        // onBackPressed dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.liveearth_eit_dialog)
        // Clears the default window background, so only the dialog layout's own background is
        // drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // Each Util value takes the string saved in preferences and falls back to SplashScreen's
        // copy when nothing is stored under that key.
        Util.dynamicgeonameKey = sharedPreferences.getString(
            "geoname_key_liveearth", SplashScreen.geonamingKeyliveearth
        ).toString()
        Util.dynamicbingkey = sharedPreferences.getString(
            "bing_key_liveearth", SplashScreen.bingkeyliveearth
        ).toString()


        // Created here so the webcam tile can check installed modules. initializeDynamicModule
        // replaces it with a fresh client before a download.
        splitInstallManager = SplitInstallManagerFactory.create(this)

        binding.drawer.privcaypolicycon.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_privacy_policy")
            liveearthToolpolicyApp()
        }

        // The consent row's visibility is decided once, here. A status change while this screen is
        // open does not update the row.
        binding.drawer.clConsent.visibility =
            if (isPrivacyOptionsRequired()) View.VISIBLE else View.GONE
        binding.drawer.clConsent.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_clConsent")
            binding.drawerLayoutmain.closeDrawers()
            // The drawers are closed before the form opens, and a form error is only logged.
            UserMessagingPlatform.showPrivacyOptionsForm(this) { formError ->
                if (formError != null) {
                    Log.e("TAG", "initializeViews: " + formError.toString())
                }
            }
        }

        // Opens the same rate-us dialog that the first back press shows.
        binding.drawer.rateuscon.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_rateuscon")
            binding.drawerLayoutmain.closeDrawer(GravityCompat.START)
            rateUsDialog()
        }

        binding.drawer.moreappscon.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_moreappscon")
            liveEarthMoreApps()
        }
        // Finishes this screen after starting LanguageActivity, so the next dashboard instance
        // runs onCreate again and applies the new language.
        binding.drawer.clLanguage.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_language")
            startActivity(Intent(this, LanguageActivity::class.java))
            finish()
        }
        binding.consttimelabs.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_timelabs")
            startActivity(Intent(this, TimeLapesActivity::class.java))
        }

        // If any AppClass offer flag is on, the matching offer dialog opens; otherwise the
        // one-time purchase flow starts at once. The dashboard premium icon in
        // buttonClickListeners follows the same rule.
        binding.drawer.clPremium.setOnClickListener {
            if (AppClass.inAppPurchaseMain || AppClass.subscriptionNewYear || AppClass.subscriptionChristmas) {
                showPremiumDialogOnclick()
            } else {
                purchaseInApp()
            }
        }


    }


    /**
     * Auto-shows at most one offer, gated by the shared Constant.isPremiumDialogShowing flag. That
     * flag is set true just before a dialog opens and is never cleared in this class, so a
     * recreated dashboard does not repeat the offer while it stays true. Buyers, and sessions with
     * no AppClass flag on, see nothing.
     */
    private fun showPremiumDialogOneTime() {
        if (!TinyDB(this).isAppPurchased() && !Constant.isPremiumDialogShowing) {

            Log.d(TAG, "showPremiumDialogOneTime: ${Constant.isPremiumDialogShowing}")

            // Priority order: the one-time product first, then christmas_monthly, then
            // happy_new_year, and only the first flag that is on gets a dialog. With both
            // subscription flags on and the main flag off, only the christmas_monthly dialog
            // appears.
            if (AppClass.inAppPurchaseMain) {

                Log.d(TAG, "AppClass.inAppPurchaseMain: ${AppClass.inAppPurchaseMain}")
                Constant.isPremiumDialogShowing = true
                premiumMainDialog()
            } else if (AppClass.subscriptionChristmas) {
                Log.d(TAG, "AppClass.subscriptionChristmas: ${AppClass.subscriptionChristmas}")
                Constant.isPremiumDialogShowing = true
                subscriptionChristmasDialog()
            } else if (AppClass.subscriptionNewYear) {
                Log.d(TAG, "AppClass.subscriptionNewYear: ${AppClass.subscriptionNewYear}")
                Constant.isPremiumDialogShowing = true
                subscriptionNewYearDialog()
            }

        }
    }

    /**
     * Uses the same priority order as showPremiumDialogOneTime but without the shared flag, so a
     * tap can reopen the offer any number of times. It does nothing once the purchase flag is
     * stored.
     */
    private fun showPremiumDialogOnclick() {
        if (!TinyDB(this).isAppPurchased()) {
            if (AppClass.inAppPurchaseMain) {
                premiumMainDialog()
            } else if (AppClass.subscriptionChristmas) {
                subscriptionChristmasDialog()
            } else if (AppClass.subscriptionNewYear) {
                subscriptionNewYearDialog()
            }
        }
    }

    /**
     * Opens the privacy policy page in whatever app handles the view intent. If no app can,
     * startActivity throws and the exception is only printed.
     */
    private fun liveearthToolpolicyApp() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://policy.example/privacy-policy.html".toUri()
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a store page in a viewing app; any exception from startActivity is swallowed without a
     * message.
     */
    private fun liveEarthMoreApps() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/developer?id=Example+Developer".toUri()
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Wires the premium icon, the seven feature tiles and the drawer button. Every tile follows
     * one pattern keyed on newCount and the AppClass flags firstOnClickOneTime and restOfAllInter;
     * the webcam tile adds a module-install check in front of it.
     */
    private fun buttonClickListeners() {
        binding.ivPremiumDash.setOnClickListener {
            if (AppClass.inAppPurchaseMain || AppClass.subscriptionNewYear || AppClass.subscriptionChristmas) {
                showPremiumDialogOnclick()
            } else {
                purchaseInApp()
            }
        }
        // Shared gating. With newCount 0 and firstOnClickOneTime on, the one-time interstitial is
        // requested, the screen starts on dismissal, and newCount moves to 1. With newCount 0 and
        // that flag off, the screen starts directly and newCount stays 0. With newCount 1 and
        // restOfAllInter on, the default interstitial comes before every later start; any other
        // case starts directly. With both flags on, tapping Live Earth and then Weather gives the
        // one-time ad, then the default ad.
        binding.constliveearth.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_constliveearth")
            val intentliveearth = Intent(this, EarthMapActivity::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + newCount)
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(
                        this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentliveearth) }
                    )
                    Log.i("checkadssss", "loadAndShowInterstitialAd: admob_interstitial_new_one_time")
                    // Incremented right after the request rather than on dismissal, so a quick
                    // second tap already takes the newCount 1 branch.
                    newCount += 1
                } else {
                    Log.i("checkvalues", "intentliveearth else: " + newCount)
                    Log.i("checkvalues", "intentliveearth firstOnClickOneTime else: " + firstOnClickOneTime)
                    startActivity(intentliveearth)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i("checkvalues", "intentliveearth : " + newCount)
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentliveearth) }
                )
                Log.i("checkadssss", "loadAndShowInterstitialAd: admob_interstitial_ad_id")
            } else {
                startActivity(intentliveearth)
            }
        }

        // Solar system tile. It uses the same gating as the Live Earth tile but logs TinyDB's
        // counter instead of newCount.
        binding.constsoacesystem.setOnClickListener {
            Log.i(TAG, "constsoacesystem: " + LiveEaethStreetVewMyAppLoadAds.dashboardCounter)
            logAnalyticsForClicks(this, "MainActivity_constsoacesystem")
            val intentSolar = Intent(this, SolarSystem::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentSolar) })
                    newCount += 1
                } else {
                    Log.i("checkvalues", "intentSolar else: " + db.getCounter())
                    startActivity(intentSolar)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i("checkvalues", "intentSolar : " + db.getCounter())
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentSolar) })
            } else {
                startActivity(intentSolar) }
        }

        // Street view tile, with the same gating as the other tiles.
        binding.conststreetview.setOnClickListener {
            Log.i(TAG, "conststreetview: " + LiveEaethStreetVewMyAppLoadAds.dashboardCounter)
            logAnalyticsForClicks(this, "MainActivity_conststreetview")
            val intentStreetViewCountries = Intent(this, StreetViewCountries::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(
                        this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentStreetViewCountries) }
                    )
                    newCount += 1
                } else {
                    Log.i(
                        "checkvalues", "intentStreetViewCountries else: " + db.getCounter()
                    )
                    startActivity(intentStreetViewCountries)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i(
                    "checkvalues", "intentStreetViewCountries : " + db.getCounter()
                )
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentStreetViewCountries) }
                )
            } else {
                startActivity(intentStreetViewCountries)
            }
        }

        // Webcam tile. The Constant flag is set before the install check, so it becomes true
        // whether the module still needs downloading or is already installed.
        binding.constearthwebcamt.setOnClickListener {
            Constant.webcamButtonClick = true
            Log.i(TAG, "constearthwebcamt: " + LiveEaethStreetVewMyAppLoadAds.dashboardCounter)
            logAnalyticsForClicks(this, "MainActivity_constearthwebcamt")


            // If the DynamicHereWebCams module is missing, the tap only opens the download dialog;
            // no screen starts and newCount is untouched.
            if (!splitInstallManager!!.installedModules.contains("DynamicHereWebCams")) {
                downloadWebcamDialog()
            } else if (splitInstallManager!!.installedModules.contains("DynamicHereWebCams")) {
                // The module's screen is addressed by class name instead of a class reference, and
                // it then goes through the same gating as the other tiles.
                val intentWebCams = Intent()
                intentWebCams.setClassName(
                    this, "com.example.hereglobewebcams.Activities.WebCams.GlobeWebCams"
                )
                if (newCount == 0) {
                    Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                    if (firstOnClickOneTime) {
                        Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                        loadAndShowInterstitialAd(
                            this,
                            R.string.admob_interstitial_new_one_time,
                            { startActivity(intentWebCams) })
                        newCount += 1
                    } else {
                        Log.i("checkvalues", "intent else: " + db.getCounter())
                        startActivity(intentWebCams)
                    }
                } else if (newCount == 1 && restOfAllInter) {
                    Log.i("checkvalues", "intent : " + db.getCounter())
                    loadAndShowInterstitialAd(
                        this, onDismiss = { startActivity(intentWebCams) })
                } else {
                    startActivity(intentWebCams)
                }
            }
        }

        // Nearby places tile, with the same gating as the other tiles.
        binding.constnearbyplaces.setOnClickListener {
            Log.i(TAG, "constnearbyplaces: " + LiveEaethStreetVewMyAppLoadAds.dashboardCounter)
            logAnalyticsForClicks(this, "MainActivity_constnearbyplaces")
            val intentnearby = Intent(this, NearByPlaces::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(
                        this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentnearby) }
                    )
                    newCount += 1
                } else {
                    Log.i("checkvalues", "intentnearby else: " + db.getCounter())
                    startActivity(intentnearby)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i("checkvalues", "intentnearby : " + db.getCounter())
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentnearby) }
                )
            } else {
                startActivity(intentnearby)
            }
        }

        // Speedometer tile, with the same gating as the other tiles.
        binding.constspeedometer.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_constspeedometer")
            val intentspeedometer = Intent(this, SpeedoMeterActivity::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(
                        this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentspeedometer) }
                    )
                    newCount += 1
                } else {
                    Log.i("checkvalues", "intentspeedometer else: " + db.getCounter())
                    startActivity(intentspeedometer)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i("checkvalues", "intentspeedometer : " + db.getCounter())
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentspeedometer) }
                )
            } else {
                startActivity(intentspeedometer)
            }
        }

        // Pedometer tile, with the same gating as the other tiles.
        binding.constpedometer.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_constpedometer")
            val intentpedometer = Intent(this, PedoMeterActivity::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(
                        this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentpedometer) }
                    )
                    newCount += 1
                } else {
                    Log.i("checkvalues", "intentpedometer else: " + db.getCounter())
                    startActivity(intentpedometer)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i("checkvalues", "intentpedometer : " + db.getCounter())
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentpedometer) }
                )
            } else {
                startActivity(intentpedometer)
            }
        }

        // Weather tile, with the same gating as the other tiles.
        binding.constweather.setOnClickListener {
            Log.i("vcbdvbvbbjdvb", "counter : " + db.getCounter())
            logAnalyticsForClicks(this, "MainActivity_constweather")
            val intentweather = Intent(this, WeatherForeCast::class.java)
            if (newCount == 0) {
                Log.i("checkvalues", "intentliveearth if: " + db.getCounter())
                if (firstOnClickOneTime) {
                    Log.i("checkvalues", "firstOnClickOneTime: " + firstOnClickOneTime)
                    loadAndShowInterstitialAd(
                        this,
                        R.string.admob_interstitial_new_one_time,
                        { startActivity(intentweather) }
                    )
                    newCount += 1
                } else {
                    Log.i("checkvalues", "intentweather else: " + db.getCounter())
                    startActivity(intentweather)
                }
            } else if (newCount == 1 && restOfAllInter) {
                Log.i("checkvalues", "intentweather : " + db.getCounter())
                loadAndShowInterstitialAd(
                    this, onDismiss = { startActivity(intentweather) }
                )
            } else {
                startActivity(intentweather)
            }
        }

        // Opens the drawers on both sides. Any exception from either call is swallowed, so a
        // layout without a drawer on one side does not crash the tap.
        binding.back.setOnClickListener {
            logAnalyticsForClicks(this, "MainActivity_back")
            try {
                binding.drawerLayoutmain.openDrawer(GravityCompat.START)
                binding.drawerLayoutmain.openDrawer(GravityCompat.END)
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Asks before downloading the webcam module: Download calls initializeDynamicModule and closes
     * the dialog, and Cancel only closes it. A new dialog is built on every tap.
     */
    private fun downloadWebcamDialog() {
        val dialog = Dialog(this)
        // This local binding shadows the activity's binding field for the rest of the method.
        val binding = DownloadWebcamDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        binding.tvDownload.setOnClickListener {
            initializeDynamicModule()
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Re-checks the module with a fresh client. If the module is already installed nothing
     * happens, and without a connection a toast replaces the download.
     */
    private fun initializeDynamicModule() {
        splitInstallManager = SplitInstallManagerFactory.create(this)
        val installedModules: Set<String>? = splitInstallManager?.installedModules
        val contain = installedModules != null && installedModules.contains("DynamicHereWebCams")
        if (!contain) {
            if (MyConnectionUtils.isConnectedInternet(this)) {
                downloadDynamicModuleWebCams()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_check_your_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Starts the module install and tracks its progress through a listener that updates
     * isModulePending, isModuleDownloading and the shared MyConnectionUtils.downloading flag.
     * While a request is pending, another call only shows a wait toast.
     */
    private fun downloadDynamicModuleWebCams() {
        if (!isModulePending) {
            val request: SplitInstallRequest = SplitInstallRequest.newBuilder()
                .addModule("DynamicHereWebCams")
                .build()

            // PENDING marks the request pending. DOWNLOADING clears pending and sets both
            // downloading flags, and DOWNLOADED clears only the shared flag. INSTALLED clears the
            // downloading flags and shows a success toast, while CANCELED and FAILED clear all
            // three, with a toast only for CANCELED. Any other status changes nothing.
            val listener = SplitInstallStateUpdatedListener { splitInstallSessionState ->
                when (splitInstallSessionState.status()) {
                    SplitInstallSessionStatus.PENDING -> {
                        isModulePending = true
                    }

                    SplitInstallSessionStatus.CANCELED -> {
                        MyConnectionUtils.downloading = false
                        isModuleDownloading = false
                        isModulePending = false
                        Toast.makeText(this, getString(R.string.cancelled), Toast.LENGTH_SHORT)
                            .show()
                    }

                    SplitInstallSessionStatus.DOWNLOADING -> {
                        MyConnectionUtils.downloading = true
                        isModulePending = false
                        isModuleDownloading = true
                    }

                    SplitInstallSessionStatus.DOWNLOADED -> {
                        MyConnectionUtils.downloading = false
                    }

                    SplitInstallSessionStatus.INSTALLED -> {
                        MyConnectionUtils.downloading = false
                        isModuleDownloading = false
                        try {
                            Toast.makeText(
                                this,
                                getString(R.string.module_is_downloaded_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    SplitInstallSessionStatus.FAILED -> {
                        MyConnectionUtils.downloading = false
                        isModuleDownloading = false
                        isModulePending = false
                    }

                }
            }

            // A repeated download replaces the listener of the one before.
            splitInstallListener?.let { splitInstallManager!!.unregisterListener(it) }
            splitInstallManager!!.registerListener(listener)
            splitInstallListener = listener

            // The failure listener covers the install request failing to start, which is separate
            // from the FAILED status reported to the session listener.
            val task: Task<Int> = splitInstallManager!!.startInstall(request)
                .addOnFailureListener {
                    Toast.makeText(
                        this, getString(R.string.module_download_failed), Toast.LENGTH_SHORT
                    ).show()
                }

            // On success the task returns the id of the install session.
            task.addOnSuccessListener { result ->
                MySessionId = result
            }
        } else {
            Toast.makeText(
                this, getString(R.string.starting_download_please_wait), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Loads the small banner into the shimmer container inside the smallAd layout.
     */
    private fun LiveEarthStreetviewBannerAdsSmall() {
        AdmobBannerAd.liveEarthStreetViewBannerAD(
            binding.smallAd.shimmerIncluded, this
        )
    }

    /**
     * Closes the left drawer when the screen is left, so it is not open on return.
     */
    override fun onPause() {
        super.onPause()
        if (binding.drawerLayoutmain.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayoutmain.closeDrawers()
        }
    }

    /**
     * Builds a fresh rate-us dialog on every call, with four stars preselected. Star taps update
     * count and the star images. Submit opens the store page whatever rating is selected, and No
     * thanks just closes the dialog.
     */
    private fun rateUsDialog() {
        val dialog = Dialog(this)
        val binding = DialogRateUsBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        // A resource id of 0 removes the decor view's background, so only the layout's own
        // background is drawn.
        dialog.window?.decorView?.setBackgroundResource(0)
        count = 4
        updateUi(count, binding)
        binding.ivStar1.setOnClickListener {
            count = 1
            updateUi(1, binding)
        }
        binding.ivStar2.setOnClickListener {
            count = 2
            updateUi(2, binding)
        }
        binding.ivStar3.setOnClickListener {
            count = 3
            updateUi(3, binding)
        }
        binding.ivStar4.setOnClickListener {
            count = 4
            updateUi(4, binding)
        }
        binding.ivStar5.setOnClickListener {
            count = 5
            updateUi(5, binding)
        }

        binding.btSubmit.setOnClickListener {
            rateUsLink()
            dialog.dismiss()
        }
        binding.tvNoThanks.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()


    }

    /**
     * Paints the star images by position: star index i is selected when i is below count. With
     * count 3, stars one to three are selected and four and five are not; a count of 0 clears all
     * five, and any count of 5 or more fills all five.
     */
    private fun updateUi(
        count: Int, binding: DialogRateUsBinding
    ) {
        val ivStars = arrayOf(
            binding.ivStar1,
            binding.ivStar2,
            binding.ivStar3,
            binding.ivStar4,
            binding.ivStar5,
        )

        // Highlight the stars up to the chosen rating
        for (i in ivStars.indices) {
            if (i < count) {
                ivStars[i].setImageResource(R.drawable.star_selected)
            } else {
                ivStars[i].setImageResource(R.drawable.star_unselected)
            }
        }
    }

    /**
     * Opens this app's own store listing, built from packageName. resolveActivity first checks
     * that some app can handle the view intent; when none can, a toast is shown instead of
     * starting anything.
     */
    private fun rateUsLink() {
        rateUsIntent = Intent(Intent.ACTION_VIEW)
        rateUsIntent!!.data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
        if (rateUsIntent!!.resolveActivity(packageManager) != null) {
            startActivity(rateUsIntent)
        } else {
            Toast.makeText(
                this,
                getString(R.string.make_sure_google_map_application_is_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Back handling has three steps. An open left drawer closes first. With the drawer closed, the
     * first press shows the rate-us dialog and sets isDialogFirstTime, and every later press shows
     * the exit dialog.
     */
    override fun onBackPressed() {
        logAnalyticsForClicks(this, "MainActivity_onBackPressed")
        if (binding.drawerLayoutmain.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayoutmain.closeDrawer(GravityCompat.START)
        } else {
            if (isDialogFirstTime) {
                // The buttons are looked up in the dialog and their listeners set again on every
                // press. Each new listener replaces the old one, so repeated presses do not stack
                // handlers.
                val nobtnliveearth = dialog.findViewById<TextView>(R.id.nobtnliveearth)
                val yesbtnliveearth = dialog.findViewById<TextView>(R.id.yesbtnliveearth)
                nobtnliveearth.setOnClickListener {
                    logAnalyticsForClicks(this, "MainActivity_onBackPressed_CancelBtn")
                    dialog.dismiss()
                }
                yesbtnliveearth.setOnClickListener {
                    logAnalyticsForClicks(this, "MainActivity_onBackPressed_ExitBtn")
                    dialog.dismiss()
                    // Exit removes the task, finishes every activity in the affinity, then
                    // finishes this one.
                    finishAndRemoveTask()
                    finishAffinity()
                    finish()
                }
                dialog.show()
            } else {
                isDialogFirstTime = true
                rateUsDialog()
            }
        }
    }


    /**
     * Offer dialog for the one-time product. Its price follows inAppMainPrice, so a price that
     * arrives after the dialog opens still fills in. The purchase button starts purchaseInApp and
     * closes the dialog.
     */
    private fun premiumMainDialog() {
        val dialog = Dialog(this)
        val binding = OneTimePurchaseMainBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)

        // Fixed width from the _260sdp dimension resource, with height wrapping the content.
        val width = resources.getDimensionPixelSize(R.dimen._260sdp)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)

        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        // With the activity as owner, a price already posted is delivered as soon as the observer
        // attaches, so reopening the dialog shows the last known price without a new query.
        viewModel.inAppMainPrice.observe(this) { price ->
            binding.textPremiumPrice.text = price

            // The gradient is laid over each price as it arrives.
            val measureTextPremiumPrice = binding.textPremiumPrice.text
            val shaderPremiumPrice = SpannableString(measureTextPremiumPrice)
            val textWidthPremiumPrice = binding.textPremiumPrice.paint.measureText(
                shaderPremiumPrice.toString()
            )

            // The gradient covers the span from the first to the last character, across the text
            // width measured with the view's own paint. A longer price string gets a wider
            // gradient.
            shaderPremiumPrice.setSpan(
                LinearGradientSpan(
                    Color.parseColor("#23D0FF"), // starting color
                    Color.parseColor("#0A9BEA"), // ending color
                    textWidthPremiumPrice
                ), 0, shaderPremiumPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.textPremiumPrice.text = shaderPremiumPrice
        }
        // The price observers belong to this dialog and go with it.
        dialog.setOnDismissListener { viewModel.inAppMainPrice.removeObservers(this) }

        binding.imageCross.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonPurchase.setOnClickListener {
            purchaseInApp()
            dialog.dismiss()
        }

        dialog.show()

    }


    /**
     * Offer dialog for the christmas_monthly subscription. textCutPrice shows the original phase
     * price and textOffPrice the current one, both fed live from the view model.
     */
    private fun subscriptionChristmasDialog() {
        val dialog = Dialog(this)
        val binding = OneTimePremiumChristmasBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)

        val width = resources.getDimensionPixelSize(R.dimen._260sdp)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)

        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        viewModel.subsChristmasOriginalPrice.observe(this) { price ->
            binding.textCutPrice.text = price
        }
        viewModel.subsChristmasOffPrice.observe(this) { price ->
            binding.textOffPrice.text = price
        }
        // removeObservers(this) drops every observer this activity holds on these two LiveData,
        // which are only this dialog's pair as long as nothing else here observes them.
        dialog.setOnDismissListener {
            viewModel.subsChristmasOriginalPrice.removeObservers(this)
            viewModel.subsChristmasOffPrice.removeObservers(this)
        }


        binding.imageCross.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonPurchase.setOnClickListener {
            purchaseSubsChristmas()
            dialog.dismiss()
        }

        dialog.show()

    }


    /**
     * Offer dialog for happy_new_year. Its price wiring matches the christmas_monthly dialog, plus
     * a gradient on text75.
     */
    private fun subscriptionNewYearDialog() {
        val dialog = Dialog(this)
        val binding = SubscriptionNewYearBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)

        val width = resources.getDimensionPixelSize(R.dimen._260sdp)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)

        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        viewModel.subsNewYearOriginalPrice.observe(this) { price ->
            binding.textCutPrice.text = price
        }
        viewModel.subsNewYearOffPrice.observe(this) { price ->
            binding.textOffPrice.text = price
        }
        dialog.setOnDismissListener {
            viewModel.subsNewYearOriginalPrice.removeObservers(this)
            viewModel.subsNewYearOffPrice.removeObservers(this)
        }


        // Unlike the main dialog, the gradient is applied once, to text taken from the layout, so
        // it does not have to follow price updates.
        val measureTexteveryday = binding.text75.text
        val shaderevery = SpannableString(measureTexteveryday)
        val textWidtheveryday = binding.text75.paint.measureText(
            shaderevery.toString()
        )

        shaderevery.setSpan(
            LinearGradientSpan(
                Color.parseColor("#23D0FF"), // starting color
                Color.parseColor("#0A9BEA"), // ending color
                textWidtheveryday
            ), 0, shaderevery.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.text75.text = shaderevery


        binding.imageCross.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonPurchase.setOnClickListener {
            purchaseSubsNewYear()
            dialog.dismiss()
        }

        dialog.show()

    }


    /**
     * Unregisters the module install listener, so it stops calling back into this activity. It
     * also resets the shared showInterstitialAdOnSecondCLick flag to false.
     */
    override fun onDestroy() {
        super.onDestroy()
        splitInstallListener?.let { splitInstallManager?.unregisterListener(it) }
        LiveEaethStreetVewMyAppLoadAds.showInterstitialAdOnSecondCLick = false
    }
}
