/*
 * Gives typed access to a layout whose ConstraintLayout root holds a nested ConstraintLayout, an
 * ImageView and a TextView. inflate builds the tree from the category_recyclerview_nearby resource
 * and hands the root to bind. bind looks up constr, imagecategory and namecategory, in that order.
 * It returns a binding only when all three exist and otherwise throws with the first missing id.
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

/**
 * Fields are assigned once in the private constructor, so a binding never points at different
 * views after bind returns.
 */
public final class CategoryRecyclerviewNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout constr;

  @NonNull
  public final ImageView imagecategory;

  @NonNull
  public final TextView namecategory;

  private CategoryRecyclerviewNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constr, @NonNull ImageView imagecategory,
      @NonNull TextView namecategory) {
    this.rootView = rootView;
    this.constr = constr;
    this.imagecategory = imagecategory;
    this.namecategory = namecategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRecyclerviewNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRecyclerviewNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards if requested, so the same bind
    // path runs whether or not it ends up attached.
    View root = inflater.inflate(R.layout.category_recyclerview_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRecyclerviewNearbyBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Checks run in declaration order, so if imagecategory and namecategory are both absent, only
    // imagecategory is reported.
    missingId: {
      id = R.id.constr;
      ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
      if (constr == null) {
        break missingId;
      }

      id = R.id.imagecategory;
      ImageView imagecategory = ViewBindings.findChildViewById(rootView, id);
      if (imagecategory == null) {
        break missingId;
      }

      id = R.id.namecategory;
      TextView namecategory = ViewBindings.findChildViewById(rootView, id);
      if (namecategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all three children were found.
      return new CategoryRecyclerviewNearbyBinding((ConstraintLayout) rootView, constr, imagecategory,
          namecategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
