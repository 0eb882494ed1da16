/*
 * A text view that loads the game_char font from assets and sets letter spacing to 0.1 em in both
 * constructors.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GameFontTextView extends AppCompatTextView {
    public GameFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public GameFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }

    private void setFont(Context context) {
        // Runs once per instance, so each view builds its own Typeface.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/game_char.ttf");
        this.setTypeface(font);
        setLetterSpacing(0.1f);
    }
}
