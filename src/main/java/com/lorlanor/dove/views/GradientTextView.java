/*
 * A text view whose letters are painted with a two-color linear gradient, built fresh in every
 * onDraw across the measured width or height. Colors, direction and an optional game_char font
 * come from XML attributes. The setters change these and invalidate, so the next draw uses them.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.resources.StyleableIds;

import com.lorlanor.dove.R;

public class GradientTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    /**
     * 0 runs the gradient left to right; any other value runs it top to bottom.
     */
    public int orientation = 0;

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Read only when attrs is non-null. Index 3 is the start color (theme_txt by default),
            // 1 the end color (black), 2 the orientation, and 0 whether to load the font.
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.gradientTextViewAttrs);
            this.startColor = array.getColor(3, ContextCompat.getColor(getContext(), R.color.theme_txt));
            this.endColor = array.getColor(1, ContextCompat.getColor(getContext(), R.color.black));
            this.orientation = array.getInt(2, 0);
            boolean selectFont = array.getBoolean(0, false);
            if (selectFont) {
                setFont(context);
            }
            array.recycle();
        }
    }

    private void setFont(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/game_char.ttf");
        setTypeface(typeface);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Shader shader;
        if (orientation == 0) {
            // horizontal
            shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, startColor, endColor, Shader.TileMode.REPEAT);
        } else {
            // Spans 0 to the measured height, so the start color sits at the top edge and the end
            // color at the bottom.
            shader = new LinearGradient(0, 0, 0, getMeasuredHeight(), startColor, endColor, Shader.TileMode.REPEAT);
        }
        TextPaint paint = getPaint();
        // The shader goes on the TextView's own paint before super.onDraw, so the inherited text
        // drawing fills the letters with the gradient.
        paint.setShader(shader);
        super.onDraw(canvas);
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }
}
