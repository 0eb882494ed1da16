/*
 * A text view that always uses the game_text font, loaded from the application context's assets
 * through AppGlobals rather than from the context it was built with.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppGlobals;

public class GameText extends AppCompatTextView {
    public GameText(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes a default style attribute of 0.
        this(context, attrs, 0);
    }

    public GameText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = Typeface.createFromAsset(AppGlobals.getContext().getAssets(), "fonts/game_text.ttf");
        setTypeface(typeface);
    }
}
