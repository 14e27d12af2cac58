// Plain stand-in for MD360Player's bitmap texture (com.asha.vrlib), which is not served here.
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

/** The bitmap source of a panorama. */
public class MD360BitmapTexture {
    private MD360BitmapTexture() {
    }

    /** Handed to the app's bitmap provider; the app passes the loaded bitmap to {@link #texture}. */
    public interface Callback {
        void texture(Bitmap bitmap);

        /** The largest width/height the bitmap should have, in pixels. */
        int getMaxTextureSize();
    }
}
