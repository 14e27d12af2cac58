/*
 * Keeps at most one loading dialog in a file-level variable. showAdDialog dismisses the previous
 * dialog before building the next, so repeated calls never stack dialogs, and dismissAdDialog does
 * nothing when none is showing.
 */
package com.example.liveearthstreetview.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * The one loading dialog shown while an interstitial is fetched or about to show.
 */
private var adDialog: Dialog? = null

/** Shows a non-cancelable loading dialog over the given activity context, replacing any earlier one. */
fun showAdDialog(context: Context) {
    dismissAdDialog(context)
    adDialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(ProgressBar(context))
        // The transparent window background leaves only the spinner visible over the screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
    }
}

/** Dismisses the loading dialog if one is showing. */
fun dismissAdDialog(context: Context) {
    adDialog?.let { if (it.isShowing) it.dismiss() }
    adDialog = null
}
