package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour picker: the upper area runs through the hues from left to right and darkens from top
 * to bottom, and touching it picks that colour. The strip below shows the current colour and
 * confirms it when tapped.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint();
    private final int confirmHeight;
    private int currentColor;
    private ColorPickerListener colorPickerListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        confirmHeight = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setCurrentColor(int color) {
        this.currentColor = color;
        invalidate();
    }

    public void setColorPickerListener(ColorPickerListener listener) {
        this.colorPickerListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(confirmHeight * 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int areaHeight = getHeight() - confirmHeight;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), areaHeight, paint);
        paint.setShader(new LinearGradient(0, 0, 0, areaHeight, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), areaHeight, paint);
        paint.setShader(null);
        paint.setColor(currentColor);
        canvas.drawRect(0, areaHeight, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int areaHeight = getHeight() - confirmHeight;
        if (event.getY() < areaHeight) {
            float x = Math.max(0, Math.min(event.getX(), getWidth()));
            float hue = 360f * x / getWidth() % 360f;
            float value = 1f - Math.max(0, event.getY()) / areaHeight;
            setCurrentColor(Color.HSVToColor(new float[]{hue, 1f, value}));
            colorPickerListener.onColorChanged(currentColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            colorPickerListener.onColorConfirmed(currentColor);
        }
        return true;
    }

    public interface ColorPickerListener {
        void onColorChanged(int color);

        void onColorConfirmed(int color);
    }
}
