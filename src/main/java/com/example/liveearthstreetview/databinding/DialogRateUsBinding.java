/*
 * Gives typed access to every required view of the dialog_rate_us layout: a button, two decorative
 * image views, five star image views, a nested ConstraintLayout and two text views. Both inflate
 * overloads create the tree and delegate to bind. bind checks the eleven children one by one in
 * declaration order and stops at the first absent id. Only when all eleven are found does it call
 * the private constructor, which copies each reference into a public final field.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

/**
 * Every field is final and non-null once bind succeeds, so callers can use any of them without
 * null checks.
 */
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so a view with this id that is not an AppCompatButton fails with
   * ClassCastException at the assignment in bind, not with a missing-view error.
   */
  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEllipse;

  /**
   * ivStar1 through ivStar5 are five separate fields, each looked up by its own id. Code that
   * needs to loop over the stars must gather them into a collection itself.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  /**
   * A nested ConstraintLayout found by id. Because lookups search the root's whole subtree, the
   * star views are found whether or not they sit inside this layout.
   */
  @NonNull
  public final ConstraintLayout layStars;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNoThanks;

  /**
   * The argument order must match the call in bind. Passing two same-typed views in swapped order
   * would still compile but would wire the fields to the wrong views.
   */
  private DialogRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSubmit, @NonNull ImageView ivCover, @NonNull ImageView ivEllipse,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull ConstraintLayout layStars, @NonNull TextView tvHeading,
      @NonNull TextView tvNoThanks) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivCover = ivCover;
    this.ivEllipse = ivEllipse;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layStars = layStars;
    this.tvHeading = tvHeading;
    this.tvNoThanks = tvNoThanks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the dialog host decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching only when requested.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Eleven checks in a fixed order. If both iv_star2 and tv_heading are missing, the exception
    // names iv_star2, because the block is left at the first failure.
    missingId: {
      id = R.id.bt_submit;
      AppCompatButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_ellipse;
      ImageView ivEllipse = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipse == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.lay_stars;
      ConstraintLayout layStars = ViewBindings.findChildViewById(rootView, id);
      if (layStars == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all eleven children
      // have already been found.
      return new DialogRateUsBinding((ConstraintLayout) rootView, btSubmit, ivCover, ivEllipse,
          ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, layStars, tvHeading, tvNoThanks);
    }
    // id holds whichever of the eleven lookups failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
