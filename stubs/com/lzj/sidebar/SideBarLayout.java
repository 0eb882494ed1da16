// Stand-in for the lzj SideBar library (not served): SideBarLayout, a vertical index bar of the
// letters A-Z and '#'. Touching or sliding over a letter marks it and reports it to the
// listener; OnItemScrollUpdateText marks the letter of the list's current item.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SideBarLayout extends LinearLayout {
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private OnSideBarLayoutListener listener;
    private String marked;

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < LETTERS.length(); i++) {
            TextView letter = new TextView(context);
            letter.setText(String.valueOf(LETTERS.charAt(i)));
            letter.setGravity(Gravity.CENTER);
            letter.setTextColor(Color.GRAY);
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    public void OnItemScrollUpdateText(String word) {
        if (word == null || word.equals(marked)) {
            return;
        }
        marked = word;
        for (int i = 0; i < getChildCount(); i++) {
            TextView letter = (TextView) getChildAt(i);
            letter.setTextColor(word.contentEquals(letter.getText()) ? Color.BLUE : Color.GRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        if (height <= 0) {
            return false;
        }
        int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / height)));
        String word = String.valueOf(LETTERS.charAt(index));
        if (event.getAction() == MotionEvent.ACTION_DOWN || !word.equals(marked)) {
            OnItemScrollUpdateText(word);
            if (listener != null) {
                listener.onSideBarScrollUpdateItem(word);
            }
        }
        return true;
    }
}
