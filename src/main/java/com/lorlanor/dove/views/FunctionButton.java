/*
 * Builds a row from an inflated layout with a title, a description, an icon and a bottom divider.
 * XML attributes fill it at construction, and the setters change it later. Both text setters pass
 * their text through TextBinder.bind, and both getters return the shown text trimmed.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StyleableIds;
import app.util.TextBinder;

import com.lorlanor.dove.R;

public class FunctionButton extends LinearLayout {
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;
    public View bottomLine;

    /**
     * Passes a default style attribute of 0, so all setup happens in the three-argument
     * constructor.
     */
    public FunctionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public String getDesc() {
        return descView.getText().toString().trim();
    }

    public String getTitle() {
        return titleView.getText().toString().trim();
    }

    public void setDesc(String desc) {
        descView.setText(TextBinder.bind(desc));
    }

    public void setDescColor(int color) {
        descView.setTextColor(color);
    }

    public void setIcon(int icon) {
        iconView.setImageDrawable(getResources().getDrawable(icon));
    }

    public void setTitle(String title) {
        titleView.setText(TextBinder.bind(title));
    }

    public FunctionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added, so the layout's root becomes a child of
        // this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_button, this, false);
        addView(view);

        titleView = view.findViewById(R.id.tv_title);
        descView = view.findViewById(R.id.tv_desc);
        iconView = view.findViewById(R.id.iv_icon);
        bottomLine = view.findViewById(R.id.view_bottom_line);

        // Index map into functionButtonAttrs: 3 is the title, 0 the description, 1 whether the
        // bottom line shows (true when absent), and 2 the icon resource (-1 when absent).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.functionButtonAttrs);
        String title = typedArray.getString(3);
        String desc = typedArray.getString(0);
        boolean showBottomLine = typedArray.getBoolean(1, true);
        int iconId = typedArray.getResourceId(2, -1);
        titleView.setText(TextBinder.bind(title));
        descView.setText(TextBinder.bind(desc));

        // The icon is set only when the icon attribute is given.
        if (iconId != -1) {
            iconView.setImageDrawable(getResources().getDrawable(iconId));
        }

        if (showBottomLine) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the row has the same height
            // either way.
            bottomLine.setVisibility(INVISIBLE);
        }
    }
}
