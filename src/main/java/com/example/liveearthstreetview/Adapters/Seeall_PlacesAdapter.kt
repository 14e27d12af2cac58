/*
 * Lists street view places, each with its name and a picture downloaded by Glide while a progress
 * bar spins. Each bind shows the row's progress bar, and the Glide listener hides it once the load
 * either succeeds or fails. A tap logs a click event and opens StreetViewshow360View with the
 * place name and its imageId as extras.
 */
package com.example.liveearthstreetview.Adapters

import android.app.Activity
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

class Seeall_PlacesAdapter(val context: Activity, val list: List<Allplaces_streetview_Model>) :
    RecyclerView.Adapter<Seeall_PlacesAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView = itemView.findViewById(R.id.placenametxt)
        var contryimg: ImageView = itemView.findViewById(R.id.imageplace)
        var progressbar: ProgressBar = itemView.findViewById(R.id.progressbarseeall)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val view = inflater.inflate(R.layout.seeall_recyclerview_streetview, parent, false)

        // Return a new holder instance
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txt.text = list[position].name
        // Shown again on every bind, so a recycled row that hid the bar earlier spins while the
        // new picture loads.
        holder.progressbar.visibility = View.VISIBLE
        // imageId is used as the id in a Drive download URL. If the load fails, no_image is
        // shown.
        Glide.with(context).load("https://drive.google.com/uc?export=download&id="+list[position].imageId).error(
            R.drawable.no_image).
        addListener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Hide progress bar on error
                holder.progressbar.visibility = View.GONE
                // Returning false lets Glide go on and put the no_image error drawable into the
                // view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Hide progress bar on success
                holder.progressbar.visibility = View.GONE
                // Returning false lets Glide set the loaded image into contryimg itself.
                return false
            }
        }).into(holder.contryimg)
        holder.itemView.setOnClickListener {
                LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(it.context, "Seeall_PlacesAdapter_onClick")
                // context is the Activity, so startActivity needs no new-task flag.
                val intent = Intent(context, StreetViewshow360View::class.java)
                // adapterPosition is read at tap time, so the extras follow the row's current
                // place rather than the position it was bound at.
                intent.putExtra("Places Name", list[holder.adapterPosition].name)
                // The imageId goes under the "Links" key; it is the same value that fed the Drive
                // URL above.
                intent.putExtra("Links", list[holder.adapterPosition].imageId)
                context.startActivity(intent)

        }

    }
}
