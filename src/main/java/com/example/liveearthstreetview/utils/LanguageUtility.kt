/*
 * Reads, saves and applies the app language. changeAppLanguage saves first and then applies, and
 * getAppLanguage sees the new value at once. applyLanguage changes only the given context's
 * resources and the JVM default locale; the resources of other contexts are left as they were.
 */
package com.example.liveearthstreetview.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language: a code such as "en" kept under "selectedLanguageCode" in "MyPrefs", the same
 * entry LanguageAdapter reads to mark the chosen row.
 */
object LanguageUtility {
    private const val PREFS = "MyPrefs"
    private const val KEY_LANGUAGE = "selectedLanguageCode"
    private const val DEFAULT_LANGUAGE = "en"

    /** The saved language code, "en" when none has been chosen. */
    fun getAppLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

    /**
     * Makes the code the default locale and updates the context's resources, so views inflated
     * afterwards use its strings.
     */
    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, languageCode: String) {
        // forLanguageTag does not throw on a malformed tag; it ignores the ill-formed part.
        val locale = Locale.forLanguageTag(languageCode)
        Locale.setDefault(locale)
        // Copying the current configuration keeps every other setting and changes only the locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // updateConfiguration is deprecated, hence the suppression, but it changes these resources
        // in place.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    /** Saves the code as the app's language and applies it to the context. */
    fun changeAppLanguage(context: Context, languageCode: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, languageCode).apply()
        applyLanguage(context, languageCode)
    }
}
