/*
 * Binds the subscription_new_year layout: inflate builds its views and hands the root to bind.
 * bind fetches nineteen required child views by id: a plain View, a button, five cards, two images
 * and ten TextViews. Each is kept in a public final field next to the private ConstraintLayout
 * root. A missing view stops binding with an exception naming its id, so every holder that is
 * returned has all of its fields set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;
import com.google.android.material.card.MaterialCardView;

public final class SubscriptionNewYearBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any kind under R.id.Viewline is accepted.
   */
  @NonNull
  public final View Viewline;

  @NonNull
  public final AppCompatButton buttonPurchase;

  @NonNull
  public final CardView cardMain;

  /**
   * The only card typed MaterialCardView; cardMain and the three cardRed fields are CardView.
   */
  @NonNull
  public final MaterialCardView cardOff;

  @NonNull
  public final CardView cardRed1;

  @NonNull
  public final CardView cardRed2;

  @NonNull
  public final CardView cardRed3;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imageDot;

  @NonNull
  public final TextView shimmerText;

  @NonNull
  public final TextView text75;

  @NonNull
  public final TextView textAdFree;

  @NonNull
  public final TextView textBestPlan;

  @NonNull
  public final TextView textCutPrice;

  @NonNull
  public final TextView textExlusive;

  @NonNull
  public final TextView textFeatures;

  @NonNull
  public final TextView textOffPrice;

  @NonNull
  public final TextView textOneMonth;

  @NonNull
  public final TextView textexcc;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private SubscriptionNewYearBinding(@NonNull ConstraintLayout rootView, @NonNull View Viewline,
      @NonNull AppCompatButton buttonPurchase, @NonNull CardView cardMain,
      @NonNull MaterialCardView cardOff, @NonNull CardView cardRed1, @NonNull CardView cardRed2,
      @NonNull CardView cardRed3, @NonNull ImageView imageCross, @NonNull ImageView imageDot,
      @NonNull TextView shimmerText, @NonNull TextView text75, @NonNull TextView textAdFree,
      @NonNull TextView textBestPlan, @NonNull TextView textCutPrice,
      @NonNull TextView textExlusive, @NonNull TextView textFeatures,
      @NonNull TextView textOffPrice, @NonNull TextView textOneMonth,
      @NonNull TextView textexcc) {
    this.rootView = rootView;
    this.Viewline = Viewline;
    this.buttonPurchase = buttonPurchase;
    this.cardMain = cardMain;
    this.cardOff = cardOff;
    this.cardRed1 = cardRed1;
    this.cardRed2 = cardRed2;
    this.cardRed3 = cardRed3;
    this.imageCross = imageCross;
    this.imageDot = imageDot;
    this.shimmerText = shimmerText;
    this.text75 = text75;
    this.textAdFree = textAdFree;
    this.textBestPlan = textBestPlan;
    this.textCutPrice = textCutPrice;
    this.textExlusive = textExlusive;
    this.textFeatures = textFeatures;
    this.textOffPrice = textOffPrice;
    this.textOneMonth = textOneMonth;
    this.textexcc = textexcc;
  }

  /**
   * Returns the same root instance that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_new_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionNewYearBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in field order, and each sets id before searching, so a break leaves id
    // on the view that was not found. If several views are absent, only the first in this order is
    // named.
    missingId: {
      id = R.id.Viewline;
      View Viewline = ViewBindings.findChildViewById(rootView, id);
      if (Viewline == null) {
        break missingId;
      }

      id = R.id.buttonPurchase;
      // The lookup's generic result is cast to the local's type on assignment. A view of another
      // class under this id therefore throws ClassCastException rather than taking the missing-id
      // path.
      AppCompatButton buttonPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchase == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.cardOff;
      // Needs a MaterialCardView; a plain CardView under cardOff would fail the cast.
      MaterialCardView cardOff = ViewBindings.findChildViewById(rootView, id);
      if (cardOff == null) {
        break missingId;
      }

      id = R.id.cardRed1;
      CardView cardRed1 = ViewBindings.findChildViewById(rootView, id);
      if (cardRed1 == null) {
        break missingId;
      }

      id = R.id.cardRed2;
      CardView cardRed2 = ViewBindings.findChildViewById(rootView, id);
      if (cardRed2 == null) {
        break missingId;
      }

      id = R.id.cardRed3;
      CardView cardRed3 = ViewBindings.findChildViewById(rootView, id);
      if (cardRed3 == null) {
        break missingId;
      }

      id = R.id.imageCross;
      ImageView imageCross = ViewBindings.findChildViewById(rootView, id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.imageDot;
      ImageView imageDot = ViewBindings.findChildViewById(rootView, id);
      if (imageDot == null) {
        break missingId;
      }

      id = R.id.shimmerText;
      TextView shimmerText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerText == null) {
        break missingId;
      }

      id = R.id.text75;
      TextView text75 = ViewBindings.findChildViewById(rootView, id);
      if (text75 == null) {
        break missingId;
      }

      id = R.id.textAdFree;
      TextView textAdFree = ViewBindings.findChildViewById(rootView, id);
      if (textAdFree == null) {
        break missingId;
      }

      id = R.id.textBestPlan;
      TextView textBestPlan = ViewBindings.findChildViewById(rootView, id);
      if (textBestPlan == null) {
        break missingId;
      }

      id = R.id.textCutPrice;
      TextView textCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (textCutPrice == null) {
        break missingId;
      }

      id = R.id.textExlusive;
      TextView textExlusive = ViewBindings.findChildViewById(rootView, id);
      if (textExlusive == null) {
        break missingId;
      }

      id = R.id.textFeatures;
      TextView textFeatures = ViewBindings.findChildViewById(rootView, id);
      if (textFeatures == null) {
        break missingId;
      }

      id = R.id.textOffPrice;
      TextView textOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOffPrice == null) {
        break missingId;
      }

      // textOneMonth and textexcc are checked last, so they are reported only when every earlier
      // view is present.
      id = R.id.textOneMonth;
      TextView textOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (textOneMonth == null) {
        break missingId;
      }

      id = R.id.textexcc;
      TextView textexcc = ViewBindings.findChildViewById(rootView, id);
      if (textexcc == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast also requires the root
      // itself to be a ConstraintLayout.
      return new SubscriptionNewYearBinding((ConstraintLayout) rootView, Viewline, buttonPurchase,
          cardMain, cardOff, cardRed1, cardRed2, cardRed3, imageCross, imageDot, shimmerText,
          text75, textAdFree, textBestPlan, textCutPrice, textExlusive, textFeatures, textOffPrice,
          textOneMonth, textexcc);
    }
    // Example: if only textCutPrice is absent, the first thirteen lookups succeed and id is
    // R.id.textCutPrice. The message then reads "Missing required view with ID: " followed by a
    // name of the form package:id/textCutPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
