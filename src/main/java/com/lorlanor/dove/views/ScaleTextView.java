/*
 * A text view that grows to 110 percent while pressed and returns to normal size on release or
 * cancel. Its click fires only when the finger lifts.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ScaleTextView extends AppCompatTextView {

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Returns true for every event, so the view receives the whole gesture. The click fires on any
     * ACTION_UP, even one outside the bounds. A cancelled gesture only resets the scale.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setScaleX(1.1f);
                setScaleY(1.1f);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setScaleX(1.0f);
                setScaleY(1.0f);
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            }
        }
        return true;
    }
}
