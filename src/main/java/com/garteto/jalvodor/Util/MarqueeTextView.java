package com.garteto.jalvodor.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text that MainActivity renders into its bitmaps, in its text colour or in many colours.
 */
public class MarqueeTextView extends AppCompatTextView {
    private static final int[] RAINBOW = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private boolean colorful;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true draws the text in a many-colour gradient across the view's width; false draws it in
     * its text colour.
     */
    public void setColor(boolean colorful) {
        this.colorful = colorful;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setShader(colorful
                ? new LinearGradient(0, 0, getWidth(), 0, RAINBOW, null, Shader.TileMode.CLAMP)
                : null);
        super.onDraw(canvas);
    }
}
