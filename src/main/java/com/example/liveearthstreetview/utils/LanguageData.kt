/*
 * Static data for the language screen: LanguageDataItems holds one row, and languageList fixes
 * which rows appear and in what order.
 */
package com.example.liveearthstreetview.utils

import com.example.liveearthstreetview.R

/**
 * One row of the language list: the name shown, its name in the language itself, the locale code
 * and the flag drawable.
 */
data class LanguageDataItems(
    val languageName: String,
    val nickName: String,
    val languageCode: String,
    val imageResId: Int
)

/**
 * The languages offered on the language screen, English first.
 */
object LanguageData {
    /**
     * The codes are bare language tags with no region, so "pt" gives a generic Portuguese locale
     * even though that row's drawable is brazil_flag. A code with no translated strings falls back
     * to the default strings.
     */
    val languageList: List<LanguageDataItems> = listOf(
        LanguageDataItems("English", "English", "en", R.drawable.ic_eng),
        LanguageDataItems("French", "Français", "fr", R.drawable.france_flag),
        LanguageDataItems("German", "Deutsch", "de", R.drawable.germany_flag),
        LanguageDataItems("Spanish", "Español", "es", R.drawable.spain_flag),
        LanguageDataItems("Italian", "Italiano", "it", R.drawable.italy_flag),
        LanguageDataItems("Portuguese", "Português", "pt", R.drawable.brazil_flag),
        LanguageDataItems("Arabic", "العربية", "ar", R.drawable.soudia_arabia_flag),
        LanguageDataItems("Japanese", "日本語", "ja", R.drawable.japan_flag),
        LanguageDataItems("Korean", "한국어", "ko", R.drawable.south_korea_flag),
        LanguageDataItems("Dutch", "Nederlands", "nl", R.drawable.netherland_flag)
    )
}
