/*
 * Lays its children out in one horizontal row centred both ways; the two-argument constructor
 * delegates with a default style attribute of 0.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class WordCheckView extends LinearLayout {

    public WordCheckView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setWord(String word) {
    }
}
