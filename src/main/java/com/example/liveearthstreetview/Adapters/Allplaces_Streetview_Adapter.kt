/*
 * Binds a fixed list of place models to RecyclerView rows, each showing the place name and an
 * image that Glide loads by the model's imageId, with a progress bar during the load.
 * onCreateViewHolder inflates the row and MyViewHolder keeps its views, then onBindViewHolder
 * fills them and sets the tap handler. A tap logs an analytics click and opens
 * StreetViewshow360View with the name as "Places Name" and the same imageId as "Links", so one id
 * serves both the thumbnail and the next screen.
 */
package com.example.liveearthstreetview.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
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
import com.example.liveearthstreetview.Activities.StreetView.StreetViewshow360View
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.Allplaces_streetview_Model
import com.example.liveearthstreetview.R

class Allplaces_Streetview_Adapter(
    val context: Context,
    val list: List<Allplaces_streetview_Model>
) : RecyclerView.Adapter<Allplaces_Streetview_Adapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        val view = inflator.inflate(R.layout.countrywith_allplaces_recyclerview, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holds the row's three views, looked up once when the row is inflated and reused on each
     * bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView = itemView.findViewById(R.id.placename)
      var contryimg: ImageView = itemView.findViewById(R.id.imageviewplace)
        var progressbar: ProgressBar =itemView.findViewById(R.id.progressbar)

    }

    override fun onBindViewHolder(holder: Allplaces_Streetview_Adapter.MyViewHolder, position: Int) {
        holder.txt.text = list[position].name
        // Made visible on every bind because a recycled row may have hidden it, and either Glide
        // callback hides it again.
        holder.progressbar.visibility=View.VISIBLE
     // imageId is a file id placed into the download URL; no error drawable is set here, so
     // a failed load only hides the bar.
     Glide.with(context).load("https://drive.google.com/uc?export=download&id=${list[position].imageId}").addListener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                holder.progressbar.visibility=View.GONE
                // Returning false tells Glide the failure is not handled here, so its normal
                // failure handling for the target still runs.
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
                // Returning false lets Glide put the loaded drawable into the image view.
                return false
            }

        }).into(holder.contryimg)

        holder.itemView.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(it.context,"Allplaces_Streetview_Adapter_onClick")

                val intent = Intent(context, StreetViewshow360View::class.java)
               // The position is read from the holder when tapped, not from the position
               // parameter, so a holder rebound for another item sends that item's name and id.
               intent.putExtra("Places Name",  list.get(holder.adapterPosition).name)
                intent.putExtra("Links", list[holder.adapterPosition].imageId)
                context.startActivity(intent)
        }
    }
}
