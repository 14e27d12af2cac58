// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

/** What an ad server answered; no server answers here, so it holds nothing. */
public final class ResponseInfo {
    private ResponseInfo() {
    }
}
