package com.garteto.jalvodor.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the main screen. A clear icon at its right end empties it, and gaining or
 * losing focus tells the listener to show or hide the history list.
 */
public class ClearEditText extends AppCompatEditText {
    private HistoryListVisibleListener historyListVisibleListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        setCompoundDrawables(null, null, clearIcon, null);
    }

    public void setHistoryListVisibleLinster(HistoryListVisibleListener listener) {
        this.historyListVisibleListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        historyListVisibleListener.onVisibilityChanged(focused);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that ends on the clear icon, right of the text area, empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    public interface HistoryListVisibleListener {
        void onVisibilityChanged(boolean isShown);
    }
}
