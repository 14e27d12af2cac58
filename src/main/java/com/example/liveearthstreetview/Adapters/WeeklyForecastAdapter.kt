/*
 * Fills weekly forecast rows from a fixed list of WeeklyForecastModel, one row per element. Each
 * row gets the date, description and temperature texts and an icon, set into views that each
 * holder looks up once; rows have no click handling.
 */
package com.example.liveearthstreetview.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.liveearthstreetview.Models.WeeklyForecastModel
import com.example.liveearthstreetview.R

class  WeeklyForecastAdapter(  val list:List<WeeklyForecastModel>) :
    RecyclerView.Adapter<WeeklyForecastAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

      var textdate:TextView=itemView.findViewById(R.id.date)
      var weekicon:ImageView=itemView.findViewById(R.id.weekicon)
      var textdiscp:TextView=itemView.findViewById(R.id.discrp)
      var texttemp:TextView=itemView.findViewById(R.id.temp)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater=LayoutInflater.from(parent.context)
        val view=inflater.inflate(R.layout.weekly_recyclerview,parent,false)
        return  MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return  list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

      holder.textdate.text=list[position].daydate
      // weeklyicon goes to setImageResource, so it must be a drawable resource id.
      holder.weekicon.setImageResource(list[position].weeklyicon)
      holder.textdiscp.text=list[position].discrip
      // temp is shown exactly as given, so any unit or formatting must already be in the model's
      // text.
      holder.texttemp.text=list[position].temp

    }



}
