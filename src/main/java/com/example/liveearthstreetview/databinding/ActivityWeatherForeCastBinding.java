/*
 * Binds the activity_weather_fore_cast layout to typed final fields: a ConstraintLayout root,
 * thirty-four required child views of TextView, ImageView, ConstraintLayout, LinearLayout,
 * RecyclerView and ProgressBar types, and a nested binding built over the smallAd view. Both
 * inflate overloads inflate without attaching, attach by hand when asked, and hand the layout root
 * to bind. bind resolves each id in a fixed sequence and calls the private constructor only after
 * every lookup succeeds, so no field of a returned instance is null. The first id that cannot be
 * found ends binding with a NullPointerException that carries its resource name.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

public final class ActivityWeatherForeCastBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the root it receives to that type and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field has the same spelling as its layout id, capital letter included, except
   * llCurrentLocation and progressBar, whose ids are ll_current_location and progress_bar.
   */
  @NonNull
  public final TextView Famousplaces;

  @NonNull
  public final TextView addressweather;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final TextView canadaaddress;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final ConstraintLayout const3;

  @NonNull
  public final ConstraintLayout constweathercurrent;

  /**
   * The only RecyclerView in this binding; this class only stores it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView dailyurecycler;

  @NonNull
  public final TextView dat;

  @NonNull
  public final TextView discripcanada;

  @NonNull
  public final TextView discripnewyork;

  @NonNull
  public final TextView discription;

  @NonNull
  public final TextView discriptokiyo;

  @NonNull
  public final TextView discriptoronto;

  @NonNull
  public final ImageView iconcanada;

  @NonNull
  public final ImageView iconnewyork;

  @NonNull
  public final ImageView icontokiyo;

  @NonNull
  public final ImageView icontoronto;

  @NonNull
  public final LinearLayout linearsearch;

  @NonNull
  public final ImageView liveearthimg;

  @NonNull
  public final LinearLayout llCurrentLocation;

  @NonNull
  public final TextView newyorkaddress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchView;

  /**
   * Holds a nested binding, not a View; bind wraps the view found under R.id.smallAd in it before
   * the constructor stores it.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final TextView tempcanada;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tempnewyourk;

  @NonNull
  public final TextView temptokiyo;

  @NonNull
  public final TextView temptoronto;

  @NonNull
  public final TextView tokiyoaddress;

  @NonNull
  public final TextView torontoaddress;

  @NonNull
  public final TextView upcoming;

  /**
   * Private and reached only from bind; it takes thirty-six arguments in field order and stores
   * them without checks, relying on bind having null-checked each one.
   */
  private ActivityWeatherForeCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Famousplaces, @NonNull TextView addressweather, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull TextView canadaaddress,
      @NonNull ConstraintLayout const1, @NonNull ConstraintLayout const2,
      @NonNull ConstraintLayout const3, @NonNull ConstraintLayout constweathercurrent,
      @NonNull RecyclerView dailyurecycler, @NonNull TextView dat, @NonNull TextView discripcanada,
      @NonNull TextView discripnewyork, @NonNull TextView discription,
      @NonNull TextView discriptokiyo, @NonNull TextView discriptoronto,
      @NonNull ImageView iconcanada, @NonNull ImageView iconnewyork, @NonNull ImageView icontokiyo,
      @NonNull ImageView icontoronto, @NonNull LinearLayout linearsearch,
      @NonNull ImageView liveearthimg, @NonNull LinearLayout llCurrentLocation,
      @NonNull TextView newyorkaddress, @NonNull ProgressBar progressBar,
      @NonNull TextView searchView, @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd,
      @NonNull TextView tempcanada, @NonNull TextView temperature, @NonNull TextView tempnewyourk,
      @NonNull TextView temptokiyo, @NonNull TextView temptoronto,
      @NonNull TextView tokiyoaddress, @NonNull TextView torontoaddress, @NonNull TextView upcoming) {
    this.rootView = rootView;
    this.Famousplaces = Famousplaces;
    this.addressweather = addressweather;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.canadaaddress = canadaaddress;
    this.const1 = const1;
    this.const2 = const2;
    this.const3 = const3;
    this.constweathercurrent = constweathercurrent;
    this.dailyurecycler = dailyurecycler;
    this.dat = dat;
    this.discripcanada = discripcanada;
    this.discripnewyork = discripnewyork;
    this.discription = discription;
    this.discriptokiyo = discriptokiyo;
    this.discriptoronto = discriptoronto;
    this.iconcanada = iconcanada;
    this.iconnewyork = iconnewyork;
    this.icontokiyo = icontokiyo;
    this.icontoronto = icontoronto;
    this.linearsearch = linearsearch;
    this.liveearthimg = liveearthimg;
    this.llCurrentLocation = llCurrentLocation;
    this.newyorkaddress = newyorkaddress;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.smallAd = smallAd;
    this.tempcanada = tempcanada;
    this.temperature = temperature;
    this.tempnewyourk = tempnewyourk;
    this.temptokiyo = temptokiyo;
    this.temptoronto = temptoronto;
    this.tokiyoaddress = tokiyoaddress;
    this.torontoaddress = torontoaddress;
    this.upcoming = upcoming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root has no parent layout params
   * until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityWeatherForeCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherForeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return the
    // parent, and bind would then search and cast the wrong view. A given parent is used only to
    // create layout params here.
    View root = inflater.inflate(R.layout.activity_weather_fore_cast, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout; a true attachToParent
    // needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shared end of both inflate overloads; it can also be used on a view inflated elsewhere,
   * provided it is a ConstraintLayout containing every required id.
   */
  @NonNull
  public static ActivityWeatherForeCastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block to the throw below and skips the constructor call.
    // id always holds the id being tried, so after a break it is the missing one. Because lookups
    // run in a fixed order, only the first missing id is reported: if both dat and upcoming are
    // absent, the message names dat.
    missingId: {
      id = R.id.Famousplaces;
      TextView Famousplaces = ViewBindings.findChildViewById(rootView, id);
      if (Famousplaces == null) {
        break missingId;
      }

      id = R.id.addressweather;
      TextView addressweather = ViewBindings.findChildViewById(rootView, id);
      if (addressweather == null) {
        break missingId;
      }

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

      id = R.id.canadaaddress;
      TextView canadaaddress = ViewBindings.findChildViewById(rootView, id);
      if (canadaaddress == null) {
        break missingId;
      }

      id = R.id.const1;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.const2;
      ConstraintLayout const2 = ViewBindings.findChildViewById(rootView, id);
      if (const2 == null) {
        break missingId;
      }

      id = R.id.const3;
      ConstraintLayout const3 = ViewBindings.findChildViewById(rootView, id);
      if (const3 == null) {
        break missingId;
      }

      id = R.id.constweathercurrent;
      ConstraintLayout constweathercurrent = ViewBindings.findChildViewById(rootView, id);
      if (constweathercurrent == null) {
        break missingId;
      }

      id = R.id.dailyurecycler;
      RecyclerView dailyurecycler = ViewBindings.findChildViewById(rootView, id);
      if (dailyurecycler == null) {
        break missingId;
      }

      id = R.id.dat;
      TextView dat = ViewBindings.findChildViewById(rootView, id);
      if (dat == null) {
        break missingId;
      }

      id = R.id.discripcanada;
      TextView discripcanada = ViewBindings.findChildViewById(rootView, id);
      if (discripcanada == null) {
        break missingId;
      }

      id = R.id.discripnewyork;
      TextView discripnewyork = ViewBindings.findChildViewById(rootView, id);
      if (discripnewyork == null) {
        break missingId;
      }

      id = R.id.discription;
      TextView discription = ViewBindings.findChildViewById(rootView, id);
      if (discription == null) {
        break missingId;
      }

      id = R.id.discriptokiyo;
      TextView discriptokiyo = ViewBindings.findChildViewById(rootView, id);
      if (discriptokiyo == null) {
        break missingId;
      }

      id = R.id.discriptoronto;
      TextView discriptoronto = ViewBindings.findChildViewById(rootView, id);
      if (discriptoronto == null) {
        break missingId;
      }

      id = R.id.iconcanada;
      ImageView iconcanada = ViewBindings.findChildViewById(rootView, id);
      if (iconcanada == null) {
        break missingId;
      }

      id = R.id.iconnewyork;
      ImageView iconnewyork = ViewBindings.findChildViewById(rootView, id);
      if (iconnewyork == null) {
        break missingId;
      }

      id = R.id.icontokiyo;
      ImageView icontokiyo = ViewBindings.findChildViewById(rootView, id);
      if (icontokiyo == null) {
        break missingId;
      }

      id = R.id.icontoronto;
      ImageView icontoronto = ViewBindings.findChildViewById(rootView, id);
      if (icontoronto == null) {
        break missingId;
      }

      id = R.id.linearsearch;
      LinearLayout linearsearch = ViewBindings.findChildViewById(rootView, id);
      if (linearsearch == null) {
        break missingId;
      }

      id = R.id.liveearthimg;
      ImageView liveearthimg = ViewBindings.findChildViewById(rootView, id);
      if (liveearthimg == null) {
        break missingId;
      }

      // A failure here reports ll_current_location, the layout id, not the field name
      // llCurrentLocation.
      id = R.id.ll_current_location;
      LinearLayout llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocation == null) {
        break missingId;
      }

      id = R.id.newyorkaddress;
      TextView newyorkaddress = ViewBindings.findChildViewById(rootView, id);
      if (newyorkaddress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The assignment casts the found view to TextView, so the layout's searchView must be a
      // TextView or a subclass, or this line throws ClassCastException.
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // Fetched as a plain View because only the nested binding's bind consumes it; that call
      // follows the null check, so it never receives null.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates out of this method directly, not
      // through the missingId path, because it does not come from a break.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.tempcanada;
      TextView tempcanada = ViewBindings.findChildViewById(rootView, id);
      if (tempcanada == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tempnewyourk;
      TextView tempnewyourk = ViewBindings.findChildViewById(rootView, id);
      if (tempnewyourk == null) {
        break missingId;
      }

      id = R.id.temptokiyo;
      TextView temptokiyo = ViewBindings.findChildViewById(rootView, id);
      if (temptokiyo == null) {
        break missingId;
      }

      id = R.id.temptoronto;
      TextView temptoronto = ViewBindings.findChildViewById(rootView, id);
      if (temptoronto == null) {
        break missingId;
      }

      id = R.id.tokiyoaddress;
      TextView tokiyoaddress = ViewBindings.findChildViewById(rootView, id);
      if (tokiyoaddress == null) {
        break missingId;
      }

      id = R.id.torontoaddress;
      TextView torontoaddress = ViewBindings.findChildViewById(rootView, id);
      if (torontoaddress == null) {
        break missingId;
      }

      id = R.id.upcoming;
      TextView upcoming = ViewBindings.findChildViewById(rootView, id);
      if (upcoming == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root of another type; it runs only
      // once all thirty-four views and the nested binding exist.
      return new ActivityWeatherForeCastBinding((ConstraintLayout) rootView, Famousplaces,
          addressweather, back, bannerConstrait, canadaaddress, const1, const2, const3,
          constweathercurrent, dailyurecycler, dat, discripcanada, discripnewyork, discription,
          discriptokiyo, discriptoronto, iconcanada, iconnewyork, icontokiyo, icontoronto,
          linearsearch, liveearthimg, llCurrentLocation, newyorkaddress, progressBar, searchView,
          binding_smallAd, tempcanada, temperature, tempnewyourk, temptokiyo, temptoronto,
          tokiyoaddress, torontoaddress, upcoming);
    }
    // getResourceName converts the numeric id left in id into its resource name for the message;
    // for example, a missing temperature view leaves id at R.id.temperature, and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view; callers get it at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
