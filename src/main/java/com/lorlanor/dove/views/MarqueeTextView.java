/*
 * A text view that always reports itself focused and selected, so the TextView marquee keeps
 * scrolling without real focus.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting no horizontal scroll keeps parents from treating the text as scrollable
        // content.
        return false;
    }
}
