// Plain stand-in for MD360Player's MDVRLibrary (com.asha.vrlib), a 360-degree renderer, which is not served here.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.asha.vrlib.texture.MD360BitmapTexture;

/**
 * A plain stand-in for the 360-degree renderer: no 3-D. After build(), the bitmap provider is asked
 * (on the main looper) for the picture, and the bitmap it hands to the callback is shown flat as
 * the background of the view given to build(), stretched over it.
 */
public class MDVRLibrary {
    /** The largest bitmap side the stand-in asks for, in pixels. */
    private static final int MAX_TEXTURE_SIZE = 2048;

    private final View view;
    private float textureWidth;
    private float textureHeight;

    private MDVRLibrary(View view) {
        this.view = view;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Records the size of the coming bitmap; the flat view stretches it over the view anyway. */
    public void onTextureResize(float width, float height) {
        textureWidth = width;
        textureHeight = height;
    }

    /** Called from the activity's onResume; the flat view has no render thread to resume. */
    public void onResume(Context context) {
    }

    /** Called from the activity's onPause; the flat view has no render thread to pause. */
    public void onPause(Context context) {
    }

    /** Called from the activity's onDestroy: the shown bitmap is let go. */
    public void onDestroy() {
        view.setBackground(null);
    }

    private void show(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** Asked for the panorama's bitmap. */
    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    /** Told when a hotspot is touched; the flat stand-in has no hotspots, so it is never called. */
    public interface ITouchPickListener {
        void onHotspotHit(Object hotspot, Object ray);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Display mode, interactive mode, the touch pick listener and pinch are kept but never
         * read; MD360Player applies them to its renderer.
         */
        private int displayMode;
        private int interactiveMode;
        private IBitmapProvider bitmapProvider;
        private ITouchPickListener touchPickListener;
        private boolean pinchEnabled;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder displayMode(int mode) {
            displayMode = mode;
            return this;
        }

        public Builder interactiveMode(int mode) {
            interactiveMode = mode;
            return this;
        }

        public Builder asBitmap(IBitmapProvider provider) {
            bitmapProvider = provider;
            return this;
        }

        public Builder listenTouchPick(ITouchPickListener listener) {
            touchPickListener = listener;
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            pinchEnabled = enabled;
            return this;
        }

        /** The provider is asked after build() has returned, so the caller already holds the library. */
        public MDVRLibrary build(View view) {
            MDVRLibrary library = new MDVRLibrary(view);
            IBitmapProvider provider = bitmapProvider;
            if (provider != null) {
                new Handler(Looper.getMainLooper()).post(() -> provider.onProvideBitmap(new MD360BitmapTexture.Callback() {
                    @Override
                    public void texture(Bitmap bitmap) {
                        library.show(bitmap);
                    }

                    @Override
                    public int getMaxTextureSize() {
                        // A fixed value, where MD360Player reports the device's GL texture limit.
                        return MAX_TEXTURE_SIZE;
                    }
                }));
            }
            return library;
        }
    }
}
