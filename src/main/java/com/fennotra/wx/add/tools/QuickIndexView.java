/*
 * Draws the 27 labels # and A to Z in equal-height rows down the view, and maps the finger's
 * vertical position to one of those rows while touching. The last field remembers the row reported
 * most recently, so the listener fires only when the finger moves into a different row. Lifting
 * the finger resets it, so the same letter can be reported again on the next touch.
 */
package com.fennotra.wx.add.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条，触摸时回调当前字母
 */
public class QuickIndexView extends View {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener listener;
    /**
     * -1 means no row has been reported in the current gesture.
     */
    private int last = -1;

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Row height; for example, a 540px view gives 20px per row.
        float h = (float) getHeight() / LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline is the row centre plus a third of the text size, which roughly centres
            // each glyph vertically.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            last = -1;
            return true;
        }
        // Row index from y: with a 540px height, y=100 gives 100*27/540 = 5, the letter E.
        // Math.max avoids dividing by zero before layout.
        int i = (int) (event.getY() * LETTERS.length() / Math.max(1, getHeight()));
        // Positions above or below the view give indexes outside 0..26 and are ignored.
        if (i != last && i >= 0 && i < LETTERS.length()) {
            last = i;
            if (listener != null) listener.onTouchLetter(LETTERS.substring(i, i + 1));
        }
        // Returning true keeps the move events of the gesture coming to this view.
        return true;
    }
}
