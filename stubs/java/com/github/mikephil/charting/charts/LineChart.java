// Plain stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A line chart view. The code gives it no data, so it draws nothing but its background. */
public class LineChart extends View {
    public LineChart(Context context, AttributeSet attrs) {
        // Draws nothing, where MPAndroidChart shows a no-data text.
        super(context, attrs);
    }
}
