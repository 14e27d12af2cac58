/*
 * Binds the planet_recyclerview_sample layout: inflate builds its views and passes the root to
 * bind, which finds three required child views by id. bind returns one holder with those views and
 * the ConstraintLayout root, and throws if any of them is absent.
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

public final class PlanetRecyclerviewSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datamain;

  @NonNull
  public final ImageView iconplantrecycler;

  @NonNull
  public final TextView temptxt;

  private PlanetRecyclerviewSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView datamain, @NonNull ImageView iconplantrecycler,
      @NonNull TextView temptxt) {
    this.rootView = rootView;
    this.datamain = datamain;
    this.iconplantrecycler = iconplantrecycler;
    this.temptxt = temptxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetRecyclerviewSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetRecyclerviewSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.planet_recyclerview_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetRecyclerviewSampleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was not
    // found. Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.datamain;
      TextView datamain = ViewBindings.findChildViewById(rootView, id);
      if (datamain == null) {
        break missingId;
      }

      id = R.id.iconplantrecycler;
      ImageView iconplantrecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconplantrecycler == null) {
        break missingId;
      }

      id = R.id.temptxt;
      TextView temptxt = ViewBindings.findChildViewById(rootView, id);
      if (temptxt == null) {
        break missingId;
      }

      return new PlanetRecyclerviewSampleBinding((ConstraintLayout) rootView, datamain,
          iconplantrecycler, temptxt);
    }
    // Example: if iconplantrecycler is absent, datamain passes, id is left on
    // R.id.iconplantrecycler, and the message ends in a name of the form
    // package:id/iconplantrecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
