/*
 * Binds the seeall_recyclerview_streetview layout: inflate creates its views and passes the root
 * to bind. bind resolves five required child views by id: a card, an image, a nested
 * ConstraintLayout, a text and a progress bar. It keeps them in public final fields beside the
 * private root and throws an exception naming the first id it cannot find.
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

public final class SeeallRecyclerviewStreetviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageplace;

  /**
   * Looked up under R.id.lay_parent, not under the field's own spelling.
   */
  @NonNull
  public final ConstraintLayout layParent;

  @NonNull
  public final TextView placenametxt;

  @NonNull
  public final ProgressBar progressbarseeall;

  private SeeallRecyclerviewStreetviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageplace,
      @NonNull ConstraintLayout layParent, @NonNull TextView placenametxt,
      @NonNull ProgressBar progressbarseeall) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageplace = imageplace;
    this.layParent = layParent;
    this.placenametxt = placenametxt;
    this.progressbarseeall = progressbarseeall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeallRecyclerviewStreetviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeallRecyclerviewStreetviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView runs only when attachToParent is true,
    // so a null parent is allowed just with false.
    View root = inflater.inflate(R.layout.seeall_recyclerview_streetview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeallRecyclerviewStreetviewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. id is set before each one, so a break leaves it on the view
    // that was absent, and only the first of several missing views is named.
    missingId: {
      // findChildViewById is generic, so if the view under an id has a different class from the
      // local it is assigned to, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageplace;
      ImageView imageplace = ViewBindings.findChildViewById(rootView, id);
      if (imageplace == null) {
        break missingId;
      }

      id = R.id.lay_parent;
      ConstraintLayout layParent = ViewBindings.findChildViewById(rootView, id);
      if (layParent == null) {
        break missingId;
      }

      id = R.id.placenametxt;
      TextView placenametxt = ViewBindings.findChildViewById(rootView, id);
      if (placenametxt == null) {
        break missingId;
      }

      id = R.id.progressbarseeall;
      ProgressBar progressbarseeall = ViewBindings.findChildViewById(rootView, id);
      if (progressbarseeall == null) {
        break missingId;
      }

      // The cast requires the layout's top view itself to be a ConstraintLayout. layParent is a
      // separate ConstraintLayout found beneath it.
      return new SeeallRecyclerviewStreetviewBinding((ConstraintLayout) rootView, cardView,
          imageplace, layParent, placenametxt, progressbarseeall);
    }
    // Example: with only placenametxt absent, the first three lookups pass, id is
    // R.id.placenametxt, and the message ends in package:id/placenametxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
