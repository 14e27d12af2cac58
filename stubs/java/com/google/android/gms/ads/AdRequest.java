// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

/** An ad request; the stand-in answers every load with no fill, so it only keeps its settings. */
public class AdRequest {
    /** The code a load fails with when there is no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** The code a load fails with when the network can't be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final int httpTimeoutMillis;

    private AdRequest(Builder builder) {
        httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder {
        private int httpTimeoutMillis;

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
