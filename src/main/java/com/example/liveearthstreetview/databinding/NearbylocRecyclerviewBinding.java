/*
 * Holds the views of one nearby-location row: a ConstraintLayout root, an inner ConstraintLayout,
 * an icon image and a name label. inflate funnels into bind. bind resolves the three children by
 * id in order and reuses the root itself as mainconst. If any lookup fails, it throws with the
 * name of the first missing id.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class NearbylocRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView iconnear;

    /**
     * Refers to the same ConstraintLayout as rootView; bind sets both from the single root view.
     */
    @NonNull
    public final ConstraintLayout mainconst;

    @NonNull
    public final TextView namenear;

    private NearbylocRecyclerviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconnear,
            @NonNull ConstraintLayout mainconst, @NonNull TextView namenear) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconnear = iconnear;
        this.mainconst = mainconst;
        this.namenear = namenear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbylocRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbylocRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the row's layout params be built for that parent while the row stays
        // detached. The row is attached only if attachToParent is true, in which case parent must
        // be non-null.
        View root = inflater.inflate(R.layout.nearbyloc_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbylocRecyclerviewBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iconnear;
            ImageView iconnear = ViewBindings.findChildViewById(rootView, id);
            if (iconnear == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it cannot be missing. id still holds
            // R.id.iconnear here, but it is overwritten before the next check, so a missing
            // namenear is reported as namenear.
            ConstraintLayout mainconst = (ConstraintLayout) rootView;

            id = R.id.namenear;
            TextView namenear = ViewBindings.findChildViewById(rootView, id);
            if (namenear == null) {
                break missingId;
            }

            // The root is cast again for rootView. A non-ConstraintLayout root has already failed
            // at the mainconst cast above with ClassCastException.
            return new NearbylocRecyclerviewBinding((ConstraintLayout) rootView, constraintLayout, iconnear,
                    mainconst, namenear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
