/*
 * Shows the About screen, whose text carries links that open in HtmlActivity. The email button
 * builds an email intent, and its subject ends with the app's version name. All setup happens in
 * onInitListener, because onInitView is empty.
 */
package com.velrevio.mt.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.util.AppGlobals;
import app.util.EmailUtils;
import app.util.HighlightBuilder;
import app.util.SystemUtils;

import com.lorlanor.dove.act.HtmlActivity;
import com.velrevio.mt.base.TransitionFragment;
import com.lorlanor.dove.views.FunctionButton;
import com.lorlanor.dove.R;

public class AboutUsFragment extends TransitionFragment {

    public String firstParam;
    public String secondParam;
    public FunctionButton emailButton;

    /**
     * The two params travel in the fragment arguments so they survive recreation; onCreate reads
     * them back into fields, and the shown code reads them nowhere else.
     */
    public static AboutUsFragment newInstance(String param1, String param2) {
        AboutUsFragment fragment = new AboutUsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onInitView() {

    }

    @Override
    public void onInitListener() {
        setupAboutText();
        // The button's title text is used as the email recipient.
        emailButton = (FunctionButton) findView(R.id.fb_email);
        findView(R.id.fb_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The subject is the localized subject string with the version name appended
                    // directly. When no app can handle the intent, startActivity throws, which is
                    // caught and shown as an error toast.
                    Intent email = EmailUtils.createIntent(emailButton.getTitle(),
                            AppGlobals.getStringRes(R.string.about_fragment_email_subject) + SystemUtils.getVersionName(),
                            AppGlobals.getStringRes(R.string.about_fragment_email_content));
                    startActivity(email);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastError(AppGlobals.getStringRes(R.string.about_fragment_no_email_app));
                }
                // The click is reported whether or not an email app opened.
                AppGlobals.reportClick("about - contact email");
            }
        });
    }

    public final void setupAboutText() {
        TextView aboutText = (TextView) findView(R.id.tv_about_us);
        aboutText.setMovementMethod(LinkMovementMethod.getInstance());
        aboutText.setHighlightColor(Color.TRANSPARENT);
        // Attaches link handling to the about text so tapped URLs open inside HtmlActivity.
        HighlightBuilder.create().into(context, aboutText).setLinkCallback(new HighlightBuilder.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                HtmlActivity.start(context, url);
            }
        });
    }
}
