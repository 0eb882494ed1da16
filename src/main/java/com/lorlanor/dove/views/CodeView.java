/*
 * Memory test row. setData shows each character of a string in its own box and starts a
 * three-second countdown; when it ends, the boxes are blanked and the callback's start is called.
 * The user then enters characters one at a time through checkInput, which compares each with the
 * character at currentIndex. A wrong character gets the error background, and half a second later
 * setData runs again, restarting from the first box and the countdown. The last correct character
 * schedules complete.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DisplayUtils;

import com.lorlanor.dove.R;

public class CodeView extends LinearLayout {

    public String morse;
    public int countDown = 3;
    public int currentIndex = 0;
    public CodeViewCallback callback;


    /**
     * Built when the view is created, so it uses countDown's initial 3, running 3000 ms with 1000
     * ms ticks; changing countDown later does not change it.
     */
    public CountDownTimer timer = new CountDownTimer(countDown * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (callback != null) {
                // Reports whole seconds left, truncated: 2999 ms reports 2.
                callback.onCountDownTick(millisUntilFinished / 1000);
            }
        }

        @Override
        public void onFinish() {
            // Relies on setData having created exactly one child per character.
            for (int i = 0; i < readMorse(CodeView.this).length(); i++) {
                ((TextView) getChildAt(i)).setText(null);

            }
            if (callback != null) {
                callback.start();
            }

        }
    };

    public CodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

    }

    /**
     * Needs setData to have run first, and a non-empty input, since only its first character is
     * compared.
     */
    public void checkInput(String input) {

        // currentIndex stays past the end only when the last letter matched with no callback set;
        // this resets it and reports completion if a callback exists by now.
        if (currentIndex >= morse.length()) {
            currentIndex = 0;
            if (callback != null) {
                callback.complete();
            }

            return;
        }
        TextView textView = (TextView) getChildAt(currentIndex);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText(input);
        char targetLetter = morse.charAt(currentIndex);
        if (input.charAt(0) != targetLetter) {
            textView.setBackgroundResource(R.drawable.code_view_error);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rebuilding through setData resets currentIndex, redraws every box in its
                    // initial state and restarts the countdown.
                    setData(readMorse(CodeView.this));
                }
            }, 500);
        } else {
            textView.setSelected(true);
            textView.setBackgroundResource(R.drawable.code_view_defalut);
            currentIndex++;
            if (currentIndex >= morse.length()) {
                if (callback != null) {
                    // Resetting before the delayed complete means input arriving in those 500 ms
                    // is checked against the first character again.
                    currentIndex = 0;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.complete();
                        }
                    }, 500);

                }
            }
        }

    }

    public void pause() {
        if (timer != null) {
            // Stops the countdown where it was; nothing here resumes it, and the next setData
            // starts a full new one.
            timer.cancel();
        }
        if (callback != null) {
            callback.onPause();
        }
    }

    public int getCountDown() {
        return countDown;
    }

    public String getMorse() {
        return morse;
    }

    public void setData(String morse) {
        this.morse = morse;

        currentIndex = 0;

        if (callback != null) {
            callback.onReset();
        }

        removeAllViews();

        LayoutParams layoutParams = new LayoutParams(DisplayUtils.dpToPx(36.0F), DisplayUtils.dpToPx(36.0F));
        // Margins and padding are raw pixels while the box size is 36 dp, and every box shares
        // this one LayoutParams object.
        layoutParams.setMargins(16, 16, 16, 16);

        for (int i = 0; i < morse.length(); i++) {
            char letter = morse.charAt(i);

            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setSelected(false);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(String.valueOf(letter));
            textView.setTypeface(null, Typeface.BOLD);
            textView.setBackgroundResource(R.drawable.code_view_defalut);
            textView.setPadding(16, 16, 16, 16);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            addView(textView);
        }

        if (timer != null) {
            timer.cancel();
        }

        timer.start();
    }

    public void setOnCodeViewCallback(CodeViewCallback callback) {
        this.callback = callback;
    }

    public static String readMorse(CodeView codeView) {
        return codeView.morse;
    }


    public interface CodeViewCallback {
        void complete();

        void start();

        void onCountDownTick(long countdown);

        void onPause();

        void onReset();
    }
}
