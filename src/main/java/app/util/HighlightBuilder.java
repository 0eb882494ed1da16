/*
 * Restyles the links already in a TextView's text (URLSpans, such as those from parsed HTML) and
 * sends their clicks to a callback. Settings are plain public fields set through chained calls
 * such as color, setLinkCallback and into. The colour and the callback are read when the text is
 * drawn or clicked, not when into runs, so later changes still apply.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 为 TextView 中的 HTML 链接着色，并把点击交给回调
 */
public class HighlightBuilder {

    public interface LinkCallback {
        void onLinkClick(String url);
    }

    /**
     * Plain blue until color is called.
     */
    public int linkColor = Color.BLUE;
    public LinkCallback callback;

    public static HighlightBuilder create() {
        return new HighlightBuilder();
    }

    /**
     * A colour in "#RRGGBB" form.
     */
    public HighlightBuilder color(String color) {
        // parseColor also takes "#AARRGGBB" and some colour names, and throws
        // IllegalArgumentException for anything else.
        linkColor = Color.parseColor(color);
        return this;
    }

    /**
     * Replaces each link of the view's text with a span in the link colour, without underline,
     * whose click goes to the callback (set before or after this call). Without a callback a click
     * does nothing.
     */
    public HighlightBuilder into(Context context, TextView textView) {
        CharSequence text = textView.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Text with no URLSpans is set back unchanged, apart from becoming spannable.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // The old span is removed first so only the new one handles clicks and drawing over
            // the same range.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callback != null) callback.onLinkClick(url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Read at draw time, so a color call after into takes effect on the next
                    // redraw.
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        return this;
    }

    public HighlightBuilder setLinkCallback(LinkCallback callback) {
        this.callback = callback;
        return this;
    }
}
