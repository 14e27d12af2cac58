/*
 * Shows the given list of planet entries, each row with a title, a text block and an icon taken
 * from the PlannetModel at that position.
 */
package com.example.liveearthstreetview.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.liveearthstreetview.Models.PlannetModel
import com.example.liveearthstreetview.R

class PlannetAdapter(val context: Context, val list: List<PlannetModel>) :
    RecyclerView.Adapter<PlannetAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView = itemView.findViewById<TextView>(R.id.temptxt)
        var planetdata: TextView = itemView.findViewById<TextView>(R.id.datamain)
        var palantdataimg: ImageView = itemView.findViewById<ImageView>(R.id.iconplantrecycler)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val view = inflater.inflate(R.layout.planet_recyclerview_sample, parent, false)

        // Return a new holder instance
        return MyViewHolder(view)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // All three views are overwritten on every bind, so a recycled holder keeps nothing of an
        // earlier item.
        holder.txt.text = list[position].titlee
        // iconview is turned into an Int and used as a drawable resource id, so it must hold a
        // drawable id for the icon to show.
        holder.palantdataimg.setImageResource(list[position].iconview.toInt())
        holder.planetdata.text = list[position].datajson
    }
}
