/*
 * Gives typed access to the sixteen required views of the one_time_premium_christmas layout under
 * a ConstraintLayout root. Both inflate overloads end in bind. bind checks every id in declaration
 * order and either builds the binding or throws a NullPointerException naming the first absent
 * view. Nothing here sets text or listeners; the binding only caches the views so callers avoid
 * repeated lookups.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class OneTimePremiumChristmasBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonPurchase;

    @NonNull
    public final CardView cardMain;

    /**
     * Declared as MaterialCardView, unlike the plain CardView fields. A view of another class
     * under this id makes bind throw ClassCastException at the assignment, not the missing-view
     * NullPointerException.
     */
    @NonNull
    public final MaterialCardView cardOff;

    @NonNull
    public final CardView cardRed1;

    @NonNull
    public final CardView cardRed2;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ImageView imageDot;

    @NonNull
    public final LinearLayout linearText;

    @NonNull
    public final TextView textAdFree;

    @NonNull
    public final TextView textBestPlan;

    @NonNull
    public final TextView textCutPrice;

    @NonNull
    public final TextView textExlusive;

    @NonNull
    public final TextView textIsOn;

    @NonNull
    public final TextView textOffPrice;

    @NonNull
    public final TextView textOneMonth;

    /**
     * Typed ImageView despite its text prefix. OneTimePurchaseMainBinding declares a field of the
     * same name as TextView, so code shared between the two bindings cannot use these fields
     * interchangeably.
     */
    @NonNull
    public final ImageView textPremiumPrice;

    /**
     * Private, so instances come only from bind, which passes this constructor non-null views
     * only.
     */
    private OneTimePremiumChristmasBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonPurchase, @NonNull CardView cardMain, @NonNull MaterialCardView cardOff,
            @NonNull CardView cardRed1, @NonNull CardView cardRed2, @NonNull ImageView imageCross,
            @NonNull ImageView imageDot, @NonNull LinearLayout linearText, @NonNull TextView textAdFree,
            @NonNull TextView textBestPlan, @NonNull TextView textCutPrice, @NonNull TextView textExlusive,
            @NonNull TextView textIsOn, @NonNull TextView textOffPrice, @NonNull TextView textOneMonth,
            @NonNull ImageView textPremiumPrice) {
        this.rootView = rootView;
        this.buttonPurchase = buttonPurchase;
        this.cardMain = cardMain;
        this.cardOff = cardOff;
        this.cardRed1 = cardRed1;
        this.cardRed2 = cardRed2;
        this.imageCross = imageCross;
        this.imageDot = imageDot;
        this.linearText = linearText;
        this.textAdFree = textAdFree;
        this.textBestPlan = textBestPlan;
        this.textCutPrice = textCutPrice;
        this.textExlusive = textExlusive;
        this.textIsOn = textIsOn;
        this.textOffPrice = textOffPrice;
        this.textOneMonth = textOneMonth;
        this.textPremiumPrice = textPremiumPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, so adding it to a parent elsewhere moves this
        // exact view tree.
        return rootView;
    }

    @NonNull
    public static OneTimePremiumChristmasBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, the only combination that needs no
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneTimePremiumChristmasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so it returns the layout root itself rather than the parent.
        // Attaching afterwards keeps bind receiving the layout root in both cases.
        View root = inflater.inflate(R.layout.one_time_premium_christmas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneTimePremiumChristmasBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // With sixteen checks, the reported id is the first absent one in this order. A layout
            // lacking both imageDot and textIsOn reports only imageDot, because the break happens
            // before textIsOn is looked up.
            id = R.id.buttonPurchase;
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

            id = R.id.linearText;
            LinearLayout linearText = ViewBindings.findChildViewById(rootView, id);
            if (linearText == null) {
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

            id = R.id.textIsOn;
            TextView textIsOn = ViewBindings.findChildViewById(rootView, id);
            if (textIsOn == null) {
                break missingId;
            }

            id = R.id.textOffPrice;
            TextView textOffPrice = ViewBindings.findChildViewById(rootView, id);
            if (textOffPrice == null) {
                break missingId;
            }

            id = R.id.textOneMonth;
            TextView textOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (textOneMonth == null) {
                break missingId;
            }

            // This is the last check, so its failure is reported only when all fifteen earlier
            // views exist.
            id = R.id.textPremiumPrice;
            ImageView textPremiumPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPremiumPrice == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, matching getRoot's declared return type.
            return new OneTimePremiumChristmasBinding((ConstraintLayout) rootView, buttonPurchase, cardMain, cardOff,
                    cardRed1, cardRed2, imageCross, imageDot, linearText, textAdFree, textBestPlan, textCutPrice,
                    textExlusive, textIsOn, textOffPrice, textOneMonth, textPremiumPrice);
        }
        // The resource name has the package:type/entry form, so a missing imageCross gives a
        // message ending in :id/imageCross.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
