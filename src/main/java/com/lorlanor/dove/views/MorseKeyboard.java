/*
 * Implements a five-key Morse input pad (dot, dash, space, clear, delete) as a FrameLayout. The
 * constructor inflates the layout, collects the keys and fails fast if any is missing. It then
 * reads a compact flag from the styled attributes, scales the keys and attaches one shared click
 * handler. Every key press goes through onKeyButtonClick, which calls the matching
 * MorseKeyListener method and then onKeyChanged.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StyleableIds;

import com.lorlanor.dove.R;

public class MorseKeyboard extends FrameLayout {

    public final View[] buttons;
    public MorseKeyListener keyListener;

    public MorseKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorseKeyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflatedView = inflate(context, R.layout.layout_morse_key_board, this);
        // The array order only fixes the iteration order for scaling and binding; which callback
        // fires is decided by view id, not by index.
        buttons = new View[]{
                inflatedView.findViewById(R.id.btn_point),
                inflatedView.findViewById(R.id.btn_line),
                inflatedView.findViewById(R.id.btn_space),
                inflatedView.findViewById(R.id.btn_clear),
                inflatedView.findViewById(R.id.btn_del)
        };
        // Checked up front because setCompact and bindClickListeners dereference every entry
        // without a null test.
        for (View button : buttons) {
            if (button == null) throw new IllegalStateException("Missing MorseKeyboard button in layout");
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.morseKeyboardAttrs);
        // Index 0 is the first attribute in StyleableIds.morseKeyboardAttrs; if it is absent the
        // keys stay full size.
        boolean isSmall = arr.getBoolean(0, false);
        arr.recycle();
        setCompact(isSmall);
        bindClickListeners();
    }

    private void onKeyButtonClick(final View v) {
        // With no listener set, a press is dropped entirely, including the onKeyChanged
        // notification.
        if (keyListener == null) return;
        switch (v.getId()) {
            case R.id.btn_point:
                keyListener.onPoint();
                break;
            case R.id.btn_line:
                keyListener.onLine();
                break;
            case R.id.btn_clear:
                keyListener.onClear();
                break;
            case R.id.btn_del:
                keyListener.onDelete();
                break;
            case R.id.btn_space:
                keyListener.onSpace();
                break;
        }
        // Fires after every press, also for an id the switch does not match.
        keyListener.onKeyChanged();
    }

    public final void setCompact(boolean compact) {
        // Scales whatever size the params currently hold, so a second call with true shrinks
        // again: 100px becomes 70, then 49.
        float scale = compact ? 0.7f : 1f;
        for (View button : buttons) {
            ViewGroup.LayoutParams params = button.getLayoutParams();
            if (params == null) continue;

            // The int cast truncates, e.g. 45px at 0.7 gives 31.5, stored as 31.
            params.width = (int) (params.width * scale);
            params.height = (int) (params.height * scale);

            button.setLayoutParams(params);
        }
    }

    public final void bindClickListeners() {
        for (View btn : buttons) {
            btn.setOnClickListener(this::onKeyButtonClick);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences the keys.
     */
    public void setOnKeyClickListener(MorseKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public interface MorseKeyListener {
        void onPoint();
        void onSpace();
        void onDelete();
        void onClear();
        void onKeyChanged();
        void onLine();
    }
}
