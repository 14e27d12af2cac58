/*
 * Holds typed references to the views of the bottom-sheet layout so callers do not have to look
 * each one up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child in a fixed order and returns a binding with every field set, or
 * throws an exception that names the first id it could not find. The root LinearLayout is returned
 * by getRoot() and is also stored in the bottomSheet field, so both refer to the same object.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

/**
 * The constructor is private, so instances are created only through bind, and every public field
 * is non-null for the life of the instance.
 */
public final class BottomsheetLiveearthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottmsheetarow;

  @NonNull
  public final ImageView bottmsheetarowopen;

  /**
   * This field is not filled by a child lookup; bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView catname;

  @NonNull
  public final RecyclerView recyclerViewNearby;

  private BottomsheetLiveearthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottmsheetarow, @NonNull ImageView bottmsheetarowopen,
      @NonNull LinearLayout bottomSheet, @NonNull TextView catname,
      @NonNull RecyclerView recyclerViewNearby) {
    this.rootView = rootView;
    this.bottmsheetarow = bottmsheetarow;
    this.bottmsheetarowopen = bottmsheetarowopen;
    this.bottomSheet = bottomSheet;
    this.catname = catname;
    this.recyclerViewNearby = recyclerViewNearby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLiveearthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a detached root whose layout params
    // are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLiveearthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match the parent's type. Attaching is
    // always false here and is done by addView below instead, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_liveearth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLiveearthBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.bottmsheetarow;
      ImageView bottmsheetarow = ViewBindings.findChildViewById(rootView, id);
      if (bottmsheetarow == null) {
        break missingId;
      }

      id = R.id.bottmsheetarowopen;
      ImageView bottmsheetarowopen = ViewBindings.findChildViewById(rootView, id);
      if (bottmsheetarowopen == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the root is cast rather
      // than looked up. A root that is not a LinearLayout throws ClassCastException here, before
      // catname and recyclerView_nearby are checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.catname;
      TextView catname = ViewBindings.findChildViewById(rootView, id);
      if (catname == null) {
        break missingId;
      }

      id = R.id.recyclerView_nearby;
      RecyclerView recyclerViewNearby = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNearby == null) {
        break missingId;
      }

      return new BottomsheetLiveearthBinding((LinearLayout) rootView, bottmsheetarow,
          bottmsheetarowopen, bottomSheet, catname, recyclerViewNearby);
    }
    // id still holds the lookup that failed. For example, a layout without catname produces a
    // message whose resource name ends in id/catname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
