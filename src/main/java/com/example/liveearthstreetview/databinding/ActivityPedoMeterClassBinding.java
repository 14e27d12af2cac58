/*
 * Maps R.layout.activity_pedo_meter_class to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each required view beneath the root, wraps the
 * included smallAd view in its own binding, and builds the holder, or throws naming the first
 * absent id. The root serves twice, as rootView behind getRoot and as the public activityMain
 * field. The fields mix platform widgets with views from several chart and progress libraries;
 * bind only finds and casts them and configures none.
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

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.example.liveearthstreetview.Activities.PedoMeter.CustonGraphviewClass;
import com.example.liveearthstreetview.R;
import com.github.mikephil.charting.charts.LineChart;
import com.jjoe64.graphview.GraphView;

/**
 * All fields are final and set only by the private constructor, so a binding always holds the
 * views found by one call to bind.
 */
public final class ActivityPedoMeterClassBinding implements ViewBinding {
    /**
     * Same object as activityMain; both come from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself rather than a child, so bind takes it by cast instead of looking
     * it up by id.
     */
    @NonNull
    public final ConstraintLayout activityMain;

    @NonNull
    public final TextView averageshowtxt;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    @NonNull
    public final TextView caloriesshow;

    @NonNull
    public final ImageView calorisimg;

    /**
     * The imported LineChart from com.github.mikephil.charting; a different class with the same
     * simple name is held in lineChartt.
     */
    @NonNull
    public final LineChart chart;

    @NonNull
    public final GraphView graph;

    /**
     * The app's own view class from the PedoMeter package; bind only casts the found view to it.
     */
    @NonNull
    public final CustonGraphviewClass graphView;

    @NonNull
    public final TextView heartrateshow;

    /**
     * Written fully qualified because the simple name LineChart is already taken by the import
     * used for chart. The two fields hold unrelated classes, so they are not interchangeable.
     */
    @NonNull
    public final io.github.farshidroohi.LineChart lineChartt;

    @NonNull
    public final ConstraintLayout linearpedo;

    @NonNull
    public final ConstraintLayout linearpedocalories;

    @NonNull
    public final ConstraintLayout pedoconstrnt;

    @NonNull
    public final ProgressBar progress1;

    /**
     * Declared with the CircularProgressBar library class, separate from the platform ProgressBar
     * in progress1.
     */
    @NonNull
    public final CircularProgressBar progressBarair;

    /**
     * Same nested binding type as the near-by-places screen uses, built here from the view found
     * under R.id.smallAd.
     */
    @NonNull
    public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

    @NonNull
    public final CardView startbtn;

    @NonNull
    public final TextView starttxt;

    @NonNull
    public final TextView steps;

    @NonNull
    public final TextView totalshowtxt;

    @NonNull
    public final TextView totaltime;

    @NonNull
    public final TextView txtAverage;

    @NonNull
    public final TextView txttotal;

    @NonNull
    public final TextView typesteps;

    /**
     * Parameters follow the field declaration order, and bind passes all twenty-six by position.
     * Reordering them needs the same change in the call at the end of bind, or same-typed views
     * such as the TextViews end up in the wrong fields without a compile error.
     */
    private ActivityPedoMeterClassBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityMain, @NonNull TextView averageshowtxt,
            @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
            @NonNull TextView caloriesshow, @NonNull ImageView calorisimg, @NonNull LineChart chart,
            @NonNull GraphView graph, @NonNull CustonGraphviewClass graphView,
            @NonNull TextView heartrateshow, @NonNull io.github.farshidroohi.LineChart lineChartt,
            @NonNull ConstraintLayout linearpedo, @NonNull ConstraintLayout linearpedocalories,
            @NonNull ConstraintLayout pedoconstrnt, @NonNull ProgressBar progress1,
            @NonNull CircularProgressBar progressBarair,
            @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd,
            @NonNull CardView startbtn, @NonNull TextView starttxt, @NonNull TextView steps,
            @NonNull TextView totalshowtxt, @NonNull TextView totaltime, @NonNull TextView txtAverage,
            @NonNull TextView txttotal, @NonNull TextView typesteps) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.averageshowtxt = averageshowtxt;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.caloriesshow = caloriesshow;
        this.calorisimg = calorisimg;
        this.chart = chart;
        this.graph = graph;
        this.graphView = graphView;
        this.heartrateshow = heartrateshow;
        this.lineChartt = lineChartt;
        this.linearpedo = linearpedo;
        this.linearpedocalories = linearpedocalories;
        this.pedoconstrnt = pedoconstrnt;
        this.progress1 = progress1;
        this.progressBarair = progressBarair;
        this.smallAd = smallAd;
        this.startbtn = startbtn;
        this.starttxt = starttxt;
        this.steps = steps;
        this.totalshowtxt = totalshowtxt;
        this.totaltime = totaltime;
        this.txtAverage = txtAverage;
        this.txttotal = txttotal;
        this.typesteps = typesteps;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPedoMeterClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToParent false, so the root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPedoMeterClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root and not the parent;
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_pedo_meter_class, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPedoMeterClassBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // Any break jumps past the constructor call to the exception below, carrying the last id
        // tried.
        missingId: {
            // findChildViewById searches only below the root, so the root is taken by cast
            // instead. This happens before any id is recorded, so a break always finds id set. A
            // non-ConstraintLayout root throws ClassCastException here rather than the
            // missing-view exception.
            ConstraintLayout activityMain = (ConstraintLayout) rootView;

            id = R.id.averageshowtxt;
            TextView averageshowtxt = ViewBindings.findChildViewById(rootView, id);
            if (averageshowtxt == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.caloriesshow;
            TextView caloriesshow = ViewBindings.findChildViewById(rootView, id);
            if (caloriesshow == null) {
                break missingId;
            }

            id = R.id.calorisimg;
            ImageView calorisimg = ViewBindings.findChildViewById(rootView, id);
            if (calorisimg == null) {
                break missingId;
            }

            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.graph;
            GraphView graph = ViewBindings.findChildViewById(rootView, id);
            if (graph == null) {
                break missingId;
            }

            id = R.id.graphView;
            CustonGraphviewClass graphView = ViewBindings.findChildViewById(rootView, id);
            if (graphView == null) {
                break missingId;
            }

            id = R.id.heartrateshow;
            TextView heartrateshow = ViewBindings.findChildViewById(rootView, id);
            if (heartrateshow == null) {
                break missingId;
            }

            id = R.id.lineChartt;
            io.github.farshidroohi.LineChart lineChartt = ViewBindings.findChildViewById(rootView, id);
            if (lineChartt == null) {
                break missingId;
            }

            id = R.id.linearpedo;
            ConstraintLayout linearpedo = ViewBindings.findChildViewById(rootView, id);
            if (linearpedo == null) {
                break missingId;
            }

            id = R.id.linearpedocalories;
            ConstraintLayout linearpedocalories = ViewBindings.findChildViewById(rootView, id);
            if (linearpedocalories == null) {
                break missingId;
            }

            id = R.id.pedoconstrnt;
            ConstraintLayout pedoconstrnt = ViewBindings.findChildViewById(rootView, id);
            if (pedoconstrnt == null) {
                break missingId;
            }

            id = R.id.progress1;
            ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            // The layout id progress_barair becomes the camelCase field progressBarair.
            id = R.id.progress_barair;
            CircularProgressBar progressBarair = ViewBindings.findChildViewById(rootView, id);
            if (progressBarair == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // Wrapped right after it is found; the lookups that follow continue against the outer
            // root, not inside the included view.
            LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

            // Lookups resume on the outer root after the nested binding is built.
            id = R.id.startbtn;
            CardView startbtn = ViewBindings.findChildViewById(rootView, id);
            if (startbtn == null) {
                break missingId;
            }

            id = R.id.starttxt;
            TextView starttxt = ViewBindings.findChildViewById(rootView, id);
            if (starttxt == null) {
                break missingId;
            }

            id = R.id.steps;
            TextView steps = ViewBindings.findChildViewById(rootView, id);
            if (steps == null) {
                break missingId;
            }

            id = R.id.totalshowtxt;
            TextView totalshowtxt = ViewBindings.findChildViewById(rootView, id);
            if (totalshowtxt == null) {
                break missingId;
            }

            id = R.id.totaltime;
            TextView totaltime = ViewBindings.findChildViewById(rootView, id);
            if (totaltime == null) {
                break missingId;
            }

            id = R.id.txtAverage;
            TextView txtAverage = ViewBindings.findChildViewById(rootView, id);
            if (txtAverage == null) {
                break missingId;
            }

            id = R.id.txttotal;
            TextView txttotal = ViewBindings.findChildViewById(rootView, id);
            if (txttotal == null) {
                break missingId;
            }

            id = R.id.typesteps;
            TextView typesteps = ViewBindings.findChildViewById(rootView, id);
            if (typesteps == null) {
                break missingId;
            }

            // Every local is non-null here. activityMain and the first argument are the same view,
            // so both fields refer to one object.
            return new ActivityPedoMeterClassBinding((ConstraintLayout) rootView, activityMain,
                    averageshowtxt, back, bannerConstrait, caloriesshow, calorisimg, chart, graph,
                    graphView, heartrateshow, lineChartt, linearpedo, linearpedocalories,
                    pedoconstrnt, progress1, progressBarair, binding_smallAd, startbtn, starttxt,
                    steps, totalshowtxt, totaltime, txtAverage, txttotal, typesteps);
        }
        // For example, if txtAverage is absent but every earlier view is present, id is
        // R.id.txtAverage here and the message ends with a name of the form package:id/txtAverage.
        // Later views such as txttotal and typesteps are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
