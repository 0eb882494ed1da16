/*
 * Builds a labelled row of two text views, a key and a value, configured from XML attributes. The
 * three-argument constructor reads the styled attributes and picks one of two layouts from the
 * alignment value. It inflates that layout into this LinearLayout and only then looks up both text
 * views, so they exist only after inflation. The public setters change their text or colour later.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.StyleableIds;
import app.util.AppGlobals;

import com.lorlanor.dove.R;

public class UserInfoItemView extends LinearLayout {

    public TextView keyView;
    public TextView valueView;

    /**
     * Read once from index 6 of the styleable array; 0, which is also the default, selects the
     * left layout, and any other value selects the right-aligned one.
     */
    public final int alignment;

    public UserInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setUserKey(String key) {
        keyView.setText(key);
    }

    public void setUserKeyColor(int color) {
        keyView.setTextColor(color);
    }

    public void setUserValue(String value) {
        valueView.setText(value);
    }

    public void setUserValueColor(int color) {
        valueView.setTextColor(color);
    }

    public UserInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The indices passed to the getters below are positions in StyleableIds.userInfoItemView,
        // so reordering that array changes which attribute each value comes from.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.userInfoItemView);
        alignment = typedArray.getInt(6, 0);
        if (alignment == 0) {
            View.inflate(context, R.layout.layout_item_user_info, this);
        } else {
            View.inflate(context, R.layout.layout_user_info_item_right, this);
        }

        String userKey = typedArray.getString(0);
        String userValue = typedArray.getString(4);
        // Missing attributes fall back to 14 sp text and a minimum key width of 4 ems; the size
        // applies to both views, the width to the key view only.
        int textSize = typedArray.getInteger(3, 14);
        int keyWidth = typedArray.getInteger(2, 4);
        int userKeyColor = typedArray.getColor(1, getResources().getColor(R.color.color_ea));
        int userValueColor = typedArray.getColor(5, getResources().getColor(R.color.white));

        Typeface typeface = Typeface.createFromAsset(AppGlobals.getContext().getAssets(), "fonts/game_text.ttf");

        keyView = findViewById(R.id.tv_user_key);
        valueView = findViewById(R.id.tv_user_value);

        keyView.setMinEms(keyWidth);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        keyView.setTextColor(userKeyColor);
        valueView.setTextColor(userValueColor);
        keyView.setText(userKey);
        valueView.setText(userValue);
        keyView.setTypeface(typeface);
        valueView.setTypeface(typeface);
    }
}
