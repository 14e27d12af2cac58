/*
 * Binds the near-by-places screen layout to typed view references. Either inflate method inflates
 * R.layout.activity_near_by_places and passes the root to bind. bind looks up each required child
 * by id, wraps the two included views in their own binding types, and builds one holder. It throws
 * if any view is absent, naming the first absent id. bind can also be called directly on a view
 * that was inflated elsewhere.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

import org.osmdroid.views.MapView;

/**
 * The fields are final and set once in the constructor, so they keep pointing at the views found
 * at bind time even if the tree changes later.
 */
public final class ActivityNearByPlacesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    /**
     * Not a plain View: the view found under bottom_sheet_layout is passed to
     * BottomsheetLiveearthBinding.bind, so callers reach it through that binding object.
     */
    @NonNull
    public final BottomsheetLiveearthBinding bottomSheetLayout;

    @NonNull
    public final ConstraintLayout constraintearthmap;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView recyclerViewNearbyCategories;

    @NonNull
    public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

    /**
     * Private, so instances come only from bind, and only after every lookup succeeded; no field
     * is ever null.
     */
    private ActivityNearByPlacesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
            @NonNull BottomsheetLiveearthBinding bottomSheetLayout,
            @NonNull ConstraintLayout constraintearthmap, @NonNull MapView mapView,
            @NonNull RecyclerView recyclerViewNearbyCategories,
            @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.bottomSheetLayout = bottomSheetLayout;
        this.constraintearthmap = constraintearthmap;
        this.mapView = mapView;
        this.recyclerViewNearbyCategories = recyclerViewNearbyCategories;
        this.smallAd = smallAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true LayoutInflater returns the
        // parent instead of the new root. A non-null parent still supplies layout params for the
        // root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_near_by_places, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null because
            // it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNearByPlacesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // Any break leaves this block with id still holding the id that failed, skipping the
        // remaining lookups and the constructor.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_layout;
            View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayout == null) {
                break missingId;
            }
            // Wrapped at once so the constructor receives the binding type rather than the raw
            // included View.
            BottomsheetLiveearthBinding binding_bottomSheetLayout = BottomsheetLiveearthBinding.bind(bottomSheetLayout);

            id = R.id.constraintearthmap;
            ConstraintLayout constraintearthmap = ViewBindings.findChildViewById(rootView, id);
            if (constraintearthmap == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.recyclerView_nearby_categories;
            RecyclerView recyclerViewNearbyCategories = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNearbyCategories == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

            // Reached only when all seven lookups succeeded. The cast assumes the layout root is a
            // ConstraintLayout; any other root type throws ClassCastException.
            return new ActivityNearByPlacesBinding((ConstraintLayout) rootView, back, bannerConstrait,
                    binding_bottomSheetLayout, constraintearthmap, mapView, recyclerViewNearbyCategories,
                    binding_smallAd);
        }
        // Turns the failed id into its full resource name. For example, if mapView is absent, id
        // equals R.id.mapView here and the message ends with a name of the form
        // package:id/mapView. Only the first absent view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
