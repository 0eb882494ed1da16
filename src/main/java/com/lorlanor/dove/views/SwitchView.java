/*
 * A settings row built from layout_switch, with a title, a content text, an optional bottom
 * divider and a SwitchCompat toggle. The constructor inflates the layout, reads title, hint,
 * content and divider flag from StyleableIds.SWITCH_VIEW, and applies the strings through the
 * TextBinder-based setters. The toggle is not kept in a field: getSwitchState and setSwitchState
 * look it up by id on every call.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.resources.StyleableIds;
import app.util.TextBinder;

import com.lorlanor.dove.R;

public class SwitchView extends LinearLayout {
    public final TextView titleView;
    public final TextView contentView;

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean getSwitchState() {
        // The lookup walks this view's whole hierarchy on each call and returns the first view
        // with that id.
        SwitchCompat mSwitchButton = (SwitchCompat) findViewById(R.id.switch_button);
        return mSwitchButton.isChecked();
    }

    public String getContent() {
        return contentView.getText().toString().trim();
    }

    public void setContent(String content) {
        if (null != contentView) {
            contentView.setText(TextBinder.bind(content));
        }
    }

    public void setContentHint(String contentHint) {
        if (null != contentView) {
            contentView.setHint(TextBinder.bind(contentHint));
        }
    }

    /**
     * Setting the state from code notifies any checked-change listener on the switch when the
     * state changes, just as a user toggle would.
     */
    public void setSwitchState(boolean checked) {
        SwitchCompat mSwitchButton = (SwitchCompat) findViewById(R.id.switch_button);
        mSwitchButton.setChecked(checked);
    }

    public void setTitle(String title) {
        if (null != titleView) {
            titleView.setText(TextBinder.bind(title));
        }
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_switch, this, false);
        addView(rootView);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.SWITCH_VIEW);
        final String titleText = ta.getString(3);
        final String contentHintText = ta.getString(1);
        final String contentText = ta.getString(0);
        // A missing boolean attribute defaults to false, so the divider is hidden unless the XML
        // asks for it. Missing strings come back null and reach the setters as null.
        final boolean isShowBottomLine = ta.getBoolean(2, false);
        titleView = rootView.findViewById(R.id.tv_switch_title);
        contentView = rootView.findViewById(R.id.tv_switch_content);
        View bottomLine = rootView.findViewById(R.id.view_bottom_line);
        if (isShowBottomLine) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space, so the row height does not depend on the flag.
            bottomLine.setVisibility(INVISIBLE);
        }
        setTitle(titleText);
        setContentHint(contentHintText);
        setContent(contentText);
    }
}
