/*
 * Binds the activity_time_lapes_show_image layout, which has a ConstraintLayout root and two
 * required ImageViews named back and showimg, to typed final fields. Both inflate overloads
 * inflate without attaching, attach by hand when asked, and end in bind. bind looks up the two ids
 * in order and constructs the binding only if both exist. A missing id raises a
 * NullPointerException naming it, so no field of a returned instance is null.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class ActivityTimeLapesShowImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView showimg;

  private ActivityTimeLapesShowImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView showimg) {
    this.rootView = rootView;
    this.back = back;
    this.showimg = showimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLapesShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLapesShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind casts to
    // ConstraintLayout; a given parent only supplies layout params until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_time_lapes_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLapesShowImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // If back is found but showimg is not, the break leaves id at R.id.showimg, and that name goes
    // into the exception message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.showimg;
      ImageView showimg = ViewBindings.findChildViewById(rootView, id);
      if (showimg == null) {
        break missingId;
      }

      return new ActivityTimeLapesShowImageBinding((ConstraintLayout) rootView, back, showimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
