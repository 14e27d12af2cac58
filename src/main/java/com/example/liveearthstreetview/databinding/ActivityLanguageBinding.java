/*
 * Wraps the activity_language layout in a typed holder for its root ConstraintLayout, thirteen
 * looked-up children, and one extra field that is the root itself. inflate builds the view tree
 * and passes it to bind. bind resolves each child in a fixed order and stops at the first missing
 * one, throwing with that view's resource name. Otherwise it returns an instance whose fields are
 * all non-null. The constructor is private, so bind is the only way to get an instance, and a
 * partial binding never exists.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * This is the same object that the public field main holds, since bind passes the one cast root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public view fields, it is set once, from a lookup in bind that has passed its
   * null check.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final ImageView ivCurrentLangIcon;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Not looked up by id. bind gets it by casting the root view, so it is always the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recLanguage;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view under R.id.shimmerlayout must
   * be that class for the typed lookup to match.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerlayout;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvCurrentLangName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final View viewRecentlyUseLanguage;

  /**
   * Only stores its arguments; rootView and main arrive as the same object.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adsLayout, @NonNull ImageView ivCurrentLangIcon,
      @NonNull ImageView ivLoading, @NonNull ConstraintLayout main, @NonNull ProgressBar progress,
      @NonNull RecyclerView recLanguage, @NonNull ShimmerFrameLayout shimmerlayout,
      @NonNull TextView tvChooseLanguage, @NonNull TextView tvCurrentLangName,
      @NonNull TextView tvLanguage, @NonNull TextView tvNext, @NonNull TextView tvRecently,
      @NonNull View viewRecentlyUseLanguage) {
    this.rootView = rootView;
    this.adView = adView;
    this.adsLayout = adsLayout;
    this.ivCurrentLangIcon = ivCurrentLangIcon;
    this.ivLoading = ivLoading;
    this.main = main;
    this.progress = progress;
    this.recLanguage = recLanguage;
    this.shimmerlayout = shimmerlayout;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvCurrentLangName = tvCurrentLangName;
    this.tvLanguage = tvLanguage;
    this.tvNext = tvNext;
    this.tvRecently = tvRecently;
    this.viewRecentlyUseLanguage = viewRecentlyUseLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so that bind
    // always gets the inflated root, never the parent. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that failed.
    // Views after it are never searched, so the error reports only the first missing view in this
    // order.
    missingId: {
      // The lookup searches the views below rootView and returns the match as the declared type,
      // here AdView.
      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ads_layout;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.iv_current_lang_icon;
      ImageView ivCurrentLangIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLangIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root can't be found through it. It
      // is taken by cast instead, and this step can't trigger the error path. A root that isn't a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is reassigned only for lookups, so if progress is missing, the message names progress
      // and not the cast above.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rec_language;
      RecyclerView recLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recLanguage == null) {
        break missingId;
      }

      id = R.id.shimmerlayout;
      ShimmerFrameLayout shimmerlayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerlayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_language;
      TextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tv_current_lang_name;
      TextView tvCurrentLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLangName == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all thirteen children exist, and nothing after it
      // can fail.
      id = R.id.view_recently_use_language;
      View viewRecentlyUseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentlyUseLanguage == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This is the same object already held in
      // main.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, adView, adsLayout,
          ivCurrentLangIcon, ivLoading, main, progress, recLanguage, shimmerlayout, tvChooseLanguage,
          tvCurrentLangName, tvLanguage, tvNext, tvRecently, viewRecentlyUseLanguage);
    }
    // Example: if ad_view, ads_layout and iv_current_lang_icon are present but iv_loading is not,
    // id holds R.id.iv_loading, and getResourceName expands it to its full package:id/iv_loading
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
