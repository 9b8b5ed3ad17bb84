/*
 * Draws a vertical strip of letters, one per equal-height slot, and turns touches on that strip
 * into letter picks. Touch handling maps the touch's y position to a slot index and reports that
 * slot's letter to the registered listener, together with a flag that is true while the finger is
 * down or moving and false on release. Touches outside the strip report an empty string. The
 * listener must be set through the setter before touches are reported.
 */
package com.velriria.shelan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RightCharacterView extends View {

    /**
     * Default set is the 26 letters A to Z; each entry gets one equal vertical slot in both
     * drawing and touch mapping.
     */
    private String[] chars = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private Paint paint = new Paint();
    /**
     * Set true on down and move and false on up; its value is passed to the listener as the second
     * argument.
     */
    private boolean isDrawBg = false;

    public RightCharacterView(Context context) {
        super(context);
    }

    public RightCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightCharacterView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The given array is stored as is, without copying; onDraw draws nothing for a null or empty
     * array.
     */
    public void setChars(String[] chars) {
        this.chars = chars;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chars == null || chars.length <= 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division, so any leftover pixels stay blank at the bottom; for example, height
        // 530 with 26 letters gives 20 px per slot.
        int singleHeight = height / chars.length;
        for (int i = 0; i < chars.length; i++) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(20);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // Centers each letter horizontally by subtracting half its measured width from the
            // view's midpoint.
            float xPos = width / 2 - paint.measureText(chars[i]) / 2;
            // The text baseline sits at the bottom of slot i; with 20 px slots, letter 0 lands at
            // y 20 and letter 1 at y 40.
            float yPos = singleHeight * (i + 1);
            canvas.drawText(chars[i], xPos, yPos, paint);
            // Reset clears the paint, which is why color, size, typeface and anti-aliasing are set
            // again on every pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Example: y 250 in a 520 px view with 26 letters gives 250 / 520 * 26 = 12.5, truncated
        // to 12, which is "M"; y at or beyond the height gives an index past the end.
        final float y = event.getY();
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // index of the letter under the touch point
        final int c = (int) (y / getHeight() * chars.length);

        // Each branch sends the letter in range with the current flag and requests a redraw, or
        // sends an empty string with false when the index is out of range.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                isDrawBg = true;
                if (listener != null && c >= 0 && c < chars.length) {
                    listener.onTouchingLetterChanged(chars[c], isDrawBg);
                    invalidate();
                } else if (listener != null) {
                    listener.onTouchingLetterChanged("", false);
                }
            }
                break;
            case MotionEvent.ACTION_UP: {
                isDrawBg = false;
                if (listener != null && c >= 0 && c < chars.length) {
                    listener.onTouchingLetterChanged(chars[c], isDrawBg);
                    invalidate();
                } else if (listener != null) {
                    listener.onTouchingLetterChanged("", false);
                }
            }
                break;
            case MotionEvent.ACTION_MOVE: {
                isDrawBg = true;
                if (listener != null && c >= 0 && c < chars.length) {
                    listener.onTouchingLetterChanged(chars[c], isDrawBg);
                    invalidate();
                } else if (listener != null) {
                    listener.onTouchingLetterChanged("", false);
                }
            }
                break;
            default:
                break;
        }
        // Always returning true consumes every event here, and super is never called, so
        // onTouchEvent is not reached through this path.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener mListener) {
        this.onTouchingLetterChangedListener = mListener;
    }

    /**
     * Receives the touched letter, or an empty string when outside the strip, and whether the
     * touch is still active.
     */
    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s, boolean isDrawBgColor);
    }

}
