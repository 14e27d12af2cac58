/*
 * Holds typed references to every view with an id in the speedometer activity layout, so callers
 * read fields instead of searching the view tree themselves. Either inflate overload inflates
 * R.layout.activity_speedo_meter_class and hands the root to bind. bind looks up twenty-four ids
 * in a fixed order and builds the object only once all of them are found, so every public field is
 * non-null afterwards. The smallAd entry is wrapped in its own binding object before the object is
 * built. A layout that lacks any listed id makes bind throw instead of returning a partly filled
 * object.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

/**
 * Implements ViewBinding, so getRoot gives the single view a host can pass to setContentView or
 * return from onCreateView.
 */
public final class ActivitySpeedoMeterClassBinding implements ViewBinding {
  /**
   * The layout's top-level view, set from the rootView argument of bind. It stays private and is
   * exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averagespeed;

  @NonNull
  public final TextView averagespeedshow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView currentspeed;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView linavrge;

  @NonNull
  public final ImageView linemax;

  @NonNull
  public final TextView maximumspeed;

  @NonNull
  public final TextView maximumspeedshow;

  /**
   * This is not a View but the binding built from the included layout found under R.id.smallAd.
   * Its children are reached through this object's own fields.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final TextView speedz;

  @NonNull
  public final TextView speedztype;

  @NonNull
  public final TextView speedztypeaverage;

  @NonNull
  public final TextView speedztypemax;

  @NonNull
  public final TextView speedztypetotaldistance;

  @NonNull
  public final CardView startbtn;

  @NonNull
  public final TextView starttxt;

  /**
   * This is a TextClock, unlike timetxt1, which is a plain TextView, so the two fields support
   * different calls despite their similar names.
   */
  @NonNull
  public final TextClock timetxt;

  @NonNull
  public final TextView timetxt1;

  @NonNull
  public final TextView totaldistance;

  @NonNull
  public final TextView totaldistanceshow;

  @NonNull
  public final TextView totaltime;

  @NonNull
  public final TextView totaltimeshow;

  private ActivitySpeedoMeterClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averagespeed, @NonNull TextView averagespeedshow, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull TextView currentspeed,
      @NonNull ImageView imageView2, @NonNull ImageView linavrge, @NonNull ImageView linemax,
      @NonNull TextView maximumspeed, @NonNull TextView maximumspeedshow,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd, @NonNull TextView speedz,
      @NonNull TextView speedztype, @NonNull TextView speedztypeaverage,
      @NonNull TextView speedztypemax, @NonNull TextView speedztypetotaldistance,
      @NonNull CardView startbtn, @NonNull TextView starttxt, @NonNull TextClock timetxt,
      @NonNull TextView timetxt1, @NonNull TextView totaldistance,
      @NonNull TextView totaldistanceshow, @NonNull TextView totaltime,
      @NonNull TextView totaltimeshow) {
    this.rootView = rootView;
    this.averagespeed = averagespeed;
    this.averagespeedshow = averagespeedshow;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.currentspeed = currentspeed;
    this.imageView2 = imageView2;
    this.linavrge = linavrge;
    this.linemax = linemax;
    this.maximumspeed = maximumspeed;
    this.maximumspeedshow = maximumspeedshow;
    this.smallAd = smallAd;
    this.speedz = speedz;
    this.speedztype = speedztype;
    this.speedztypeaverage = speedztypeaverage;
    this.speedztypemax = speedztypemax;
    this.speedztypetotaldistance = speedztypetotaldistance;
    this.startbtn = startbtn;
    this.starttxt = starttxt;
    this.timetxt = timetxt;
    this.timetxt1 = timetxt1;
    this.totaldistance = totaldistance;
    this.totaldistanceshow = totaldistanceshow;
    this.totaltime = totaltime;
    this.totaltimeshow = totaltimeshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedoMeterClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedoMeterClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams. Attaching
    // happens through a separate addView, which keeps the returned root as the layout's own view;
    // with attach set to true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_speedo_meter_class, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedoMeterClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor. Control
    // then falls to the exception below, with id still holding the id that failed.
    missingId: {
      // Each step first stores the id in the shared variable, then searches rootView's descendants
      // for it. findChildViewById returns null when no descendant carries that id.
      id = R.id.averagespeed;
      TextView averagespeed = ViewBindings.findChildViewById(rootView, id);
      if (averagespeed == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are absent only the first one in the
      // sequence is reported. For example, if averagespeed is found but averagespeedshow and back
      // are both missing, the break happens here and the message names averagespeedshow, not back.
      id = R.id.averagespeedshow;
      TextView averagespeedshow = ViewBindings.findChildViewById(rootView, id);
      if (averagespeedshow == null) {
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

      id = R.id.currentspeed;
      TextView currentspeed = ViewBindings.findChildViewById(rootView, id);
      if (currentspeed == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linavrge;
      ImageView linavrge = ViewBindings.findChildViewById(rootView, id);
      if (linavrge == null) {
        break missingId;
      }

      id = R.id.linemax;
      ImageView linemax = ViewBindings.findChildViewById(rootView, id);
      if (linemax == null) {
        break missingId;
      }

      id = R.id.maximumspeed;
      TextView maximumspeed = ViewBindings.findChildViewById(rootView, id);
      if (maximumspeed == null) {
        break missingId;
      }

      id = R.id.maximumspeedshow;
      TextView maximumspeedshow = ViewBindings.findChildViewById(rootView, id);
      if (maximumspeedshow == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // Fetched as a plain View because the id marks an included layout. The next line builds a
      // typed binding from that view.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so anything the nested bind throws
      // propagates from here, before later ids such as speedz are checked.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.speedz;
      TextView speedz = ViewBindings.findChildViewById(rootView, id);
      if (speedz == null) {
        break missingId;
      }

      id = R.id.speedztype;
      TextView speedztype = ViewBindings.findChildViewById(rootView, id);
      if (speedztype == null) {
        break missingId;
      }

      id = R.id.speedztypeaverage;
      TextView speedztypeaverage = ViewBindings.findChildViewById(rootView, id);
      if (speedztypeaverage == null) {
        break missingId;
      }

      id = R.id.speedztypemax;
      TextView speedztypemax = ViewBindings.findChildViewById(rootView, id);
      if (speedztypemax == null) {
        break missingId;
      }

      id = R.id.speedztypetotaldistance;
      TextView speedztypetotaldistance = ViewBindings.findChildViewById(rootView, id);
      if (speedztypetotaldistance == null) {
        break missingId;
      }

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

      id = R.id.timetxt;
      // findChildViewById is generic and the cast happens at this assignment. A view of another
      // type under this id therefore fails with a ClassCastException rather than with a break to
      // the missing-id path.
      TextClock timetxt = ViewBindings.findChildViewById(rootView, id);
      if (timetxt == null) {
        break missingId;
      }

      id = R.id.timetxt1;
      TextView timetxt1 = ViewBindings.findChildViewById(rootView, id);
      if (timetxt1 == null) {
        break missingId;
      }

      id = R.id.totaldistance;
      TextView totaldistance = ViewBindings.findChildViewById(rootView, id);
      if (totaldistance == null) {
        break missingId;
      }

      id = R.id.totaldistanceshow;
      TextView totaldistanceshow = ViewBindings.findChildViewById(rootView, id);
      if (totaldistanceshow == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      id = R.id.totaltimeshow;
      TextView totaltimeshow = ViewBindings.findChildViewById(rootView, id);
      if (totaltimeshow == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. This cast requires rootView itself to be a
      // ConstraintLayout; binding any other root type throws a ClassCastException here.
      return new ActivitySpeedoMeterClassBinding((ConstraintLayout) rootView, averagespeed,
          averagespeedshow, back, bannerConstrait, currentspeed, imageView2, linavrge, linemax,
          maximumspeed, maximumspeedshow, binding_smallAd, speedz, speedztype, speedztypeaverage,
          speedztypemax, speedztypetotaldistance, startbtn, starttxt, timetxt, timetxt1,
          totaldistance, totaldistanceshow, totaltime, totaltimeshow);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form, so the
    // message names the id as it is declared in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so a caller never holds a binding with
    // absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
