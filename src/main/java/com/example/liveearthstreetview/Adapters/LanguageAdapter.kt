/*
 * Shows a list of languages, each with a flag icon, a name and a nickname, and marks the chosen
 * one with a check icon. The chosen code is read from the "MyPrefs" SharedPreferences when the
 * adapter is built and kept in memory while the list is shown. A tap on a different row updates
 * that code, passes the tapped item to onItemClick and writes the code back.
 */
package com.example.liveearthstreetview.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.liveearthstreetview.databinding.ItemLanguageBinding
import com.example.liveearthstreetview.utils.LanguageDataItems

class LanguageAdapter(
    private val list: List<LanguageDataItems>,
    private val context: Context,
    private val onItemClick: (LanguageDataItems) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Must stay above selectedLanguageCode, since Kotlin runs property initializers top to bottom
     * and getSavedLanguageCode reads this key while that field is being set up.
     */
    private val LANGUAGE_KEY = "selectedLanguageCode"


    /**
     * Null when nothing was saved yet; then no row shows the check.
     */
    private var selectedLanguageCode: String? = getSavedLanguageCode()

    class ViewHolder(binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        val icon = binding.ivIcon
        val check = binding.ivCheck
        val name = binding.tvName
        val nick = binding.tvNickName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]


        holder.name.text = item.languageName
        holder.nick.text = item.nickName
        Glide.with(context).load(item.imageResId).into(holder.icon)

        if (item.languageCode == selectedLanguageCode) {
            holder.check.visibility = View.VISIBLE
        } else {
            holder.check.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            Log.i("adapteronclick", "onBindViewHolder: "+item.languageCode)
            // A tap on the row that is already checked does nothing: no redraw, no callback and no
            // write.
            if (item.languageCode != selectedLanguageCode) {
                // Update the selected language code
                selectedLanguageCode = item.languageCode

                // Every row is rebound, so the check leaves the old row and appears on the new
                // one.
                notifyDataSetChanged() // Update the UI

                onItemClick(item)

                saveSelectedLanguageCode(item.languageCode)
            }
        }
    }

    override fun getItemCount() = list.size

    // Method to save the selected language code to SharedPreferences
    private fun saveSelectedLanguageCode(languageCode: String) {
        val sharedPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // apply writes in the background; the in-memory selectedLanguageCode is already set, so
        // the list does not wait for the write.
        sharedPrefs.edit().putString(LANGUAGE_KEY, languageCode).apply()
    }

    // Method to retrieve the saved language code from SharedPreferences
    private fun getSavedLanguageCode(): String? {
        val sharedPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        return sharedPrefs.getString(LANGUAGE_KEY, null)
    }
}
