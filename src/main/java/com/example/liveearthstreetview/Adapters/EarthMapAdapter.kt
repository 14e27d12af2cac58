package com.example.liveearthstreetview.Adapters

import android.content.Context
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

class EarthMapAdapter(
    private val item: ArrayList<Venue>,
    var mContext: Context, inter: MyInter
) : RecyclerView.Adapter<EarthMapAdapter.MyViewHolder?>() {
    val TYPE_POST = 1
    var TYPE_AD = 0
        private set
    val EMPTY = 2
    var inter: MyInter? = inter
    override fun getItemCount(): Int {
        // One reserved slot at the top plus one per six venues: 12 venues give 12 + 3 = 15 rows.
        return item.size + (item.size / 6 + 1)
    }


    interface MyInter {

         fun itemClick(lat: Double, lng: Double, nametitle:String,officeTitle:String)
    }
    /**
     * Every row, reserved slots included, uses the same view type and layout.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_POST
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
      internal var  card_text: TextView? = itemView.findViewById(R.id.namenear)
      internal var  maincard: ConstraintLayout? = itemView.findViewById(R.id.mainconst)
        internal var  card_image: ImageView? = itemView.findViewById(R.id.iconnear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.nearbyloc_recyclerview, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        var i:Int
        // A recycled holder is first set back to the layout's look: blank name, the location icon
        // and no tap, so nothing of the venue bound before is left.
        holder.card_text!!.text = ""
        Glide.with(mContext).clear(holder.card_image!!)
        holder.card_image!!.setImageResource(R.drawable.ic_location)
        holder.maincard!!.setOnClickListener(null)
        // Position 0 and every multiple of 7 are reserved slots and are left blank.
        if(position==0) {
            return
        }
        else if (position % 7 !=0){
            // Subtracts the reserved slots at or before this position: 1 gives 0, 8 gives 8 - 2 =
            // 6.
            i=position -(position/7+1) // to count the actual array position.
        }
        else{
            return
        }

            holder.card_text!!.text = item.get(i).name
        // categories[0] throws when a venue has no category; the catch leaves the location icon.
        try {
            // The icon prefix is completed with a size and a file extension.
            Glide.with(mContext).load(item.get(i).categories[0].icon.prefix + "64.png")
                .into(holder.card_image!!)
        } catch (e: Exception) {
        }
        // i is captured at bind time, so the tap reports the venue bound then.
        holder.maincard!!.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(it.context,"EarthMapAdapter_onClick")
            // Any failure, such as a null inter or no category, is swallowed and the tap does
            // nothing beyond the analytics log.
            try {
                inter!!.itemClick(item.get(i).location.lat,item.get(i).location.lng,item.get(i).name,item.get(i).categories[0].name)
            }
            catch (e:Exception){

            }
        }
    }

}
