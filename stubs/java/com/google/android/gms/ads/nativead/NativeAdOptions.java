// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads.nativead;

/** Options of a native ad request. */
public class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    /**
     * Stored without getters, unlike the SDK's NativeAdOptions, which offers getAdChoicesPlacement
     * and getMediaAspectRatio.
     */
    private final int adChoicesPlacement;
    private final boolean customMuteThisAdRequested;
    private final int mediaAspectRatio;

    private NativeAdOptions(Builder builder) {
        adChoicesPlacement = builder.adChoicesPlacement;
        customMuteThisAdRequested = builder.customMuteThisAdRequested;
        mediaAspectRatio = builder.mediaAspectRatio;
    }

    public static class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private boolean customMuteThisAdRequested;
        private int mediaAspectRatio;

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requested) {
            customMuteThisAdRequested = requested;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
