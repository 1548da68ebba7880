package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one child and scrolls it round and round: the child moves by the speed every step and,
 * after a blank gap, comes round again on the other side.
 */
public class MarqueeLayout extends ViewGroup implements Runnable {
    private static final int STEP_MS = 20;
    private View content;
    private int gap;
    private int scrollSpeed = 1;
    private int scrollDirection = 2;

    public MarqueeLayout(Context context) {
        super(context);
    }

    public void setContent(View view, int gap) {
        removeAllViews();
        this.content = view;
        this.gap = gap;
        addView(view);
    }

    /**
     * Pixels per step.
     */
    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    /**
     * 1 scrolls to the right, 2 to the left.
     */
    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public void start() {
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void run() {
        int period = content.getWidth() + gap;
        float x = content.getTranslationX() + (scrollDirection == 1 ? scrollSpeed : -scrollSpeed);
        if (Math.abs(x) >= period) {
            x = 0;
        }
        content.setTranslationX(x);
        postDelayed(this, STEP_MS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child keeps its natural width; the layout is one child and one gap wide at most.
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
        setMeasuredDimension(resolveSize(content.getMeasuredWidth() + gap, widthMeasureSpec),
                resolveSize(content.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = (bottom - top - content.getMeasuredHeight()) / 2;
        content.layout(0, y, content.getMeasuredWidth(), y + content.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A second copy, one period away, fills the space that the child scrolls out of.
        int period = content.getWidth() + gap;
        canvas.save();
        canvas.translate(content.getTranslationX() > 0 ? -period : period, 0);
        drawChild(canvas, content, getDrawingTime());
        canvas.restore();
    }
}
