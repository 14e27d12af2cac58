/*
 * Binds the 360 street view layout, collecting nine views and one nested binding into final
 * fields. inflate builds the tree from R.layout.activity_street_view_show360_view and passes the
 * root to bind. bind looks the ids up one at a time in a fixed order, with the included smallAd
 * layout wrapped as a LiveearthstreetviewNativeMyBannarSmallBinding when its turn comes.
 * Construction happens only after all lookups succeed, so the public fields are non-null. The
 * first absent id stops the process and is reported by name in a NullPointerException.
 */
package com.example.liveearthstreetview.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class ActivityStreetViewShow360ViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final CardView loadAnimm;

  @NonNull
  public final ImageView locicon;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View marginBanner;

  /**
   * The binding of the included layout under R.id.smallAd, not the view itself.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  /**
   * A GLSurfaceView. This binding only stores the reference; nothing here sets a renderer on it.
   */
  @NonNull
  public final GLSurfaceView surfaceViewsLiveearth;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText2;

  private ActivityStreetViewShow360ViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull CardView loadAnimm, @NonNull ImageView locicon, @NonNull View marginBanner,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd,
      @NonNull GLSurfaceView surfaceViewsLiveearth, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarText2) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.loadAnimm = loadAnimm;
    this.locicon = locicon;
    this.marginBanner = marginBanner;
    this.smallAd = smallAd;
    this.surfaceViewsLiveearth = surfaceViewsLiveearth;
    this.toolbar = toolbar;
    this.toolbarText2 = toolbarText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreetViewShow360ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreetViewShow360ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies only LayoutParams. Attaching is left to addView so that the
    // inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_street_view_show360_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreetViewShow360ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported. If locicon and toolbar are both
    // missing, the break comes at locicon and toolbar is never checked.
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

      id = R.id.loadAnimm;
      CardView loadAnimm = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimm == null) {
        break missingId;
      }

      id = R.id.locicon;
      ImageView locicon = ViewBindings.findChildViewById(rootView, id);
      if (locicon == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // Wrapping happens mid-sequence, so a throw from the nested bind occurs before
      // surface_views_liveearth, toolbar and toolbar_text2 are looked up.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.surface_views_liveearth;
      // The cast to GLSurfaceView happens at this assignment. A view of another type under this id
      // raises a ClassCastException instead of breaking to the missing-id path.
      GLSurfaceView surfaceViewsLiveearth = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewsLiveearth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_text2;
      TextView toolbarText2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText2 == null) {
        break missingId;
      }

      // Runs only after every check passed. rootView must be a ConstraintLayout for the cast to
      // succeed.
      return new ActivityStreetViewShow360ViewBinding((ConstraintLayout) rootView, back,
          bannerConstrait, loadAnimm, locicon, marginBanner, binding_smallAd, surfaceViewsLiveearth,
          toolbar, toolbarText2);
    }
    // Resolves the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
