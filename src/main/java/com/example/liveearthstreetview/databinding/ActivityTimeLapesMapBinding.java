/*
 * Wraps the activity_time_lapes_map layout in an object that exposes its root ConstraintLayout,
 * fifteen required child views and a nested binding built over the smallAd view, all as typed
 * final fields. One of the mapped views is an osmdroid MapView. Callers can inflate the layout
 * through either inflate overload or pass an already inflated view to bind, and both paths end in
 * bind. bind resolves every id before the private constructor runs, so no field of a returned
 * instance is null. If an id is missing, binding stops with a NullPointerException that names it,
 * so a layout edit that drops or renames a view fails at bind time rather than at first use.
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
import com.google.android.material.card.MaterialCardView;

import org.osmdroid.views.MapView;

public final class ActivityTimeLapesMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root it receives to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final MaterialCardView cardviewimage;

  @NonNull
  public final MaterialCardView cardviewimagefirstinner;

  @NonNull
  public final MaterialCardView cardviewimagesecondinner;

  @NonNull
  public final MaterialCardView cardviewvideo;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView innerimge;

  @NonNull
  public final ImageView innervideo;

  @NonNull
  public final ConstraintLayout mainvideoimgconst;

  /**
   * Comes from osmdroid, the only library view type in this binding that is not from the Android
   * platform or androidx.
   */
  @NonNull
  public final MapView mapViewtimelaps;

  @NonNull
  public final ImageView outerimg;

  @NonNull
  public final ImageView outervideo;

  /**
   * Holds a nested binding, not a View: bind wraps the view found under R.id.smallAd in that
   * binding before the constructor stores it.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final ImageView zoominImg;

  @NonNull
  public final ImageView zoomoutImg;

  /**
   * Private, so instances come only from bind, which passes non-null views in field order; the
   * constructor stores them without further checks.
   */
  private ActivityTimeLapesMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull MaterialCardView cardviewimage,
      @NonNull MaterialCardView cardviewimagefirstinner,
      @NonNull MaterialCardView cardviewimagesecondinner, @NonNull MaterialCardView cardviewvideo,
      @NonNull TextView city, @NonNull ImageView innerimge, @NonNull ImageView innervideo,
      @NonNull ConstraintLayout mainvideoimgconst, @NonNull MapView mapViewtimelaps,
      @NonNull ImageView outerimg, @NonNull ImageView outervideo,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd, @NonNull ImageView zoominImg,
      @NonNull ImageView zoomoutImg) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.cardviewimage = cardviewimage;
    this.cardviewimagefirstinner = cardviewimagefirstinner;
    this.cardviewimagesecondinner = cardviewimagesecondinner;
    this.cardviewvideo = cardviewvideo;
    this.city = city;
    this.innerimge = innerimge;
    this.innervideo = innervideo;
    this.mainvideoimgconst = mainvideoimgconst;
    this.mapViewtimelaps = mapViewtimelaps;
    this.outerimg = outerimg;
    this.outervideo = outervideo;
    this.smallAd = smallAd;
    this.zoominImg = zoominImg;
    this.zoomoutImg = zoomoutImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params and is not
   * on screen until the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTimeLapesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLapesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root. With true it would
    // return the parent, and bind would then search and cast the wrong view. A given parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.activity_time_lapes_map, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout; a true attachToParent
    // needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shared end of both inflate overloads; it can also be called on a view inflated elsewhere, as
   * long as that view is a ConstraintLayout containing every required id.
   */
  @NonNull
  public static ActivityTimeLapesMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block straight to the throw, skipping construction, and
    // id still holds the id that was just tried. For example, if back and bannerConstrait resolve
    // but cardviewimage does not, id equals R.id.cardviewimage when control leaves the block.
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

      id = R.id.cardviewimage;
      MaterialCardView cardviewimage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewimage == null) {
        break missingId;
      }

      id = R.id.cardviewimagefirstinner;
      MaterialCardView cardviewimagefirstinner = ViewBindings.findChildViewById(rootView, id);
      if (cardviewimagefirstinner == null) {
        break missingId;
      }

      id = R.id.cardviewimagesecondinner;
      MaterialCardView cardviewimagesecondinner = ViewBindings.findChildViewById(rootView, id);
      if (cardviewimagesecondinner == null) {
        break missingId;
      }

      id = R.id.cardviewvideo;
      MaterialCardView cardviewvideo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewvideo == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.innerimge;
      ImageView innerimge = ViewBindings.findChildViewById(rootView, id);
      if (innerimge == null) {
        break missingId;
      }

      id = R.id.innervideo;
      ImageView innervideo = ViewBindings.findChildViewById(rootView, id);
      if (innervideo == null) {
        break missingId;
      }

      id = R.id.mainvideoimgconst;
      ConstraintLayout mainvideoimgconst = ViewBindings.findChildViewById(rootView, id);
      if (mainvideoimgconst == null) {
        break missingId;
      }

      id = R.id.mapViewtimelaps;
      MapView mapViewtimelaps = ViewBindings.findChildViewById(rootView, id);
      if (mapViewtimelaps == null) {
        break missingId;
      }

      id = R.id.outerimg;
      ImageView outerimg = ViewBindings.findChildViewById(rootView, id);
      if (outerimg == null) {
        break missingId;
      }

      id = R.id.outervideo;
      ImageView outervideo = ViewBindings.findChildViewById(rootView, id);
      if (outervideo == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // Fetched as a plain View because only the nested binding's bind consumes it; that call
      // comes after the null check, so it never receives null.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      // The layout id zoomin_img differs from the field name zoominImg, and a failure here reports
      // the id's name.
      id = R.id.zoomin_img;
      ImageView zoominImg = ViewBindings.findChildViewById(rootView, id);
      if (zoominImg == null) {
        break missingId;
      }

      id = R.id.zoomout_img;
      ImageView zoomoutImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomoutImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; this line
      // runs only after all lookups succeed.
      return new ActivityTimeLapesMapBinding((ConstraintLayout) rootView, back, bannerConstrait,
          cardviewimage, cardviewimagefirstinner, cardviewimagesecondinner, cardviewvideo, city,
          innerimge, innervideo, mainvideoimgconst, mapViewtimelaps, outerimg, outervideo,
          binding_smallAd, zoominImg, zoomoutImg);
    }
    // getResourceName turns the numeric id left in id into its resource name, so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view; it surfaces at bind
    // time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
