/*
 * Binds the views of the see-all places screen to typed fields, so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id and returns a binding holding all of them, or throws an error naming the
 * first id it could not find. The nested small ad view is wrapped in its own binding object, built
 * from the view that was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class ActivitySeeallStreetViewPlacesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView contrynametxt;

  @NonNull
  public final RecyclerView recyclerviewSeeallPlaces;

  /**
   * Holds a binding for the nested ad layout rather than a plain view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  private ActivitySeeallStreetViewPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull TextView contrynametxt, @NonNull RecyclerView recyclerviewSeeallPlaces,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.contrynametxt = contrynametxt;
    this.recyclerviewSeeallPlaces = recyclerviewSeeallPlaces;
    this.smallAd = smallAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeallStreetViewPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeallStreetViewPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent;
    // passing parent still lets its layout parameters apply, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_seeall_street_view_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeallStreetViewPlacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first failure wins: if both back and contrynametxt
      // are absent, the error names back only.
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

      id = R.id.contrynametxt;
      TextView contrynametxt = ViewBindings.findChildViewById(rootView, id);
      if (contrynametxt == null) {
        break missingId;
      }

      id = R.id.recyclerview_seeall_places;
      RecyclerView recyclerviewSeeallPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSeeallPlaces == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // Reached only with a non-null view; an exception from the nested bind leaves this method
      // directly and skips the missing-id message below.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySeeallStreetViewPlacesBinding((ConstraintLayout) rootView, back,
          bannerConstrait, contrynametxt, recyclerviewSeeallPlaces, binding_smallAd);
    }
    // Turns the numeric id of the missing view into its resource name, so the message names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
