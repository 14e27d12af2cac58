/*
 * Holds typed references to the nine required children of this native-ad layout, plus its
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind. bind looks each
 * child up by id in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. Otherwise it casts the root and passes all ten views to the private constructor.
 * The fields are final and set once, so each keeps pointing at the view found when the binding was
 * built.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class LiveearthstreetviewNativeMaxLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView adCallToAction;

    @NonNull
    public final TextView advertiserTextView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final CardView cardtop;

    @NonNull
    public final Button ctaButton;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final FrameLayout mediaViewContainer;

    @NonNull
    public final TextView titleTextView;

    /**
     * Typed as plain View, so a view of any class carrying this id satisfies the lookup; callers
     * that need a subtype must cast it themselves.
     */
    @NonNull
    public final View view1;

    private LiveearthstreetviewNativeMaxLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView adCallToAction, @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
            @NonNull CardView cardtop, @NonNull Button ctaButton, @NonNull ImageView iconImageView,
            @NonNull FrameLayout mediaViewContainer, @NonNull TextView titleTextView, @NonNull View view1) {
        this.rootView = rootView;
        this.adCallToAction = adCallToAction;
        this.advertiserTextView = advertiserTextView;
        this.bodyTextView = bodyTextView;
        this.cardtop = cardtop;
        this.ctaButton = ctaButton;
        this.iconImageView = iconImageView;
        this.mediaViewContainer = mediaViewContainer;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveearthstreetviewNativeMaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived LayoutParams and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveearthstreetviewNativeMaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind always receives the layout root rather
        // than the parent. attachToParent true then requires a non-null parent.
        View root = inflater.inflate(R.layout.liveearthstreetview_native_max_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveearthstreetviewNativeMaxLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookup order decides which id is reported. If ad_call_to_action and
            // advertiser_textView exist but body_text_view does not, id still holds
            // R.id.body_text_view at the break. Later ids are never checked, even if they are also
            // absent.
            id = R.id.ad_call_to_action;
            CardView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.advertiser_textView;
            TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
            if (advertiserTextView == null) {
                break missingId;
            }

            id = R.id.body_text_view;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.cardtop;
            CardView cardtop = ViewBindings.findChildViewById(rootView, id);
            if (cardtop == null) {
                break missingId;
            }

            id = R.id.cta_button;
            Button ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.media_view_container;
            FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The cast requires the layout
            // root to be a ConstraintLayout.
            return new LiveearthstreetviewNativeMaxLayoutBinding((ConstraintLayout) rootView, adCallToAction,
                    advertiserTextView, bodyTextView, cardtop, ctaButton, iconImageView, mediaViewContainer,
                    titleTextView, view1);
        }
        // getResourceName yields the package:type/entry form, so if cardtop is the first view
        // missing, the message ends in :id/cardtop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
