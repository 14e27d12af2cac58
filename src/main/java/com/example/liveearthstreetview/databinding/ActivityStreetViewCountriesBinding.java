/*
 * Binds the street view countries layout: four views found directly by id plus one included
 * layout, which is wrapped as a LiveearthstreetviewNativeMyBannarSmallBinding. inflate builds the
 * tree from R.layout.activity_street_view_countries and passes its root to bind. bind checks the
 * ids in a fixed order and constructs the object only after every lookup succeeds; otherwise it
 * throws with the first missing id's name.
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

public final class ActivityStreetViewCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final RecyclerView recyclerviewCountry;

  @NonNull
  public final ImageView sideimg;

  /**
   * Holds the nested binding for the view under R.id.smallAd, not the raw view, so the included
   * layout's children are reached through it.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  private ActivityStreetViewCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull RecyclerView recyclerviewCountry, @NonNull ImageView sideimg,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.recyclerviewCountry = recyclerviewCountry;
    this.sideimg = sideimg;
    this.smallAd = smallAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreetViewCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreetViewCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root stays the layout's own view. parent
    // contributes only LayoutParams.
    View root = inflater.inflate(R.layout.activity_street_view_countries, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreetViewCountriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back, bannerConstrait, recyclerview_country, sideimg, smallAd. If sideimg and
    // smallAd are both absent, the break happens at sideimg and only that id is named.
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

      id = R.id.recyclerview_country;
      RecyclerView recyclerviewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCountry == null) {
        break missingId;
      }

      id = R.id.sideimg;
      ImageView sideimg = ViewBindings.findChildViewById(rootView, id);
      if (sideimg == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The included layout is bound here, so anything its own bind throws comes out of this call
      // rather than through the missing-id path below.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      // Requires rootView to be a ConstraintLayout, or the cast throws.
      return new ActivityStreetViewCountriesBinding((ConstraintLayout) rootView, back,
          bannerConstrait, recyclerviewCountry, sideimg, binding_smallAd);
    }
    // id still holds the lookup that broke out, and that id is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
