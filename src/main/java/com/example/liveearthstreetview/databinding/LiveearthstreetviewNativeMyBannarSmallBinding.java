/*
 * Binds a small shimmer placeholder layout. Its LinearLayout root is exposed twice, as rootView
 * and as shimmerIncluded, alongside one ShimmerFrameLayout child. bind looks up only the shimmer
 * child. If it is absent, bind throws with that id's name; otherwise it builds the binding from
 * the root and the found child.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LiveearthstreetviewNativeMyBannarSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Same object as rootView, not a separate child; bind assigns it from the root without any
     * lookup.
     */
    @NonNull
    public final LinearLayout shimmerIncluded;

    private LiveearthstreetviewNativeMyBannarSmallBinding(@NonNull LinearLayout rootView,
            @NonNull ShimmerFrameLayout shimmer, @NonNull LinearLayout shimmerIncluded) {
        this.rootView = rootView;
        this.shimmer = shimmer;
        this.shimmerIncluded = shimmerIncluded;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveearthstreetviewNativeMyBannarSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveearthstreetviewNativeMyBannarSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here. When attachToParent is true, a null
        // parent would fail at addView.
        View root = inflater.inflate(R.layout.liveearthstreetview_native_my_bannar_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveearthstreetviewNativeMyBannarSmallBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself fills this field, so the shimmer id is
            // the only one that can ever be reported missing.
            LinearLayout shimmerIncluded = (LinearLayout) rootView;

            return new LiveearthstreetviewNativeMyBannarSmallBinding((LinearLayout) rootView, shimmer, shimmerIncluded);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
