/*
 * Binds the views of the solar system screen to typed fields: a text label and an image for each
 * planet, the sun image, the toolbar, the back button, the banner area and a nested small ad.
 * inflate creates the layout and passes its root to bind. bind fetches each required child by id
 * in a fixed order and either returns the full binding or throws a NullPointerException naming the
 * first id it did not find. Callers get the layout root through getRoot and the individual views
 * through the public fields.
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

public final class ActivitySolarSystemBinding implements ViewBinding {
  /**
   * Same object as consspavemain, since both are filled from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  /**
   * Not looked up by id; bind fills it with the root view itself, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout consspavemain;

  @NonNull
  public final TextView earth;

  @NonNull
  public final ImageView earthImg;

  @NonNull
  public final TextView jupiter;

  @NonNull
  public final ImageView jupiterImg;

  @NonNull
  public final TextView mars;

  @NonNull
  public final ImageView marsImg;

  @NonNull
  public final ImageView mercryImg;

  @NonNull
  public final TextView mercury;

  @NonNull
  public final ImageView naptuneImg;

  @NonNull
  public final TextView neptune;

  @NonNull
  public final TextView saturn;

  @NonNull
  public final ImageView saturnImg;

  /**
   * Wraps the nested ad layout in its own binding, so its inner views are reached through this
   * object and not through this class.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final ImageView spacemain;

  @NonNull
  public final ImageView sunimg;

  @NonNull
  public final ConstraintLayout tolbarspace;

  @NonNull
  public final TextView uranus;

  @NonNull
  public final ImageView uranusImg;

  @NonNull
  public final TextView venus;

  @NonNull
  public final ImageView venusImg;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null; the constructor does no checks of its own.
   */
  private ActivitySolarSystemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ConstraintLayout consspavemain,
      @NonNull TextView earth, @NonNull ImageView earthImg, @NonNull TextView jupiter,
      @NonNull ImageView jupiterImg, @NonNull TextView mars, @NonNull ImageView marsImg,
      @NonNull ImageView mercryImg, @NonNull TextView mercury, @NonNull ImageView naptuneImg,
      @NonNull TextView neptune, @NonNull TextView saturn, @NonNull ImageView saturnImg,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd,
      @NonNull ImageView spacemain, @NonNull ImageView sunimg,
      @NonNull ConstraintLayout tolbarspace, @NonNull TextView uranus,
      @NonNull ImageView uranusImg, @NonNull TextView venus, @NonNull ImageView venusImg) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.consspavemain = consspavemain;
    this.earth = earth;
    this.earthImg = earthImg;
    this.jupiter = jupiter;
    this.jupiterImg = jupiterImg;
    this.mars = mars;
    this.marsImg = marsImg;
    this.mercryImg = mercryImg;
    this.mercury = mercury;
    this.naptuneImg = naptuneImg;
    this.neptune = neptune;
    this.saturn = saturn;
    this.saturnImg = saturnImg;
    this.smallAd = smallAd;
    this.spacemain = spacemain;
    this.sunimg = sunimg;
    this.tolbarspace = tolbarspace;
    this.uranus = uranus;
    this.uranusImg = uranusImg;
    this.venus = venus;
    this.venusImg = venusImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolarSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolarSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout root, not the
    // parent, while still using the parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_solar_system, parent, false);
    if (attachToParent) {
      // Attached by hand so that bind always receives the layout root; the caller must supply a
      // non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolarSystemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can report it; with back present but
      // bannerConstrait absent, the message names bannerConstrait.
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

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than with a missing-view error for any later id.
      ConstraintLayout consspavemain = (ConstraintLayout) rootView;

      id = R.id.earth;
      TextView earth = ViewBindings.findChildViewById(rootView, id);
      if (earth == null) {
        break missingId;
      }

      id = R.id.earth_img;
      ImageView earthImg = ViewBindings.findChildViewById(rootView, id);
      if (earthImg == null) {
        break missingId;
      }

      id = R.id.jupiter;
      TextView jupiter = ViewBindings.findChildViewById(rootView, id);
      if (jupiter == null) {
        break missingId;
      }

      id = R.id.jupiter_img;
      ImageView jupiterImg = ViewBindings.findChildViewById(rootView, id);
      if (jupiterImg == null) {
        break missingId;
      }

      id = R.id.mars;
      TextView mars = ViewBindings.findChildViewById(rootView, id);
      if (mars == null) {
        break missingId;
      }

      id = R.id.mars_img;
      ImageView marsImg = ViewBindings.findChildViewById(rootView, id);
      if (marsImg == null) {
        break missingId;
      }

      id = R.id.mercry_img;
      ImageView mercryImg = ViewBindings.findChildViewById(rootView, id);
      if (mercryImg == null) {
        break missingId;
      }

      id = R.id.mercury;
      TextView mercury = ViewBindings.findChildViewById(rootView, id);
      if (mercury == null) {
        break missingId;
      }

      id = R.id.naptune_img;
      ImageView naptuneImg = ViewBindings.findChildViewById(rootView, id);
      if (naptuneImg == null) {
        break missingId;
      }

      id = R.id.neptune;
      TextView neptune = ViewBindings.findChildViewById(rootView, id);
      if (neptune == null) {
        break missingId;
      }

      id = R.id.saturn;
      TextView saturn = ViewBindings.findChildViewById(rootView, id);
      if (saturn == null) {
        break missingId;
      }

      id = R.id.saturn_img;
      ImageView saturnImg = ViewBindings.findChildViewById(rootView, id);
      if (saturnImg == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // Fetched as a plain View because the typed access comes from the nested binding built on
      // the next line.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // Runs only after the null check above; an exception thrown by the nested bind propagates
      // out of this method uncaught.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.spacemain;
      ImageView spacemain = ViewBindings.findChildViewById(rootView, id);
      if (spacemain == null) {
        break missingId;
      }

      id = R.id.sunimg;
      ImageView sunimg = ViewBindings.findChildViewById(rootView, id);
      if (sunimg == null) {
        break missingId;
      }

      id = R.id.tolbarspace;
      ConstraintLayout tolbarspace = ViewBindings.findChildViewById(rootView, id);
      if (tolbarspace == null) {
        break missingId;
      }

      id = R.id.uranus;
      TextView uranus = ViewBindings.findChildViewById(rootView, id);
      if (uranus == null) {
        break missingId;
      }

      id = R.id.uranus_img;
      ImageView uranusImg = ViewBindings.findChildViewById(rootView, id);
      if (uranusImg == null) {
        break missingId;
      }

      id = R.id.venus;
      TextView venus = ViewBindings.findChildViewById(rootView, id);
      if (venus == null) {
        break missingId;
      }

      id = R.id.venus_img;
      ImageView venusImg = ViewBindings.findChildViewById(rootView, id);
      if (venusImg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most are ImageView or
      // TextView, so a swapped pair would still compile and silently bind the wrong views.
      return new ActivitySolarSystemBinding((ConstraintLayout) rootView, back, bannerConstrait,
          consspavemain, earth, earthImg, jupiter, jupiterImg, mars, marsImg, mercryImg, mercury,
          naptuneImg, neptune, saturn, saturnImg, binding_smallAd, spacemain, sunimg, tolbarspace,
          uranus, uranusImg, venus, venusImg);
    }
    // Reached only through a break, when id holds the first required view that was not found; that
    // id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
