/*
 * Binds the views of the space system details screen to typed fields: several images, two text
 * labels, a list, the back button, the banner area, a container section and a nested small ad.
 * inflate creates the layout and passes its root to bind. bind looks up every required child by id
 * and returns a binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers get the layout root through getRoot
 * and the individual views through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class ActivitySpaceSystemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  /**
   * Unlike the root, this container is looked up by id, so it must be a descendant of the layout
   * root for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout constliveearth;

  @NonNull
  public final ImageView dwrafplannet;

  @NonNull
  public final ImageView liveearthimg;

  @NonNull
  public final TextView liveearthmap;

  @NonNull
  public final ImageView moonimg;

  @NonNull
  public final ImageView plannet;

  @NonNull
  public final RecyclerView plannetrecyclerview;

  @NonNull
  public final TextView plantnamemain;

  /**
   * Holds a binding for the nested ad layout, so its inner views are reached through this object
   * rather than found again.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final ImageView starimg;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivitySpaceSystemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull ConstraintLayout constliveearth, @NonNull ImageView dwrafplannet,
      @NonNull ImageView liveearthimg, @NonNull TextView liveearthmap, @NonNull ImageView moonimg,
      @NonNull ImageView plannet, @NonNull RecyclerView plannetrecyclerview,
      @NonNull TextView plantnamemain,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd,
      @NonNull ImageView starimg) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.constliveearth = constliveearth;
    this.dwrafplannet = dwrafplannet;
    this.liveearthimg = liveearthimg;
    this.liveearthmap = liveearthmap;
    this.moonimg = moonimg;
    this.plannet = plannet;
    this.plannetrecyclerview = plannetrecyclerview;
    this.plantnamemain = plantnamemain;
    this.smallAd = smallAd;
    this.starimg = starimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceSystemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent still supplies
    // layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_space_system_details, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since the parent is used here
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceSystemDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view: if both moonimg and
      // starimg are missing, the error names moonimg.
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

      id = R.id.constliveearth;
      ConstraintLayout constliveearth = ViewBindings.findChildViewById(rootView, id);
      if (constliveearth == null) {
        break missingId;
      }

      id = R.id.dwrafplannet;
      ImageView dwrafplannet = ViewBindings.findChildViewById(rootView, id);
      if (dwrafplannet == null) {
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

      id = R.id.moonimg;
      ImageView moonimg = ViewBindings.findChildViewById(rootView, id);
      if (moonimg == null) {
        break missingId;
      }

      id = R.id.plannet;
      ImageView plannet = ViewBindings.findChildViewById(rootView, id);
      if (plannet == null) {
        break missingId;
      }

      id = R.id.plannetrecyclerview;
      RecyclerView plannetrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (plannetrecyclerview == null) {
        break missingId;
      }

      id = R.id.plantnamemain;
      TextView plantnamemain = ViewBindings.findChildViewById(rootView, id);
      if (plantnamemain == null) {
        break missingId;
      }

      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested bind runs only for a found view; an exception from it propagates without
      // reaching the missing-id message.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.starimg;
      ImageView starimg = ViewBindings.findChildViewById(rootView, id);
      if (starimg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout; argument
      // order must match the constructor, because same-typed views swapped by mistake would still
      // compile.
      return new ActivitySpaceSystemDetailsBinding((ConstraintLayout) rootView, back,
          bannerConstrait, constliveearth, dwrafplannet, liveearthimg, liveearthmap, moonimg,
          plannet, plannetrecyclerview, plantnamemain, binding_smallAd, starimg);
    }
    // Converts the saved numeric id of the first missing view into its resource name for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
