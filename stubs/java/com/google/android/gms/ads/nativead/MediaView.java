// Plain stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The slot of a native ad's main image or video; a plain FrameLayout. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
