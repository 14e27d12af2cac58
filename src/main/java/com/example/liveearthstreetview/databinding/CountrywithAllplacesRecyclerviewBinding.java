/*
 * Gives typed access to a layout whose ConstraintLayout root contains a CardView, an ImageView, a
 * TextView and a ProgressBar. inflate builds the tree from the countrywith_allplaces_recyclerview
 * resource and passes the root to bind. bind resolves the four children by id and constructs the
 * binding only if every lookup succeeds. If any child is missing, it throws an exception naming
 * that child's resource id.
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

/**
 * After bind returns, all four child fields and the root are non-null and fixed.
 */
public final class CountrywithAllplacesRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root, so this is never the ConstraintLayout root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageviewplace;

  @NonNull
  public final TextView placename;

  @NonNull
  public final ProgressBar progressbar;

  private CountrywithAllplacesRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageviewplace, @NonNull TextView placename,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageviewplace = imageviewplace;
    this.placename = placename;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrywithAllplacesRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrywithAllplacesRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only determines which layout
    // params the root receives.
    View root = inflater.inflate(R.layout.countrywith_allplaces_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a bind failure still leaves the new view inside parent.
    return bind(root);
  }

  @NonNull
  public static CountrywithAllplacesRecyclerviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Lookups go cardView, imageviewplace, placename, progressbar. For example, a layout lacking
    // only progressbar passes the first three checks and then jumps out with id set to
    // R.id.progressbar.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageviewplace;
      ImageView imageviewplace = ViewBindings.findChildViewById(rootView, id);
      if (imageviewplace == null) {
        break missingId;
      }

      id = R.id.placename;
      TextView placename = ViewBindings.findChildViewById(rootView, id);
      if (placename == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CountrywithAllplacesRecyclerviewBinding((ConstraintLayout) rootView, cardView,
          imageviewplace, placename, progressbar);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
