/*
 * Scrolls the text with a self-reposting Runnable: each run shifts scrollX by speed pixels, wraps
 * once the text has fully left one edge, and reposts itself 10 ms later. The start methods reset
 * offset and direction before restart posts the first tick; onDraw measures textWidth lazily, and
 * setText forces a remeasure on the next draw.
 */
package app.jalvodor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯滚动文字控件
 */
public class MarqueeTextView2 extends AppCompatTextView implements Runnable {
    //是否暂停滚动
    private boolean paused = false;
    //每次文字移动的像素
    private int speed = 3;
    //文字宽度
    private int textWidth;
    //滚动偏移量
    private int scrollOffset;
    //是否测量完毕
    private boolean measured = false;
    //0：文字向右滚动 1：文字向左滚动
    private int direction = 1;
    private int state = 0;

    /**
     * Only this Context constructor exists, so layout inflation, which calls the AttributeSet one,
     * cannot create the view.
     */
    public MarqueeTextView2(Context context) {
        super(context);
    }

    /**
     * 测量文字的宽度值
     */
    private void getTextWidth() {
        TextPaint paint = getPaint();
        String str = getText().toString();
        textWidth = (int) paint.measureText(str);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void startForward() {
        scrollOffset = 0;
        direction = 1;
        restart();
    }

    public void startBackward() {
        scrollOffset = 0;
        direction = 0;
        restart();
    }


    public void restart() {
        paused = false;
        // Dropping the pending tick first keeps a single loop; two loops would move the text 2 ×
        // speed per interval.
        removeCallbacks(this);
        post(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) {
            //取得字符串的宽度
            getTextWidth();
            //标志位设为true
            measured = true;
        }
    }

    @Override
    public void run() {
        if (this.direction == 1) {
            scrollTo(scrollOffset += speed, 0);

            if (paused) {
                return;
            }
            //当整个字都出界后，
            if (getScrollX() >= textWidth) {
                // E.g. textWidth 800, width 500, speed 3: tick 267 reaches 801, then the jump to
                // -500 puts the text's start at the right edge.
                scrollTo(-getWidth(), 0);
                //恢复到初始位置
                scrollOffset = -getWidth();
            }
        } else if (this.direction == 0) {
            scrollTo(scrollOffset -= speed, 0);
            if (paused) {
                return;
            }
            //当整个字都出界后，
            if (getScrollX() <= -getWidth()) {
                scrollTo(textWidth, 0);
                //恢复到初始位置
                scrollOffset = textWidth;
            }
        }
        postDelayed(this, 10);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        //重新设置文字时,重新计算宽度
        measured = false;
    }

}
