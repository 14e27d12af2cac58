/*
 * Binds the weekly_recyclerview layout: inflate produces its views, and bind finds the required
 * date, discrp and temp TextViews and the weekicon ImageView by id. bind returns a holder with
 * them and the ConstraintLayout root, or throws if any is missing.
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

public final class WeeklyRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discrp;

  @NonNull
  public final TextView temp;

  @NonNull
  public final ImageView weekicon;

  private WeeklyRecyclerviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView discrp, @NonNull TextView temp, @NonNull ImageView weekicon) {
    this.rootView = rootView;
    this.date = date;
    this.discrp = discrp;
    this.temp = temp;
    this.weekicon = weekicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView runs only when attachToParent is true, so a
    // null parent is allowed just with false.
    View root = inflater.inflate(R.layout.weekly_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, discrp, temp, weekicon. id is set before each one, so a break
    // leaves it on the missing view, and only the first absent view is reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.discrp;
      TextView discrp = ViewBindings.findChildViewById(rootView, id);
      if (discrp == null) {
        break missingId;
      }

      id = R.id.temp;
      // Like every lookup, the result is cast to the local's type, so a non-TextView under
      // R.id.temp throws ClassCastException rather than reaching the missing-id message.
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.weekicon;
      ImageView weekicon = ViewBindings.findChildViewById(rootView, id);
      if (weekicon == null) {
        break missingId;
      }

      return new WeeklyRecyclerviewBinding((ConstraintLayout) rootView, date, discrp, temp,
          weekicon);
    }
    // Example: if only weekicon is missing, three lookups pass and the message ends in a name of
    // the form package:id/weekicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
