/*
 * Wraps the activity_main layout in a typed holder whose root is an MIDrawerView. The public
 * fields are direct child views, the root again as drawerLayoutmain, and two nested bindings for
 * the views under R.id.drawer and R.id.smallAd. inflate builds the tree and passes it to bind.
 * bind looks up each child in a fixed order, binds the two nested views as they are found, and
 * either returns a fully filled instance or throws, naming the first missing id. The constructor
 * is private, so every instance comes from bind with all fields non-null.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;
import com.google.android.material.navigation.NavigationView;
import com.mindinventory.midrawer.MIDrawerView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as the drawerLayoutmain field; bind passes the single cast root view for both.
   */
  @NonNull
  private final MIDrawerView rootView;

  /**
   * Like each public view field, it is set once from a lookup in bind that already passed its null
   * check.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ConstraintLayout barconst;

  @NonNull
  public final ConstraintLayout constearthwebcamt;

  @NonNull
  public final ConstraintLayout constliveearth;

  @NonNull
  public final ConstraintLayout constnearbyplaces;

  @NonNull
  public final ConstraintLayout constpedometer;

  @NonNull
  public final ConstraintLayout constsoacesystem;

  @NonNull
  public final ConstraintLayout constspeedometer;

  @NonNull
  public final ConstraintLayout conststreetview;

  @NonNull
  public final ConstraintLayout consttimelabs;

  @NonNull
  public final ConstraintLayout constweather;

  /**
   * Not a View but a binding object. bind finds the view with id drawer and wraps it with
   * DrawerLayoutBinding.bind, so callers reach its children through this field.
   */
  @NonNull
  public final DrawerLayoutBinding drawer;

  /**
   * Not looked up by id. bind casts the root view to MIDrawerView for it, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final MIDrawerView drawerLayoutmain;

  @NonNull
  public final NavigationView drawerNavigation;

  @NonNull
  public final ConstraintLayout exploreworldconst;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgearthwebcam;

  @NonNull
  public final ImageView imgnearbyplaces;

  @NonNull
  public final ImageView imgspacesystem;

  @NonNull
  public final ImageView imgstreetview;

  @NonNull
  public final ImageView ivPremiumDash;

  @NonNull
  public final ImageView liveearthimg;

  @NonNull
  public final TextView liveearthmap;

  /**
   * Looked up under R.id.native_below_world; like every other field, the view must be present in
   * the layout, or bind throws before any instance exists.
   */
  @NonNull
  public final FrameLayout nativeBelowWorld;

  /**
   * Like drawer, this holds a nested binding built from the view with id smallAd, not the raw
   * view.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtspeedometer;

  @NonNull
  public final TextView videostxt;

  /**
   * Only stores its arguments. Order matters only because the caller passes them positionally, and
   * rootView and drawerLayoutmain are the same object.
   */
  private ActivityMainBinding(@NonNull MIDrawerView rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull ConstraintLayout barconst,
      @NonNull ConstraintLayout constearthwebcamt, @NonNull ConstraintLayout constliveearth,
      @NonNull ConstraintLayout constnearbyplaces, @NonNull ConstraintLayout constpedometer,
      @NonNull ConstraintLayout constsoacesystem, @NonNull ConstraintLayout constspeedometer,
      @NonNull ConstraintLayout conststreetview, @NonNull ConstraintLayout consttimelabs,
      @NonNull ConstraintLayout constweather, @NonNull DrawerLayoutBinding drawer,
      @NonNull MIDrawerView drawerLayoutmain, @NonNull NavigationView drawerNavigation,
      @NonNull ConstraintLayout exploreworldconst, @NonNull ImageView imageView3,
      @NonNull ImageView imgearthwebcam, @NonNull ImageView imgnearbyplaces,
      @NonNull ImageView imgspacesystem, @NonNull ImageView imgstreetview,
      @NonNull ImageView ivPremiumDash, @NonNull ImageView liveearthimg,
      @NonNull TextView liveearthmap, @NonNull FrameLayout nativeBelowWorld,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd, @NonNull TextView textView,
      @NonNull TextView txtspeedometer, @NonNull TextView videostxt) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.barconst = barconst;
    this.constearthwebcamt = constearthwebcamt;
    this.constliveearth = constliveearth;
    this.constnearbyplaces = constnearbyplaces;
    this.constpedometer = constpedometer;
    this.constsoacesystem = constsoacesystem;
    this.constspeedometer = constspeedometer;
    this.conststreetview = conststreetview;
    this.consttimelabs = consttimelabs;
    this.constweather = constweather;
    this.drawer = drawer;
    this.drawerLayoutmain = drawerLayoutmain;
    this.drawerNavigation = drawerNavigation;
    this.exploreworldconst = exploreworldconst;
    this.imageView3 = imageView3;
    this.imgearthwebcam = imgearthwebcam;
    this.imgnearbyplaces = imgnearbyplaces;
    this.imgspacesystem = imgspacesystem;
    this.imgstreetview = imgstreetview;
    this.ivPremiumDash = ivPremiumDash;
    this.liveearthimg = liveearthimg;
    this.liveearthmap = liveearthmap;
    this.nativeBelowWorld = nativeBelowWorld;
    this.smallAd = smallAd;
    this.textView = textView;
    this.txtspeedometer = txtspeedometer;
    this.videostxt = videostxt;
  }

  @Override
  @NonNull
  public MIDrawerView getRoot() {
    // Returns the root as MIDrawerView rather than plain View, so callers can use its own type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so bind always
    // receives the inflated root itself. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing view's
    // id, so control skips to the error code below. Lookups after the failure are never made, so
    // only the first missing view in this order is reported.
    missingId: {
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

      id = R.id.barconst;
      ConstraintLayout barconst = ViewBindings.findChildViewById(rootView, id);
      if (barconst == null) {
        break missingId;
      }

      id = R.id.constearthwebcamt;
      ConstraintLayout constearthwebcamt = ViewBindings.findChildViewById(rootView, id);
      if (constearthwebcamt == null) {
        break missingId;
      }

      id = R.id.constliveearth;
      ConstraintLayout constliveearth = ViewBindings.findChildViewById(rootView, id);
      if (constliveearth == null) {
        break missingId;
      }

      id = R.id.constnearbyplaces;
      ConstraintLayout constnearbyplaces = ViewBindings.findChildViewById(rootView, id);
      if (constnearbyplaces == null) {
        break missingId;
      }

      id = R.id.constpedometer;
      ConstraintLayout constpedometer = ViewBindings.findChildViewById(rootView, id);
      if (constpedometer == null) {
        break missingId;
      }

      id = R.id.constsoacesystem;
      ConstraintLayout constsoacesystem = ViewBindings.findChildViewById(rootView, id);
      if (constsoacesystem == null) {
        break missingId;
      }

      id = R.id.constspeedometer;
      ConstraintLayout constspeedometer = ViewBindings.findChildViewById(rootView, id);
      if (constspeedometer == null) {
        break missingId;
      }

      id = R.id.conststreetview;
      ConstraintLayout conststreetview = ViewBindings.findChildViewById(rootView, id);
      if (conststreetview == null) {
        break missingId;
      }

      id = R.id.consttimelabs;
      ConstraintLayout consttimelabs = ViewBindings.findChildViewById(rootView, id);
      if (consttimelabs == null) {
        break missingId;
      }

      id = R.id.constweather;
      ConstraintLayout constweather = ViewBindings.findChildViewById(rootView, id);
      if (constweather == null) {
        break missingId;
      }

      id = R.id.drawer;
      // Looked up as a plain View, because the field stores the binding built from it, not the
      // view.
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }
      // The nested bind runs right away, before the lookups that follow. Any failure from it comes
      // from DrawerLayoutBinding and does not go through this method's error path. If a later
      // lookup here fails, the nested binding just made is discarded.
      DrawerLayoutBinding bindingdrawer = DrawerLayoutBinding.bind(drawer);

      // findChildViewById searches only below the root, so the root is taken by cast. id is not
      // changed here and still holds R.id.drawer. A root that is not an MIDrawerView throws
      // ClassCastException at this line, before the remaining lookups.
      MIDrawerView drawerLayoutmain = (MIDrawerView) rootView;

      // id is set fresh for each lookup, so a missing drawerNavigation is reported by its own
      // name, not as drawer.
      id = R.id.drawerNavigation;
      NavigationView drawerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (drawerNavigation == null) {
        break missingId;
      }

      id = R.id.exploreworldconst;
      ConstraintLayout exploreworldconst = ViewBindings.findChildViewById(rootView, id);
      if (exploreworldconst == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgearthwebcam;
      ImageView imgearthwebcam = ViewBindings.findChildViewById(rootView, id);
      if (imgearthwebcam == null) {
        break missingId;
      }

      id = R.id.imgnearbyplaces;
      ImageView imgnearbyplaces = ViewBindings.findChildViewById(rootView, id);
      if (imgnearbyplaces == null) {
        break missingId;
      }

      id = R.id.imgspacesystem;
      ImageView imgspacesystem = ViewBindings.findChildViewById(rootView, id);
      if (imgspacesystem == null) {
        break missingId;
      }

      id = R.id.imgstreetview;
      ImageView imgstreetview = ViewBindings.findChildViewById(rootView, id);
      if (imgstreetview == null) {
        break missingId;
      }

      id = R.id.iv_premium_dash;
      ImageView ivPremiumDash = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumDash == null) {
        break missingId;
      }

      id = R.id.liveearthimg;
      ImageView liveearthimg = ViewBindings.findChildViewById(rootView, id);
      if (liveearthimg == null) {
        break missingId;
      }

      id = R.id.liveearthmap;
      TextView liveearthmap = ViewBindings.findChildViewById(rootView, id);
      if (liveearthmap == null) {
        break missingId;
      }

      id = R.id.native_below_world;
      FrameLayout nativeBelowWorld = ViewBindings.findChildViewById(rootView, id);
      if (nativeBelowWorld == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // As with drawer, it is fetched as a plain View and then handed to the nested binding's bind
      // method.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // This nested binding is also built before the last three lookups. If textView,
      // txtspeedometer or videostxt is missing, it is thrown away along with everything else.
      LiveearthstreetviewNativeMyBannarSmallBinding bindingsmallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtspeedometer;
      TextView txtspeedometer = ViewBindings.findChildViewById(rootView, id);
      if (txtspeedometer == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required child and both nested bindings are in
      // place, so construction below cannot fail.
      id = R.id.videostxt;
      TextView videostxt = ViewBindings.findChildViewById(rootView, id);
      if (videostxt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as the ConstraintLayout and ImageView runs, so a swap would still compile but would
      // wire fields to the wrong views.
      return new ActivityMainBinding((MIDrawerView) rootView, back, bannerConstrait, barconst,
          constearthwebcamt, constliveearth, constnearbyplaces, constpedometer, constsoacesystem,
          constspeedometer, conststreetview, consttimelabs, constweather, bindingdrawer,
          drawerLayoutmain, drawerNavigation, exploreworldconst, imageView3, imgearthwebcam,
          imgnearbyplaces, imgspacesystem, imgstreetview, ivPremiumDash, liveearthimg, liveearthmap,
          nativeBelowWorld, bindingsmallAd, textView, txtspeedometer, videostxt);
    }
    // Example: if back, bannerConstrait and barconst are found but constearthwebcamt is not, id
    // holds R.id.constearthwebcamt, and getResourceName expands it to its full
    // package:id/constearthwebcamt name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
