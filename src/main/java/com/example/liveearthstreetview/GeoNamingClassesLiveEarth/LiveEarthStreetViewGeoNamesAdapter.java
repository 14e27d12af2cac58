/*
 * Shows place entries in a RecyclerView, one row per entry, and reports taps to a callback. The
 * caller supplies the list, a Context for Glide, and the callback. The list reference is kept as
 * given, so a caller that changes it must notify the adapter. Each bind fills the name and a
 * comma-joined detail line, loads a flag image keyed by country code while a progress bar shows,
 * and replays a fade-in on the row.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.liveearthstreetview.R;

import java.util.ArrayList;

public class LiveEarthStreetViewGeoNamesAdapter extends RecyclerView.Adapter<LiveEarthStreetViewGeoNamesAdapter.GeoNamesViewHolder> {

    private ArrayList<LiveEarthStreetViewGeonameModelClass> list = new ArrayList<>();

    private LiveEarthStreetViewGeoNamingAdapterClickCallback callback;

    private Context context;


    public LiveEarthStreetViewGeoNamesAdapter(ArrayList<LiveEarthStreetViewGeonameModelClass> list, Context context, LiveEarthStreetViewGeoNamingAdapterClickCallback livecallback) {
        this.list = list;
        this.context = context;
        this.callback = livecallback;
    }

    @NonNull
    @Override
    public GeoNamesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.geonames_layout_design, viewGroup, false);
        return new GeoNamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GeoNamesViewHolder geoNamesViewHolder, int newPos) {
        // Each nullable field falls back to an empty string, so the text and the image address
        // never contain the word null. With only a name of Paris and a country of France, the
        // detail line reads "Paris, , France".
        final LiveEarthStreetViewGeonameModelClass model = list.get(newPos);
        String countryCode = "";
        if (model.getCountryCode() != null) {
            countryCode = model.getCountryCode();
        }
        String placeName = "";
        if (model.getName() != null) {
            placeName = model.getName();
        }
        String state = "";
        if (model.getAdminName1() != null) {
            state = model.getAdminName1();
        }
        String country = "";
        if (model.getCountryName() != null) {
            country = model.getCountryName();
        }


        geoNamesViewHolder.tvFlagName.setText(placeName);
        String details = placeName + ", " + state + ", " + country;
        geoNamesViewHolder.tvDetails.setText(details);
        // The image address ends with the lowercased country code plus .png, so a code of PK
        // requests pk.png. When loading fails, Glide shows marker_default instead.
        Glide.with(context)
                .load("https://flagpedia.net/data/flags/normal/" + countryCode.toLowerCase() + ".png")
                .listener(new RequestListener<Drawable>() {
                    // Both listener methods only hide the progress bar and return false, so Glide
                    // still sets the loaded image or the error drawable on the target itself.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (geoNamesViewHolder.progressBar.getVisibility() == View.VISIBLE) {
                            geoNamesViewHolder.progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (geoNamesViewHolder.progressBar.getVisibility() == View.VISIBLE) {
                            geoNamesViewHolder.progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                }).error(R.drawable.marker_default)
                .into(geoNamesViewHolder.ivFlag);


        // The listener captures this row's model, so a tap reports the entry bound here. Rebinding
        // a recycled holder replaces the listener with one for the new entry.
        geoNamesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClickedInAdapter(model);
            }
        });
        setFadeAnimation(geoNamesViewHolder.itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's four views once per holder, so binding does not search the layout each
     * time.
     */
    class GeoNamesViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFlag;
        TextView tvFlagName, tvDetails;
        ProgressBar progressBar;

        GeoNamesViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            tvFlagName = itemView.findViewById(R.id.tvFlagName);
            tvDetails = itemView.findViewById(R.id.tvDetails);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Starts a fresh 800 millisecond alpha animation on every bind, so rows fade in again each
     * time they scroll back into view.
     */
    public void setFadeAnimation(View view) {
        Animation anim = new AlphaAnimation(0.0f, 1.5f);
        anim.setDuration(800);
        view.startAnimation(anim);
    }

}
