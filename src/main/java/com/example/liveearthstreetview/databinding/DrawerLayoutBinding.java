/*
 * Gives typed access to the nineteen required children of the drawer_layout resource, all beneath
 * a ConstraintLayout root. The children are ConstraintLayouts, ImageViews and TextViews. inflate
 * builds the tree and hands the root to bind. bind resolves each child by id in a fixed order, so
 * a layout missing any one of them throws rather than returning a partly filled binding. A
 * successful bind passes all nineteen views, plus the root, to the private constructor in a single
 * call.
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

/**
 * Once constructed, the twenty fields, including the private root, are final and non-null, so
 * click listeners and text can be set on any of them without null checks.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clConsent, clLanguage and clPremium are nested ConstraintLayouts found by id; none of them is
   * the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clConsent;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clPremium;

  /**
   * img112, img12 and img22 are three separate ImageViews with their own ids. Like every field
   * here, bind fails if any of them is absent.
   */
  @NonNull
  public final ImageView img112;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView ivConsent;

  @NonNull
  public final ImageView ivLanguage;

  /**
   * The field name follows its id: underscores are dropped and the next letter is capitalised, so
   * iv_premium_drawer becomes ivPremiumDrawer.
   */
  @NonNull
  public final ImageView ivPremiumDrawer;

  /**
   * moreapps, privcaypolicy and rateus are TextViews, while moreappscon, privcaypolicycon and
   * rateuscon are separate ConstraintLayouts with their own ids. Each pair is looked up
   * independently.
   */
  @NonNull
  public final TextView moreapps;

  @NonNull
  public final ConstraintLayout moreappscon;

  @NonNull
  public final TextView privcaypolicy;

  @NonNull
  public final ConstraintLayout privcaypolicycon;

  @NonNull
  public final TextView rateus;

  @NonNull
  public final ConstraintLayout rateuscon;

  /**
   * The id toolbarTxt1 has no underscores, so the field keeps the id's spelling unchanged.
   */
  @NonNull
  public final TextView toolbarTxt1;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPremium;

  /**
   * There are twenty parameters, many of the same type. The order must match the call in bind,
   * because swapping two TextViews or two ConstraintLayouts would compile but attach fields to the
   * wrong views.
   */
  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConsent, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clPremium, @NonNull ImageView img112, @NonNull ImageView img12,
      @NonNull ImageView img22, @NonNull ImageView ivConsent, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPremiumDrawer, @NonNull TextView moreapps,
      @NonNull ConstraintLayout moreappscon, @NonNull TextView privcaypolicy,
      @NonNull ConstraintLayout privcaypolicycon, @NonNull TextView rateus,
      @NonNull ConstraintLayout rateuscon, @NonNull TextView toolbarTxt1,
      @NonNull TextView tvConsent, @NonNull TextView tvLanguage, @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.clConsent = clConsent;
    this.clLanguage = clLanguage;
    this.clPremium = clPremium;
    this.img112 = img112;
    this.img12 = img12;
    this.img22 = img22;
    this.ivConsent = ivConsent;
    this.ivLanguage = ivLanguage;
    this.ivPremiumDrawer = ivPremiumDrawer;
    this.moreapps = moreapps;
    this.moreappscon = moreappscon;
    this.privcaypolicy = privcaypolicy;
    this.privcaypolicycon = privcaypolicycon;
    this.rateus = rateus;
    this.rateuscon = rateuscon;
    this.toolbarTxt1 = toolbarTxt1;
    this.tvConsent = tvConsent;
    this.tvLanguage = tvLanguage;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for placing getRoot() in the drawer
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only influences
    // layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // The nineteen lookups run in field order. For example, a layout without both tv_consent and
    // tv_premium reports tv_consent, since the block is left at the first failure.
    missingId: {
      id = R.id.cl_consent;
      ConstraintLayout clConsent = ViewBindings.findChildViewById(rootView, id);
      if (clConsent == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_premium;
      ConstraintLayout clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.img112;
      ImageView img112 = ViewBindings.findChildViewById(rootView, id);
      if (img112 == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img22;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.iv_consent;
      ImageView ivConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivConsent == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      // Typed as ImageView, so a view with this id of an unrelated type fails with
      // ClassCastException at this assignment rather than a missing-view error.
      id = R.id.iv_premium_drawer;
      ImageView ivPremiumDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumDrawer == null) {
        break missingId;
      }

      id = R.id.moreapps;
      TextView moreapps = ViewBindings.findChildViewById(rootView, id);
      if (moreapps == null) {
        break missingId;
      }

      id = R.id.moreappscon;
      ConstraintLayout moreappscon = ViewBindings.findChildViewById(rootView, id);
      if (moreappscon == null) {
        break missingId;
      }

      id = R.id.privcaypolicy;
      TextView privcaypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privcaypolicy == null) {
        break missingId;
      }

      id = R.id.privcaypolicycon;
      ConstraintLayout privcaypolicycon = ViewBindings.findChildViewById(rootView, id);
      if (privcaypolicycon == null) {
        break missingId;
      }

      id = R.id.rateus;
      TextView rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.rateuscon;
      ConstraintLayout rateuscon = ViewBindings.findChildViewById(rootView, id);
      if (rateuscon == null) {
        break missingId;
      }

      id = R.id.toolbarTxt1;
      TextView toolbarTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DrawerLayoutBinding((ConstraintLayout) rootView, clConsent, clLanguage, clPremium,
          img112, img12, img22, ivConsent, ivLanguage, ivPremiumDrawer, moreapps, moreappscon,
          privcaypolicy, privcaypolicycon, rateus, rateuscon, toolbarTxt1, tvConsent, tvLanguage,
          tvPremium);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
