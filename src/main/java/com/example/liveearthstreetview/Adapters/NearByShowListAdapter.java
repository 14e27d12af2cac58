/*
 * Binds nearby places to rows that show a name, a distance text and an icon loaded with Glide. A
 * tapped row's position, name and coordinates go to a CategoryListener after an analytics event is
 * logged. The list is kept as given and is never changed here.
 */
package com.example.liveearthstreetview.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds;
import com.example.liveearthstreetview.Interfaces.CategoryListener;
import com.example.liveearthstreetview.Models.NearByShowListModel;
import com.example.liveearthstreetview.R;

import java.util.ArrayList;

public class NearByShowListAdapter extends RecyclerView.Adapter<NearByShowListAdapter.viewHolder> {
    ArrayList<NearByShowListModel> list;
    Context context;
    /**
     * Receives every row tap; it must not be null, because onClick calls it without a check.
     */
    CategoryListener itemclick;

    public NearByShowListAdapter(ArrayList<NearByShowListModel> list, Context context, CategoryListener itemclick) {
        this.list = list;
        this.context = context;
        this.itemclick = itemclick;
    }

    @NonNull
    @Override
    public NearByShowListAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.earthmap_places_recyclerview, parent, false);
        return new NearByShowListAdapter.viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NearByShowListAdapter.viewHolder holder, int position) {
        // The distance arrives as ready-made text from the model; nothing is computed or formatted
        // here.
        NearByShowListModel model = list.get(position);
        holder.text.setText(model.getTxt());
        holder.distancetext.setText(model.getDistancetxt());

        // The image field holds an icon URL prefix; the 64px variant is loaded
        Glide.with(context).load(model.getImage() + "64.png").into(holder.image);

        // The listener gets the bind-time position together with the model's own latitude and
        // longitude, so the receiver can act on the place without reading the list again.
        holder.itemView.setOnClickListener(view -> {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(view.getContext(),"NearByShowListAdapter_onClick");
            itemclick.itemClickListenercategory(position, model.getTxt(), model.getLat(), model.getLng());
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views are looked up once per holder and then reused for every row that holder later shows,
     * so binding only sets their content.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView text, distancetext;
        ImageView image;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.body);
            distancetext = itemView.findViewById(R.id.distance);
            image = itemView.findViewById(R.id.bymap_img_view);
        }
    }
}
