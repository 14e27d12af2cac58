/*
 * Shows nearby categories as rows with an icon and a label, and tracks one selected row whose
 * label is drawn black while every other label is white. A tap logs an analytics event and moves
 * the selection. It then asks RecyclerView to rebind the old and new rows so their colours update,
 * and reports the tap to the StreetviewInterface callback. updateArray replaces the contents in
 * place and redraws every row.
 */
package com.example.liveearthstreetview.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds;
import com.example.liveearthstreetview.Interfaces.StreetviewInterface;
import com.example.liveearthstreetview.Models.NearByCategoryModel;
import com.example.liveearthstreetview.R;

import java.util.ArrayList;

public class NearByCategoryAdapter extends RecyclerView.Adapter<NearByCategoryAdapter.viewHolder> {
    ArrayList<NearByCategoryModel> list;
    Context context;
    StreetviewInterface itemClickListenernearby;
    /**
     * Adapter position of the highlighted row; -1 means nothing is selected yet, so no previous
     * row needs redrawing on the first tap.
     */
    private int selectedItemPosition = -1;

    public NearByCategoryAdapter(ArrayList<NearByCategoryModel> list, Context context, StreetviewInterface itemClickListenernearby) {
        this.list = list;
        this.context = context;
        this.itemClickListenernearby = itemClickListenernearby;
    }

    @NonNull
    @Override
    public NearByCategoryAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.category_recyclerview_nearby, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NearByCategoryAdapter.viewHolder holder, int position) {
        NearByCategoryModel model = list.get(position);
        holder.text.setText(model.getTxt());

        holder.image.setImageResource(model.getImg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(view.getContext(),"NearByCategoryAdapter_onClick");
                // Example: with row 2 selected, tapping row 5 saves 2, stores 5, rebinds row 5
                // with a black label and then row 2 with a white one.
                int previousItemPosition = selectedItemPosition;
                selectedItemPosition = holder.getAdapterPosition();
                Log.i("checkvaluesnames", "onCreate: exampleValue = " + model.getTxt());
                notifyItemChanged(selectedItemPosition);
                if (previousItemPosition != -1) {
                    notifyItemChanged(previousItemPosition);
                }
                // Passes the position captured when this row was bound, not the holder's adapter
                // position read above, together with the model's label.
                itemClickListenernearby.itemClickListenernearby(position, model.getTxt());
            }
        });

        // The colour is set on every bind, not only on click, because a recycled holder would
        // otherwise keep the colour of the row it showed before.
        if (selectedItemPosition == position) {

            holder.text.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView image;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.namecategory);
            image = itemView.findViewById(R.id.imagecategory);
        }

    }

    /**
     * Empties the adapter's own list, which is the same object handed to the constructor, and
     * copies newData into it, so the caller's list changes too. The selected position is kept, so
     * the row at that index stays highlighted after the refresh.
     */
    public void updateArray(ArrayList<NearByCategoryModel> newData) {
        list.clear();
        list.addAll(newData);
        notifyDataSetChanged();
    }


}
