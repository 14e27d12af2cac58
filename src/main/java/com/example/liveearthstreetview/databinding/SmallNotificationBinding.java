/*
 * Binds the small_notification layout, whose top view is a LinearLayout: inflate turns the layout
 * into views, and bind finds the required bodyTv, imageIcon and titleTv children by id. bind
 * returns a holder with them and the root, or throws if any is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class SmallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView titleTv;

  private SmallNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyTv,
      @NonNull ImageView imageIcon, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.imageIcon = imageIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_notification, parent, false);
    // addView is called on parent only when attachToParent is true, so a null parent is allowed
    // only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order bodyTv, imageIcon, titleTv, and id is set first each time so that a
    // break leaves it on the absent view. For example, a missing imageIcon gives a message ending
    // in id/imageIcon.
    missingId: {
      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new SmallNotificationBinding((LinearLayout) rootView, bodyTv, imageIcon, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
