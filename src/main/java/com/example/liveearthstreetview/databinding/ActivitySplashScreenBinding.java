/*
 * Binds the splash screen layout. inflate builds the view tree from
 * R.layout.activity_splash_screen, and bind collects five views by id into final fields, creating
 * the object only when all five exist. A missing id ends in an exception that names it, so a
 * returned binding always has every field set.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name comes from the id ad_banner_spalsh with its underscores turned into camel case,
   * and that id is the one to search for in the layout.
   */
  @NonNull
  public final FrameLayout adBannerSpalsh;

  @NonNull
  public final ImageView mainimg;

  @NonNull
  public final TextView maintxt;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textView2;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerSpalsh, @NonNull ImageView mainimg, @NonNull TextView maintxt,
      @NonNull ProgressBar progressbar, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.adBannerSpalsh = adBannerSpalsh;
    this.mainimg = mainimg;
    this.maintxt = maintxt;
    this.progressbar = progressbar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. Attaching is a separate addView, so this
    // method returns the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order ad_banner_spalsh, mainimg, maintxt, progressbar, textView2. The
    // first null breaks out with id still set to that entry, so if maintxt and progressbar are
    // both missing, only maintxt is reported.
    missingId: {
      id = R.id.ad_banner_spalsh;
      FrameLayout adBannerSpalsh = ViewBindings.findChildViewById(rootView, id);
      if (adBannerSpalsh == null) {
        break missingId;
      }

      id = R.id.mainimg;
      ImageView mainimg = ViewBindings.findChildViewById(rootView, id);
      if (mainimg == null) {
        break missingId;
      }

      id = R.id.maintxt;
      TextView maintxt = ViewBindings.findChildViewById(rootView, id);
      if (maintxt == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, adBannerSpalsh, mainimg,
          maintxt, progressbar, textView2);
    }
    // Converts the id that failed into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
