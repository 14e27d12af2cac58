/*
 * Caches the eleven required views of the one_time_purchase_main layout under a ConstraintLayout
 * root: a purchase button, a card, two images and seven labels. inflate creates the tree and
 * passes it to bind. bind walks the ids in a fixed order. It returns a binding holding the root
 * and every found view, or throws a NullPointerException with the resource name of the first view
 * it could not find. Fields are final, so a binding is tied to one inflated tree, and each new
 * inflation needs its own bind.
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

public final class OneTimePurchaseMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed AppCompatButton, so the view under this id must be that class or a subclass; otherwise
     * bind fails with ClassCastException at the assignment.
     */
    @NonNull
    public final AppCompatButton buttonPurchase;

    @NonNull
    public final CardView cardMain;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ImageView imageLine;

    @NonNull
    public final TextView textAdFree;

    @NonNull
    public final TextView textBestPlan;

    @NonNull
    public final TextView textExlusive;

    @NonNull
    public final TextView textExp;

    @NonNull
    public final TextView textOneTime;

    @NonNull
    public final TextView textPremiumBundle;

    /**
     * A TextView here, while the premium binding types a field of the same name as ImageView, even
     * though both read the same R.id.textPremiumPrice.
     */
    @NonNull
    public final TextView textPremiumPrice;

    private OneTimePurchaseMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonPurchase, @NonNull CardView cardMain, @NonNull ImageView imageCross,
            @NonNull ImageView imageLine, @NonNull TextView textAdFree, @NonNull TextView textBestPlan,
            @NonNull TextView textExlusive, @NonNull TextView textExp, @NonNull TextView textOneTime,
            @NonNull TextView textPremiumBundle, @NonNull TextView textPremiumPrice) {
        this.rootView = rootView;
        this.buttonPurchase = buttonPurchase;
        this.cardMain = cardMain;
        this.imageCross = imageCross;
        this.imageLine = imageLine;
        this.textAdFree = textAdFree;
        this.textBestPlan = textBestPlan;
        this.textExlusive = textExlusive;
        this.textExp = textExp;
        this.textOneTime = textOneTime;
        this.textPremiumBundle = textPremiumBundle;
        this.textPremiumPrice = textPremiumPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneTimePurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the returned root is detached and carries no
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneTimePurchaseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since addView is then called on it
        // directly.
        View root = inflater.inflate(R.layout.one_time_purchase_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneTimePurchaseMainBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // The R.id fields shared with the premium binding, such as buttonPurchase and
            // cardMain, resolve to the same ints in both classes; only the inflated tree they are
            // searched in differs.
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

            id = R.id.imageCross;
            ImageView imageCross = ViewBindings.findChildViewById(rootView, id);
            if (imageCross == null) {
                break missingId;
            }

            id = R.id.imageLine;
            ImageView imageLine = ViewBindings.findChildViewById(rootView, id);
            if (imageLine == null) {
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

            id = R.id.textExlusive;
            TextView textExlusive = ViewBindings.findChildViewById(rootView, id);
            if (textExlusive == null) {
                break missingId;
            }

            // If textExp is the first absent view, id holds R.id.textExp at the break and the
            // message names it. textOneTime and later ids are not checked.
            id = R.id.textExp;
            TextView textExp = ViewBindings.findChildViewById(rootView, id);
            if (textExp == null) {
                break missingId;
            }

            id = R.id.textOneTime;
            TextView textOneTime = ViewBindings.findChildViewById(rootView, id);
            if (textOneTime == null) {
                break missingId;
            }

            id = R.id.textPremiumBundle;
            TextView textPremiumBundle = ViewBindings.findChildViewById(rootView, id);
            if (textPremiumBundle == null) {
                break missingId;
            }

            id = R.id.textPremiumPrice;
            TextView textPremiumPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPremiumPrice == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded. rootView itself is never looked up,
            // only cast.
            return new OneTimePurchaseMainBinding((ConstraintLayout) rootView, buttonPurchase, cardMain, imageCross,
                    imageLine, textAdFree, textBestPlan, textExlusive, textExp, textOneTime, textPremiumBundle,
                    textPremiumPrice);
        }
        // The message is the fixed prefix plus the package:type/entry name, for example ending in
        // :id/textExp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
