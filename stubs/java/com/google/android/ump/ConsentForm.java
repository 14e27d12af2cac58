// Plain stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which is not served here.
package com.google.android.ump;

/** A consent form; the stand-in never has one to show, only its dismissal listener is used. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
