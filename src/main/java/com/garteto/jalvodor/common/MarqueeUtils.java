package com.garteto.jalvodor.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class MarqueeUtils {

    /**
     * The longer side of the display in pixels, whatever the orientation.
     */
    public static int getScreenLength(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
