// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads.initialization;

/** The outcome of {@code MobileAds.initialize}; the stand-in has no adapters to report on. */
public class InitializationStatus {
}
