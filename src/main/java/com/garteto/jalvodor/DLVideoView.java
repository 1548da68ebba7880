package com.garteto.jalvodor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The subtitle screen's background video.
 */
public class DLVideoView extends VideoView {

    public DLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
