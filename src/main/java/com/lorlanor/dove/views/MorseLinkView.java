/*
 * Shows a single tappable link line inside a LinearLayout. initView inflates the layout and keeps
 * its TextView, and bindLink sets the text and URL. On a tap, if text-to-speech is enabled in
 * AppSettings, the text is posted as a PLAY_TTS sound event on the game's event bus, and then the
 * URL is opened in HtmlActivity.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.StyleableIds;
import app.settings.AppSettings;
import app.event.SoundEvent;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.otto.OttoSoundEnum;

public class MorseLinkView extends LinearLayout {

    public TextView linkText;

    public MorseLinkView(Context context) {
        this(context, null);
    }

    public MorseLinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorseLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.morseLinkViewAttrs);
        arr.recycle();
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_morse_link, this);
        linkText = (TextView) findViewById(R.id.tv_morse_link);
    }

    public void bindLink(String text, String url) {
        linkText.setText(text);
        // The URL is stored as the view tag and read back from the clicked view, so calling
        // bindLink again replaces both text and target.
        linkText.setTag(url);
        linkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isTtsEnabled()) {
                    // Speech is best effort: any exception while posting is printed, and the link
                    // still opens.
                    try {
                        String ttsText = ((TextView) v).getText().toString();
                        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_TTS, ttsText));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //打开链接
                String url = (String) v.getTag();
                // getContext() is the outer view's context, which HtmlActivity.start receives to
                // launch the page.
                HtmlActivity.start(getContext(), url);
            }
        });
    }
}
