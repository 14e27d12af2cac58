/*
 * Binds the views of the activity_earth_map_second_new layout to typed final fields, so an
 * activity can reach them without its own lookups. Callers use inflate, or call bind on an already
 * inflated view; both paths end in bind. bind finds every required child by id and either builds
 * the object or throws, naming the first absent id. The layout root must be a ConstraintLayout.
 * The smallAd entry is an included layout wrapped in its own binding rather than a plain view.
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

import org.osmdroid.views.MapView;

public final class ActivityEarthMapSecondNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; every other
   * field is public for direct use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final ConstraintLayout clickshownearby;

  @NonNull
  public final ConstraintLayout constbottom;

  @NonNull
  public final ConstraintLayout constcurrent;

  @NonNull
  public final ConstraintLayout constminus;

  @NonNull
  public final ConstraintLayout constnearbyloc;

  @NonNull
  public final ConstraintLayout constplus;

  @NonNull
  public final ConstraintLayout constraintearthmap;

  @NonNull
  public final ImageView imgaround;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ConstraintLayout linearsearch;

  @NonNull
  public final ImageView maincircle;

  /**
   * An osmdroid MapView, so the layout must contain that library's view class under this id.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nearbylocations;

  @NonNull
  public final ImageView nightimg;

  /**
   * Field names are the layout ids in camel case: recyclerView_liveearth becomes
   * recyclerViewLiveearth, just as satliteimg_bg and voicenavigation_img become satliteimgBg and
   * voicenavigationImg.
   */
  @NonNull
  public final RecyclerView recyclerViewLiveearth;

  @NonNull
  public final ImageView satliteimg;

  @NonNull
  public final ImageView satliteimgBg;

  @NonNull
  public final TextView satlitetext;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final ImageView sech;

  /**
   * Not a view but the binding of the included layout found under the smallAd id, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LiveearthstreetviewNativeMyBannarSmallBinding smallAd;

  @NonNull
  public final ImageView terrainimg;

  @NonNull
  public final ImageView traficimg;

  @NonNull
  public final ImageView voiceimg;

  @NonNull
  public final ConstraintLayout voicenavigationImg;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private ActivityEarthMapSecondNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull ConstraintLayout clickshownearby, @NonNull ConstraintLayout constbottom,
      @NonNull ConstraintLayout constcurrent, @NonNull ConstraintLayout constminus,
      @NonNull ConstraintLayout constnearbyloc, @NonNull ConstraintLayout constplus,
      @NonNull ConstraintLayout constraintearthmap, @NonNull ImageView imgaround,
      @NonNull ImageView imgback, @NonNull ConstraintLayout linearsearch,
      @NonNull ImageView maincircle, @NonNull MapView mapView, @NonNull TextView nearbylocations,
      @NonNull ImageView nightimg, @NonNull RecyclerView recyclerViewLiveearth,
      @NonNull ImageView satliteimg, @NonNull ImageView satliteimgBg, @NonNull TextView satlitetext,
      @NonNull TextView searchView, @NonNull ImageView sech,
      @NonNull LiveearthstreetviewNativeMyBannarSmallBinding smallAd,
      @NonNull ImageView terrainimg, @NonNull ImageView traficimg, @NonNull ImageView voiceimg,
      @NonNull ConstraintLayout voicenavigationImg) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.clickshownearby = clickshownearby;
    this.constbottom = constbottom;
    this.constcurrent = constcurrent;
    this.constminus = constminus;
    this.constnearbyloc = constnearbyloc;
    this.constplus = constplus;
    this.constraintearthmap = constraintearthmap;
    this.imgaround = imgaround;
    this.imgback = imgback;
    this.linearsearch = linearsearch;
    this.maincircle = maincircle;
    this.mapView = mapView;
    this.nearbylocations = nearbylocations;
    this.nightimg = nightimg;
    this.recyclerViewLiveearth = recyclerViewLiveearth;
    this.satliteimg = satliteimg;
    this.satliteimgBg = satliteimgBg;
    this.satlitetext = satlitetext;
    this.searchView = searchView;
    this.sech = sech;
    this.smallAd = smallAd;
    this.terrainimg = terrainimg;
    this.traficimg = traficimg;
    this.voiceimg = voiceimg;
    this.voicenavigationImg = voicenavigationImg;
  }

  /**
   * Returns the same root view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the form used when the caller places the root view
   * itself.
   */
  @NonNull
  public static ActivityEarthMapSecondNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off and then adds the root by hand when asked. Inflating with
   * attachment would return the parent, not the inflated root that bind needs. The parent still
   * supplies layout parameters either way.
   */
  @NonNull
  public static ActivityEarthMapSecondNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earth_map_second_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order inside the labeled block. The first null lookup
   * breaks out with id still holding the failing id, so the code after the block can report which
   * view is absent.
   */
  @NonNull
  public static ActivityEarthMapSecondNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants for the id; null means no descendant
      // carries it.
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

      id = R.id.clickshownearby;
      ConstraintLayout clickshownearby = ViewBindings.findChildViewById(rootView, id);
      if (clickshownearby == null) {
        break missingId;
      }

      id = R.id.constbottom;
      ConstraintLayout constbottom = ViewBindings.findChildViewById(rootView, id);
      if (constbottom == null) {
        break missingId;
      }

      id = R.id.constcurrent;
      ConstraintLayout constcurrent = ViewBindings.findChildViewById(rootView, id);
      if (constcurrent == null) {
        break missingId;
      }

      id = R.id.constminus;
      ConstraintLayout constminus = ViewBindings.findChildViewById(rootView, id);
      if (constminus == null) {
        break missingId;
      }

      id = R.id.constnearbyloc;
      ConstraintLayout constnearbyloc = ViewBindings.findChildViewById(rootView, id);
      if (constnearbyloc == null) {
        break missingId;
      }

      id = R.id.constplus;
      ConstraintLayout constplus = ViewBindings.findChildViewById(rootView, id);
      if (constplus == null) {
        break missingId;
      }

      id = R.id.constraintearthmap;
      ConstraintLayout constraintearthmap = ViewBindings.findChildViewById(rootView, id);
      if (constraintearthmap == null) {
        break missingId;
      }

      id = R.id.imgaround;
      ImageView imgaround = ViewBindings.findChildViewById(rootView, id);
      if (imgaround == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.linearsearch;
      ConstraintLayout linearsearch = ViewBindings.findChildViewById(rootView, id);
      if (linearsearch == null) {
        break missingId;
      }

      id = R.id.maincircle;
      ImageView maincircle = ViewBindings.findChildViewById(rootView, id);
      if (maincircle == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nearbylocations;
      TextView nearbylocations = ViewBindings.findChildViewById(rootView, id);
      if (nearbylocations == null) {
        break missingId;
      }

      id = R.id.nightimg;
      ImageView nightimg = ViewBindings.findChildViewById(rootView, id);
      if (nightimg == null) {
        break missingId;
      }

      id = R.id.recyclerView_liveearth;
      RecyclerView recyclerViewLiveearth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLiveearth == null) {
        break missingId;
      }

      id = R.id.satliteimg;
      ImageView satliteimg = ViewBindings.findChildViewById(rootView, id);
      if (satliteimg == null) {
        break missingId;
      }

      id = R.id.satliteimg_bg;
      ImageView satliteimgBg = ViewBindings.findChildViewById(rootView, id);
      if (satliteimgBg == null) {
        break missingId;
      }

      id = R.id.satlitetext;
      TextView satlitetext = ViewBindings.findChildViewById(rootView, id);
      if (satlitetext == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sech;
      ImageView sech = ViewBindings.findChildViewById(rootView, id);
      if (sech == null) {
        break missingId;
      }

      // smallAd is fetched as a plain View because it is the root of an included layout, not a
      // single widget.
      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The included layout's own binding class is bound on that view, and the result is stored in
      // place of the raw view.
      LiveearthstreetviewNativeMyBannarSmallBinding binding_smallAd = LiveearthstreetviewNativeMyBannarSmallBinding.bind(smallAd);

      id = R.id.terrainimg;
      ImageView terrainimg = ViewBindings.findChildViewById(rootView, id);
      if (terrainimg == null) {
        break missingId;
      }

      id = R.id.traficimg;
      ImageView traficimg = ViewBindings.findChildViewById(rootView, id);
      if (traficimg == null) {
        break missingId;
      }

      id = R.id.voiceimg;
      ImageView voiceimg = ViewBindings.findChildViewById(rootView, id);
      if (voiceimg == null) {
        break missingId;
      }

      id = R.id.voicenavigation_img;
      ConstraintLayout voicenavigationImg = ViewBindings.findChildViewById(rootView, id);
      if (voicenavigationImg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityEarthMapSecondNewBinding((ConstraintLayout) rootView, back,
          bannerConstrait, clickshownearby, constbottom, constcurrent, constminus, constnearbyloc,
          constplus, constraintearthmap, imgaround, imgback, linearsearch, maincircle, mapView,
          nearbylocations, nightimg, recyclerViewLiveearth, satliteimg, satliteimgBg, satlitetext,
          searchView, sech, binding_smallAd, terrainimg, traficimg, voiceimg, voicenavigationImg);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view; a missing map, for example, gives a name ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a binding with a null field, since every field is
    // declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
