/*
 * Lists nearby venues, each with its name, its distance in kilometres and the icon of its first
 * category, loaded with Glide. The reported row count is larger than the venue list, so every bind
 * first resets the holder and fills only rows whose position has a venue. A tap on a filled row
 * logs a click event and hands the venue's coordinates, name and first category name to the
 * MyInter callback. updateRecyclerView swaps the whole list in place and redraws.
 */
package com.example.liveearthstreetview.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.four_squreLiveEarth.Venue
import com.example.liveearthstreetview.R

import java.text.DecimalFormat

class NearByLocAdapter(
    private var item: ArrayList<Venue>,
    private var mContext: Context,
    private var inter: MyInter
) : RecyclerView.Adapter<NearByLocAdapter.MyViewHolder>() {

    /**
     * Receives the tapped venue's lat, lng, name and first category name.
     */
    interface MyInter {
        fun itemClick(lat: Double, lng: Double, nametitle: String, officeTitle: String)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvBody: TextView? = itemView.findViewById(R.id.body)
        internal var dist: TextView? = itemView.findViewById(R.id.distance)
        internal var mainconst: ConstraintLayout? = itemView.findViewById(R.id.main_card)
        internal var image: ImageView? = itemView.findViewById(R.id.bymap_img_view)
    }

    private val TYPE_POST = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.earthmap_places_recyclerview, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One extra row per six venues, plus one. With 13 venues, 13 / 6 = 2 and 2 + 1 = 3, so 16
        // rows are reported and positions 13 to 15 are bound empty.
        val totalNativeAds = (item.size / 6) + 1
        return item.size + totalNativeAds
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateRecyclerView(item: ArrayList<Venue>) {
        // The list is cleared first, so passing in this adapter's own list leaves it empty.
        this.item.clear()
        this.item.addAll(item)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A recycled holder is first set back to the layout's look: blank texts, the location icon
        // and no tap, so nothing of the venue bound before is left.
        holder.tvBody?.text = ""
        holder.dist?.text = ""
        holder.image?.let {
            Glide.with(mContext).clear(it)
            it.setImageResource(R.drawable.ic_location)
        }
        holder.mainconst?.setOnClickListener(null)
        try {
            // Make sure the position is valid
            if (position < item.size) {
                val venue = item[position]

                holder.tvBody?.text = venue.name
                // The distance is taken as metres and turned into km. "#.#" keeps at most one
                // decimal, so 1234 gives "1.2 km away" and 3000 gives "3 km away".
                val distanceKm = (venue.location.distance.toString().toDouble()) / 1000.0
                val decimalFormat = DecimalFormat("#.#")
                holder.dist?.text = "${decimalFormat.format(distanceKm)} km away"

                holder.image?.let {
                    // The icon URL is the first category's prefix plus "64.png". A venue without
                    // categories throws here and is caught below, with its name and distance
                    // already set.
                    Glide.with(mContext)
                        .load("${venue.categories[0].icon.prefix}64.png")
                        .into(it)


                }
            } else {
                // Positions past the venue list get no content and no click listener
                Log.e("NearByLocAdapter", "Position out of bounds: $position")
                return
            }
        } catch (e: Exception) {
            // After a caught error the row keeps what this bind set so far, and the click listener
            // is still attached.
            Log.e("NearByLocAdapter", "onBindViewHolder error: ${e.message}")
        }

        holder.mainconst?.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
                it.context,
                "NearByLocAdapter_onClick"
            )

            // position is the one captured at bind time, not read again when the row is tapped.
            Log.i("checknamesadaetr", "onBindViewHolder: " + item[position].name)
            try {
                // A null lat or lng makes !! throw, so the callback is skipped and only the error
                // is logged.
                inter.itemClick(
                    item[position].location.lat!!,
                    item[position].location.lng!!,
                    item[position].name,
                    item[position].categories[0].name
                )
            } catch (e: Exception) {
                Log.e("NearByLocAdapter", "Click error: ${e.message}")
            }
        }
    }


    /**
     * All rows share the one layout and view type.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_POST
    }
}
