/*
 * Wraps the inflated native-ad layout, a FrameLayout root holding one FrameLayout placeholder, so
 * callers reach both without repeated lookups. Both inflate overloads funnel into bind. bind finds
 * the placeholder by id, casts the root and builds the holder. If the placeholder is absent, bind
 * throws a NullPointerException naming the id instead of returning a half-filled binding.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class LiveearthstreetviewNativeLayoutNativeAdsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flAdplaceholder;

    private LiveearthstreetviewNativeLayoutNativeAdsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flAdplaceholder) {
        this.rootView = rootView;
        this.flAdplaceholder = flAdplaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveearthstreetviewNativeLayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveearthstreetviewNativeLayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so parent only supplies layout params and the root
        // comes back detached. Attaching is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.liveearthstreetview_native_layout_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveearthstreetviewNativeLayoutNativeAdsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException before any
            // binding exists.
            return new LiveearthstreetviewNativeLayoutNativeAdsBinding((FrameLayout) rootView, flAdplaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
