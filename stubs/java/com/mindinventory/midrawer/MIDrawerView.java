// Plain stand-in for MIDrawerView (com.mindinventory:midrawer), which is not served here.
package com.mindinventory.midrawer;

import android.content.Context;
import android.util.AttributeSet;
import androidx.drawerlayout.widget.DrawerLayout;

/** A navigation drawer layout; the stand-in is a plain DrawerLayout without the sliding effects. */
public class MIDrawerView extends DrawerLayout {
    public MIDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
