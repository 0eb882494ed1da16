/*
 * Runs a memorise-and-type round for a word. setData shows each character in its own box and
 * starts a countdown of one second per character, reporting ticks to the callback; when it ends,
 * the boxes are blanked and start() is called. onInput then checks one character at a time at
 * currentPosition. A wrong or empty input marks the box, calls error and replays the whole round
 * after 500 ms, while the last correct character triggers onWordFinished after 500 ms.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DisplayUtils;

import com.lorlanor.dove.R;

public class WordView extends LinearLayout {

    public String word;

    public CountDownTimer timer;

    /**
     * Set by setData to the word length in seconds; an empty word leaves the previous value in
     * place.
     */
    public int hintTime = 1;
    public OnCodeViewCallback callback;

    /**
     * Index of the next character to check; onInput and setData reset it to 0.
     */
    public int currentPosition = 0;

    public WordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public static OnCodeViewCallback getCallback(WordView view) {
        return view.callback;
    }

    public static String getWord(WordView view) {
        return view.word;
    }

    public void onInput(String input) {
            // Requires setData to have run, since word and the child boxes come from it; the child
            // at currentPosition is the box for that character.
            if (currentPosition < word.length()) {
                TextView tv = ((TextView) getChildAt(currentPosition));
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setText(input);
                char target = word.charAt(currentPosition);
                if (TextUtils.isEmpty(input)){
                    tv.setBackgroundResource(R.drawable.code_view_error);
                    if (callback != null) {
                        callback.error(word);
                    }
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Replaying with the same word rebuilds the boxes, resets the position
                            // and restarts the countdown.
                            setData(getWord(WordView.this));
                        }
                    }, 500);
                } else {
                    // Only the first character of input is compared; extra characters are ignored,
                    // though the whole string is shown in the box.
                    char inputChar = input.charAt(0);
                    if (inputChar != target) {
                        tv.setBackgroundResource(R.drawable.code_view_error);
                        if (callback != null) {
                            callback.error(word);
                        }
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setData(getWord(WordView.this));
                            }
                        }, 500);
                    } else {
                        tv.setSelected(true);
                        tv.setBackgroundResource(R.drawable.code_view_defalut);
                        currentPosition++;
                        // With a null callback the position is not reset here. It stays at
                        // word.length(), and the next onInput takes the else branch below, which
                        // resets it to 0.
                        if (currentPosition >= word.length() && callback != null) {
                            currentPosition = 0;
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCallback(WordView.this).onWordFinished(getWord(WordView.this));
                                }
                            }, 500);
                        }
                    }
                }
            } else {
                // Reached when input arrives after the word is already complete; it finishes at
                // once, without the 500 ms delay.
                currentPosition = 0;
                if (callback != null) {
                    callback.onWordFinished(word);
                }
            }
    }

    public String getAbbr() {
        return word;
    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    /**
     * Valid only while currentPosition is below word.length(); charAt throws otherwise.
     */
    public String getCurrentWordChar(){
        return String.valueOf(word.charAt(currentPosition));
    }

    public int getHintTime(){
        return hintTime;
    }

    public void setData(String word) {
        if (!TextUtils.isEmpty(word)) {
            // For example, "CAT" gives 3, so the timer below runs 3000 ms with 1000 ms ticks.
            hintTime = 1 * word.length();
        }
        this.word = word;
        currentPosition = 0;
        if (callback != null) {
            callback.onReset();
        }
        // Old boxes are removed before new ones are added so child indexes match character
        // positions.
        removeAllViews();
        int size = DisplayUtils.dpToPx(36f);
        LayoutParams params = new LayoutParams(size, size);
        // Margins and padding here are raw pixels, while the 36 dp box size is converted.
        params.setMargins(16, 16, 16, 16);
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            textView.setSelected(false);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(String.valueOf(c));
            textView.setTypeface(null, Typeface.BOLD);
            textView.setBackgroundResource(R.drawable.code_view_defalut);
            textView.setPadding(16, 16, 16, 16);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            addView(textView);
        }
        // Cancelling the old timer keeps a previous round's onFinish from blanking the new boxes
        // or calling start.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(hintTime * 1000, 1000) {

            @Override
            public void onTick(long l) {
                if (callback != null) {
                    // Integer division drops the remainder, so 2999 ms left is reported as 2.
                    callback.onTick(l / 1000);
                }
            }

            @Override
            public void onFinish() {
                for (int i = 0; i < WordView.this.word.length(); i++) {
                    ((TextView)WordView.this.getChildAt(i)).setText(null);
                }
                if (callback != null) {
                    callback.start();
                }
            }

        };
        timer.start();
    }

    public void setOnCodeViewCallback(OnCodeViewCallback callback) {
        this.callback = callback;
    }

    public interface OnCodeViewCallback {

        void onTick(long seconds);

        /**重置*/
        void onReset();

        void onWordFinished(@NonNull String word);

        void error(@NonNull String word);

        void start();

    }

}
