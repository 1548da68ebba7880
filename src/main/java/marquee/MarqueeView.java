package marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The LED board. The marquee instance draws each pixel of the matrix as one LED cell; the
 * full-screen instance fills the whole view with cells in the background colour. A cell is
 * (short screen side - 5) / rows pixels, round when shapeRounded, and with a gap between cells
 * unless clarityOn.
 */
public class MarqueeView extends View {
    private final ImageData imageData;
    private final boolean fullScreen;
    private final int cell;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The last flag is false at both callers and changes nothing here.
     */
    public MarqueeView(Context context, ImageData imageData, boolean fullScreen, boolean unused) {
        super(context);
        this.imageData = imageData;
        this.fullScreen = fullScreen;
        int shortSide = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        this.cell = Math.max(1, (shortSide - 5) / imageData.getCellSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fullScreen) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(imageData.getFrameCount() * cell, getDefaultSize(imageData.getCellSize() * cell, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix is centred vertically; the background cells keep to the same grid.
        int top = (getHeight() - imageData.getCellSize() * cell) / 2;
        if (fullScreen) {
            paint.setColor(imageData.bgColor);
            for (int y = top % cell; y + cell <= getHeight(); y += cell) {
                for (int x = 0; x + cell <= getWidth(); x += cell) {
                    drawCell(canvas, x, y);
                }
            }
        } else {
            for (int row = 0; row < imageData.getCellSize(); row++) {
                for (int column = 0; column < imageData.getFrameCount(); column++) {
                    paint.setColor(imageData.pixels[row][column]);
                    drawCell(canvas, column * cell, top + row * cell);
                }
            }
        }
    }

    private void drawCell(Canvas canvas, int x, int y) {
        float inset = imageData.clarityOn ? 0 : cell / 6f;
        if (imageData.shapeRounded) {
            canvas.drawCircle(x + cell / 2f, y + cell / 2f, cell / 2f - inset, paint);
        } else {
            canvas.drawRect(x + inset, y + inset, x + cell - inset, y + cell - inset, paint);
        }
    }
}
