/*
 * Shows time-lapse locations as RecyclerView rows, each with country and city names, a flag chosen
 * by country name and a main image loaded through Glide. onBindViewHolder fills the texts, shows
 * the spinner and calls setImage. The request listener in setImage then hides the spinner on
 * success, or swaps it for the retry icon on failure. A row tap logs a click and starts
 * TimeLapesMapActivity with the model's data, sometimes behind an interstitial controlled by the
 * shared flags AppClass.restOfAllInter and AppConstantsLiveEarth.timeLapesAdapter.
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
import com.example.liveearthstreetview.Activities.TimeLapes.TimeLapesMapActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.TimeLapesModel
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.AppConstantsLiveEarth
import com.google.android.material.imageview.ShapeableImageView

class TimeLapesAdapter(val context: Context, val list: List<TimeLapesModel>) :
    RecyclerView.Adapter<TimeLapesAdapter.MyViewHolder>() {
    /**
     * Looks up the row's views once, when the holder is created, so each later bind only reassigns
     * their content.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countryname: TextView = itemView.findViewById(R.id.countyname)
        var cityname: TextView = itemView.findViewById(R.id.cityname)
        var flagimg: ImageView = itemView.findViewById(R.id.flagimage)
        var mainimg: ShapeableImageView = itemView.findViewById(R.id.mainimage)
        var ivRetry: ImageView = itemView.findViewById(R.id.iv_retry)
        var progressbarimg: ProgressBar = itemView.findViewById(R.id.mainimgprogressbar)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to parent itself; parent is still
     * passed so the layout's root parameters resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        var view = inflater.inflate(R.layout.timelapes_recyclerview, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]

        holder.countryname.text = model.countryname
        holder.cityname.text = model.cityname
        // The lookup needs an exact, case-sensitive name; for any other name it returns null,
        // setImageResource is skipped, and flagimg keeps the image it already shows.
        getFlagResource(model.countryname)?.let { holder.flagimg.setImageResource(it) }

        // Each bind shows the spinner and starts a new Glide request into mainimg, also in a
        // recycled row whose earlier load failed. The listener in setImage then hides either the
        // spinner or the retry icon.
        holder.progressbarimg.visibility = View.VISIBLE
        holder.ivRetry.visibility = View.GONE
        setImage(position, holder)

        // The lambda captures this bind's position and holder, so a retry reloads list[position]
        // into the same row.
        holder.ivRetry.setOnClickListener { view ->
            holder.progressbarimg.visibility = View.VISIBLE
            holder.ivRetry.visibility = View.GONE
            setImage(position, holder)

        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
                    v.context,
                    "TimeLapesAdapter_onClick"
                )

                val intent = Intent(context, TimeLapesMapActivity::class.java)
                // Keys contain spaces, and lat and lng are sent as strings, so the receiving
                // activity must read these exact keys as String extras.
                intent.putExtra("City Name", model.cityname)
                intent.putExtra("Lat", model.lat.toString())
                intent.putExtra("Long", model.lng.toString())
                intent.putExtra("URL", model.url)
                intent.putExtra("Image Link", model.imagelink)

                // With restOfAllInter false, the map opens at once and timeLapesAdapter is left
                // unchanged.
                if (AppClass.restOfAllInter) {
                    // The interstitial is shown only on the first tap; later taps open the map directly
                    if (AppConstantsLiveEarth.timeLapesAdapter == 1) {
                        // On this path startActivity runs inside the callback passed to
                        // loadAndShowInterstitialAd, not right away.
                        LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(context) {

                            context.startActivity(intent)

                        }
                        // Set as soon as loadAndShowInterstitialAd returns, so every later tap
                        // that reads this shared value takes the else branch, in any row.
                        AppConstantsLiveEarth.timeLapesAdapter = 2
                    } else {
                        context.startActivity(intent)

                    }
                } else {
                    context.startActivity(intent)

                }


            }

        })

    }

    private fun getFlagResource(countryName: String): Int? {
        return when (countryName) {
            "Mexico" -> R.drawable.mexico_flag
            "Poland" -> R.drawable.poland_flag
            "Hungary" -> R.drawable.hungary_flag
            "Australia" -> R.drawable.australia_flag
            "South Korea" -> R.drawable.south_korea_flag
            "Netherlands" -> R.drawable.netherland_flag
            "Argentina" -> R.drawable.argentina_flag
            "UAE" -> R.drawable.uae_flag
            "USA" -> R.drawable.usa_flag
            "England" -> R.drawable.england_flag
            "Italy" -> R.drawable.italy_flag
            "Japan" -> R.drawable.japan_flag
            "Spain" -> R.drawable.spain_flag
            "Malaysia" -> R.drawable.malaysia_flag
            "Singapore" -> R.drawable.singapore_flag
            "Saudi Arabia" -> R.drawable.soudia_arabia_flag
            "South Africa" -> R.drawable.south_africa_flag
            "Hong Kong" -> R.drawable.hongkong_flag
            "Thailand" -> R.drawable.thailand_flag
            "Ukraine" -> R.drawable.ukraine_flag
            "Germany" -> R.drawable.germany_flag
            "Brazil" -> R.drawable.brazil_flag
            "Canada" -> R.drawable.canada_flag
            "France" -> R.drawable.france_flag
            else -> null
        }
    }

    private fun setImage(position: Int, holder: MyViewHolder) {
        // Glide.with(context) ties the request to context's lifecycle; imagelink is appended as
        // the id of a Google Drive download address, so it is used as an id rather than as a full
        // URL.
        Glide.with(context)
            .load("https://drive.google.com/uc?export=download&id=" + list[position].imagelink)
            .addListener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on with its normal failure handling for mainimg;
                // the listener only switches the two indicator views.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.ivRetry.visibility = View.VISIBLE
                    holder.progressbarimg.visibility = View.GONE


                    return false
                }

                // Returning false lets Glide put the loaded drawable into mainimg itself after the
                // indicators are hidden.
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressbarimg.visibility = View.GONE
                    holder.ivRetry.visibility = View.GONE

                    return false
                }

            })

            .into(holder.mainimg)
    }


}
