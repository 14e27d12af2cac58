/*
 * Binds a fixed list of country models to RecyclerView rows, each showing the country name and an
 * image that Glide loads by id, with a progress bar while it loads. RecyclerView calls
 * onCreateViewHolder to inflate a row, with MyViewHolder caching its views, then onBindViewHolder
 * to fill them for a position. A tap logs an analytics click and opens SeeAllStreetViewPlaces,
 * passing the row's country name in the "Countries" extra.
 */
package com.example.liveearthstreetview.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.liveearthstreetview.Activities.StreetView.SeeAllStreetViewPlaces
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.Allcountry_Streetview_Model
import com.example.liveearthstreetview.R

class Allcountry_Streetview_Adapter(
    val context: Context,
    val list: List<Allcountry_Streetview_Model>
) : RecyclerView.Adapter<Allcountry_Streetview_Adapter.MyViewHolder>() {
var onlyShowOnce:Boolean =false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        val view = inflator.inflate(R.layout.allcountry_recyclerview_new, parent, false)
        return MyViewHolder(view)
    }
    private var selectedItemPosition: Int =0

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the text, image and progress views once per inflated row, so each bind reuses them
     * instead of searching the layout again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView = itemView.findViewById(R.id.txtview_allcountry)
        var contryimg: ImageView = itemView.findViewById(R.id.imageallcountry)
        var progressbar: ProgressBar =itemView.findViewById(R.id.progressbarcountry)

    }

  init {

        // Building this message runs forEach, which logs each model's name and imageId under the
        // "chklist" tag when the adapter is created.
        Log.i("chklist", "adapter: ${list.forEach{Log.i("chklist", "for each: text ${it.name} image ${it.imageId}")}}")
    }

    override fun onBindViewHolder(holder: Allcountry_Streetview_Adapter.MyViewHolder, position: Int) {
        holder.txt.text = list[position].name
        // Shown at the start of each bind and hidden by either Glide callback, so the bar is
        // visible only while this row's image is loading.
        holder.progressbar.visibility=View.VISIBLE
        // imageId is a file id placed into the download URL; no_image is shown instead if
        // the load fails.
        Glide.with(context).load("https://drive.google.com/uc?export=download&id=${list[position].imageId}").error(R.drawable.no_image).addListener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                holder.progressbar.visibility=View.GONE
                // Returning false lets Glide go on to place the error drawable in the image view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                holder.progressbar.visibility=View.GONE
                // Returning false lets Glide set the loaded drawable on the image view itself.
                return false
            }

        }).into(holder.contryimg)

        holder.itemView.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(it.context,"Allcountry_Streetview_Adapter_onClick")
                val intent = Intent(context, SeeAllStreetViewPlaces::class.java)

                    // The position is read from the holder when tapped, not from the bound
                    // position, so a holder rebound to another item sends that item's name.
                    intent.putExtra("Countries", list.get(holder.adapterPosition).name)

                context.startActivity(intent)

        }
    }
}
