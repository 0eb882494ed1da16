// Stand-in for the JumpingBeans library (not served): letters of a TextView that hop one after
// another in a loop. Only the members the app calls: with, makeTextJump, build, stopJumping.
package net.frakbot.jumpingbeans;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

public class JumpingBeans {

    private final TextView textView;
    private final ValueAnimator animator;

    private JumpingBeans(TextView textView, int start, int end) {
        this.textView = textView;
        SpannableString text = new SpannableString(textView.getText());
        int count = Math.max(1, end - start);
        HopSpan[] spans = new HopSpan[end - start];
        for (int i = start; i < end; i++) {
            spans[i - start] = new HopSpan();
            text.setSpan(spans[i - start], i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        float hop = textView.getTextSize() / 4;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1300L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            for (int i = 0; i < spans.length; i++) {
                // each letter hops during its own slice of the loop
                float local = t * (count + 1) - i;
                spans[i].shift = local > 0 && local < 1 ? (int) (hop * Math.sin(Math.PI * local)) : 0;
            }
            textView.invalidate();
        });
        animator.start();
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public void stopJumping() {
        animator.cancel();
        textView.setText(textView.getText().toString());
    }

    public static class Builder {
        private final TextView textView;
        private int start;
        private int end;

        Builder(TextView textView) {
            this.textView = textView;
            this.end = textView.getText().length();
        }

        /**
         * There are no range checks here, unlike the library, whose makeTextJump throws
         * IllegalArgumentException. In this stub, an end before start fails later in build on a
         * negative array size, and an end past the text fails in setSpan.
         */
        public Builder makeTextJump(int start, int end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public JumpingBeans build() {
            return new JumpingBeans(textView, start, end);
        }
    }

    static class HopSpan extends SuperscriptSpan {
        int shift;

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.baselineShift -= shift;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.baselineShift -= shift;
        }
    }
}
