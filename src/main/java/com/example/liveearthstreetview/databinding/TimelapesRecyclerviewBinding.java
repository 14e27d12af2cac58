/*
 * Binds the timelapes_recyclerview layout: inflate creates its views and passes the root to bind.
 * bind resolves twelve required child views by id: two TextViews, five ImageViews, a
 * MaterialCardView, a ShapeableImageView, two nested ConstraintLayouts and a ProgressBar. It
 * stores them with the ConstraintLayout root. Any absent id stops binding with an exception naming
 * it, so a returned holder has no null fields.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class TimelapesRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityname;

  @NonNull
  public final TextView countyname;

  @NonNull
  public final ImageView flagimage;

  @NonNull
  public final MaterialCardView flagimagecard;

  @NonNull
  public final ImageView froziicon;

  /**
   * Looked up under R.id.iv_retry.
   */
  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ImageView loactime;

  @NonNull
  public final ImageView locationicon;

  /**
   * ShapeableImageView is an ImageView subtype, so this field can also be passed wherever an
   * ImageView is expected.
   */
  @NonNull
  public final ShapeableImageView mainimage;

  @NonNull
  public final ConstraintLayout mainimggradients;

  @NonNull
  public final ProgressBar mainimgprogressbar;

  /**
   * Looked up under R.id.mainwhite_gradient_img.
   */
  @NonNull
  public final ConstraintLayout mainwhiteGradientImg;

  /**
   * Private; only bind calls it, after all twelve views have been found.
   */
  private TimelapesRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityname, @NonNull TextView countyname, @NonNull ImageView flagimage,
      @NonNull MaterialCardView flagimagecard, @NonNull ImageView froziicon,
      @NonNull ImageView ivRetry, @NonNull ImageView loactime, @NonNull ImageView locationicon,
      @NonNull ShapeableImageView mainimage, @NonNull ConstraintLayout mainimggradients,
      @NonNull ProgressBar mainimgprogressbar, @NonNull ConstraintLayout mainwhiteGradientImg) {
    this.rootView = rootView;
    this.cityname = cityname;
    this.countyname = countyname;
    this.flagimage = flagimage;
    this.flagimagecard = flagimagecard;
    this.froziicon = froziicon;
    this.ivRetry = ivRetry;
    this.loactime = loactime;
    this.locationicon = locationicon;
    this.mainimage = mainimage;
    this.mainimggradients = mainimggradients;
    this.mainimgprogressbar = mainimgprogressbar;
    this.mainwhiteGradientImg = mainwhiteGradientImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelapesRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelapesRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params. Attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.timelapes_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelapesRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in a fixed order, and id is assigned before each one, so a break leaves
    // it on the first view not found.
    missingId: {
      id = R.id.cityname;
      TextView cityname = ViewBindings.findChildViewById(rootView, id);
      if (cityname == null) {
        break missingId;
      }

      id = R.id.countyname;
      TextView countyname = ViewBindings.findChildViewById(rootView, id);
      if (countyname == null) {
        break missingId;
      }

      id = R.id.flagimage;
      ImageView flagimage = ViewBindings.findChildViewById(rootView, id);
      if (flagimage == null) {
        break missingId;
      }

      id = R.id.flagimagecard;
      // Requires a MaterialCardView; a plain CardView under flagimagecard throws
      // ClassCastException instead of counting as missing.
      MaterialCardView flagimagecard = ViewBindings.findChildViewById(rootView, id);
      if (flagimagecard == null) {
        break missingId;
      }

      id = R.id.froziicon;
      ImageView froziicon = ViewBindings.findChildViewById(rootView, id);
      if (froziicon == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.loactime;
      ImageView loactime = ViewBindings.findChildViewById(rootView, id);
      if (loactime == null) {
        break missingId;
      }

      id = R.id.locationicon;
      ImageView locationicon = ViewBindings.findChildViewById(rootView, id);
      if (locationicon == null) {
        break missingId;
      }

      id = R.id.mainimage;
      // Typed ShapeableImageView, so a plain ImageView under mainimage throws ClassCastException
      // even though it was found.
      ShapeableImageView mainimage = ViewBindings.findChildViewById(rootView, id);
      if (mainimage == null) {
        break missingId;
      }

      id = R.id.mainimggradients;
      ConstraintLayout mainimggradients = ViewBindings.findChildViewById(rootView, id);
      if (mainimggradients == null) {
        break missingId;
      }

      id = R.id.mainimgprogressbar;
      ProgressBar mainimgprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (mainimgprogressbar == null) {
        break missingId;
      }

      id = R.id.mainwhite_gradient_img;
      ConstraintLayout mainwhiteGradientImg = ViewBindings.findChildViewById(rootView, id);
      if (mainwhiteGradientImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast also needs the root itself to be
      // a ConstraintLayout, separate from the two nested ones found above.
      return new TimelapesRecyclerviewBinding((ConstraintLayout) rootView, cityname, countyname,
          flagimage, flagimagecard, froziicon, ivRetry, loactime, locationicon, mainimage,
          mainimggradients, mainimgprogressbar, mainwhiteGradientImg);
    }
    // Example: with ivRetry absent, the first five lookups pass and id is R.id.iv_retry. The
    // message then ends in a name of the form package:id/iv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
