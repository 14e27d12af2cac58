/*
 * Gives typed access to the views of R.layout.activity_osm_liveearth. Both inflate overloads
 * inflate that layout and hand its root to bind. bind resolves twenty-one required children by id
 * in a fixed order, then either builds the holder or throws, naming the first id it could not
 * find. All references are public final fields set once by the private constructor, and getRoot
 * returns the root ConstraintLayout. Unlike the near-by-places binding, this layout has no
 * included sub-layouts wrapped in nested bindings, so every field is a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

import org.osmdroid.views.MapView;

/**
 * Each public field matches one id in the layout. The field type is the class bind assigns the
 * lookup result to, so a view of another class under that id makes the assignment throw
 * ClassCastException.
 */
public final class ActivityOsmLiveearthBinding implements ViewBinding {
    /**
     * Private, returned only through getRoot; it is the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView bntPlay;

    @NonNull
    public final CardView btnCurrentpoint;

    @NonNull
    public final ImageView btnDismiss;

    @NonNull
    public final CardView btnRedraw;

    @NonNull
    public final ConstraintLayout constraintFirstStep;

    @NonNull
    public final ConstraintLayout constraitBottom;

    @NonNull
    public final ConstraintLayout constraitNextStep;

    @NonNull
    public final ConstraintLayout constraitRedraw;

    @NonNull
    public final ImageView imgPlayer;

    /**
     * Held like any other view; nothing here configures the map, which is left to whoever uses the
     * binding.
     */
    @NonNull
    public final MapView mapNavig;

    @NonNull
    public final CardView materialCardView2;

    @NonNull
    public final TextView nextstepmeter;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView remains;

    @NonNull
    public final TextView remainstime;

    @NonNull
    public final TextView speed;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ImageView turnImg1;

    @NonNull
    public final TextView turnTxt1;

    @NonNull
    public final ImageView turnimg;

    @NonNull
    public final TextView turntxt;

    /**
     * Parameters follow the field declaration order, and bind passes them by position. Reordering
     * or adding one here needs the same change in the constructor call at the end of bind, or
     * views land in the wrong fields. Same-typed neighbours such as the TextViews would still
     * compile when swapped.
     */
    private ActivityOsmLiveearthBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView bntPlay, @NonNull CardView btnCurrentpoint,
            @NonNull ImageView btnDismiss, @NonNull CardView btnRedraw,
            @NonNull ConstraintLayout constraintFirstStep,
            @NonNull ConstraintLayout constraitBottom,
            @NonNull ConstraintLayout constraitNextStep,
            @NonNull ConstraintLayout constraitRedraw,
            @NonNull ImageView imgPlayer,
            @NonNull MapView mapNavig,
            @NonNull CardView materialCardView2,
            @NonNull TextView nextstepmeter,
            @NonNull ProgressBar progressbar,
            @NonNull TextView remains,
            @NonNull TextView remainstime,
            @NonNull TextView speed,
            @NonNull TextView textView8,
            @NonNull ImageView turnImg1,
            @NonNull TextView turnTxt1,
            @NonNull ImageView turnimg,
            @NonNull TextView turntxt) {
        this.rootView = rootView;
        this.bntPlay = bntPlay;
        this.btnCurrentpoint = btnCurrentpoint;
        this.btnDismiss = btnDismiss;
        this.btnRedraw = btnRedraw;
        this.constraintFirstStep = constraintFirstStep;
        this.constraitBottom = constraitBottom;
        this.constraitNextStep = constraitNextStep;
        this.constraitRedraw = constraitRedraw;
        this.imgPlayer = imgPlayer;
        this.mapNavig = mapNavig;
        this.materialCardView2 = materialCardView2;
        this.nextstepmeter = nextstepmeter;
        this.progressbar = progressbar;
        this.remains = remains;
        this.remainstime = remainstime;
        this.speed = speed;
        this.textView8 = textView8;
        this.turnImg1 = turnImg1;
        this.turnTxt1 = turnTxt1;
        this.turnimg = turnimg;
        this.turntxt = turntxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOsmLiveearthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOsmLiveearthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself; passing
        // true would return the parent instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_osm_liveearth, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the same root for bind; parent must not be null when
            // attachToParent is true.
            parent.addView(root);
        }
        // bind re-reads every child from root, so the same checks apply whether the view came from
        // inflate or from elsewhere.
        return bind(root);
    }

    @NonNull
    public static ActivityOsmLiveearthBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // Breaking out of this block is the single failure path: control skips every later lookup
        // and the constructor and goes straight to the exception, with id set to the last id
        // tried.
        missingId: {
            // Lookup order decides which id the exception names when several are absent. With both
            // bntPlay and speed missing, the check breaks on bntPlay and speed is never looked up.
            id = R.id.bntPlay;
            CardView bntPlay = ViewBindings.findChildViewById(rootView, id);
            if (bntPlay == null) {
                break missingId;
            }

            // Ids written with underscores map to camelCase fields, so btn_currentpoint becomes
            // btnCurrentpoint; the other spellings are kept exactly as the layout has them.
            id = R.id.btn_currentpoint;
            CardView btnCurrentpoint = ViewBindings.findChildViewById(rootView, id);
            if (btnCurrentpoint == null) {
                break missingId;
            }

            id = R.id.btn_dismiss;
            ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.btn_redraw;
            CardView btnRedraw = ViewBindings.findChildViewById(rootView, id);
            if (btnRedraw == null) {
                break missingId;
            }

            id = R.id.constraint_first_step;
            ConstraintLayout constraintFirstStep = ViewBindings.findChildViewById(rootView, id);
            if (constraintFirstStep == null) {
                break missingId;
            }

            id = R.id.constrait_bottom;
            ConstraintLayout constraitBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraitBottom == null) {
                break missingId;
            }

            id = R.id.constrait_next_step;
            ConstraintLayout constraitNextStep = ViewBindings.findChildViewById(rootView, id);
            if (constraitNextStep == null) {
                break missingId;
            }

            id = R.id.constrait_redraw;
            ConstraintLayout constraitRedraw = ViewBindings.findChildViewById(rootView, id);
            if (constraitRedraw == null) {
                break missingId;
            }

            id = R.id.img_player;
            ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }

            // The lookup only finds this view by id and casts it to MapView; it does not change
            // any of the map's state.
            id = R.id.mapNavig;
            MapView mapNavig = ViewBindings.findChildViewById(rootView, id);
            if (mapNavig == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            CardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.nextstepmeter;
            TextView nextstepmeter = ViewBindings.findChildViewById(rootView, id);
            if (nextstepmeter == null) {
                break missingId;
            }

            // Field name and id are spelled the same here, so no renaming takes place.
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.remains;
            TextView remains = ViewBindings.findChildViewById(rootView, id);
            if (remains == null) {
                break missingId;
            }

            id = R.id.remainstime;
            TextView remainstime = ViewBindings.findChildViewById(rootView, id);
            if (remainstime == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.turnImg1;
            ImageView turnImg1 = ViewBindings.findChildViewById(rootView, id);
            if (turnImg1 == null) {
                break missingId;
            }

            id = R.id.turnTxt1;
            TextView turnTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (turnTxt1 == null) {
                break missingId;
            }

            id = R.id.turnimg;
            ImageView turnimg = ViewBindings.findChildViewById(rootView, id);
            if (turnimg == null) {
                break missingId;
            }

            id = R.id.turntxt;
            TextView turntxt = ViewBindings.findChildViewById(rootView, id);
            if (turntxt == null) {
                break missingId;
            }

            // Every local here is non-null, since each null case already left the block. The cast
            // of rootView throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityOsmLiveearthBinding((ConstraintLayout) rootView, bntPlay,
                    btnCurrentpoint, btnDismiss, btnRedraw, constraintFirstStep, constraitBottom,
                    constraitNextStep, constraitRedraw, imgPlayer, mapNavig, materialCardView2,
                    nextstepmeter, progressbar, remains, remainstime, speed, textView8, turnImg1,
                    turnTxt1, turnimg, turntxt);
        }
        // For example, if only turntxt is absent, the twenty earlier lookups succeed and id is
        // R.id.turntxt at this point. The message then reads Missing required view with ID:
        // followed by a name of the form package:id/turntxt.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
