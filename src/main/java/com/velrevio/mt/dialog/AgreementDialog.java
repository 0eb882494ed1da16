/*
 * Shows the policy agreement dialog, and its two buttons record the user's answer under the
 * HawkEnum.POLICY key in preferences before closing. linkAgreementText is meant to be called once
 * the views exist: it turns link spans in the content text into taps that open HtmlActivity.
 */
package com.velrevio.mt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.common.base.utils.AppUtils;
import com.common.base.utils.LinkTextHelper;
import com.common.base.utils.PrefUtils;

import com.velrevio.mt.act.HtmlActivity;
import com.velrevio.mt.base.BaseDialog;
import com.velrevio.mt.constant.HawkEnum;
import com.lorlanor.dove.R;

public class AgreementDialog extends BaseDialog {

    public final Context context;

    /**
     * Delegates with theme 0, then sizes the window and dims what is behind it by 0.35.
     */
    public AgreementDialog(Context context) {
        this(context, 0);
        setDefaultWidth();
        setTransparentFullScreen(0.35f);
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initViews() {
        setDefaultWidth();
        ((TextView) findViewById(R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores true and cancelling stores false, so the key is written
                // whichever button is pressed.
                PrefUtils.put(HawkEnum.POLICY.getDetail(), true);
                dismiss();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtils.put(HawkEnum.POLICY.getDetail(), false);
                dismiss();
            }
        });
    }

    public AgreementDialog linkAgreementText() {
        TextView newText = findViewById(R.id.tv_content);
        // Replaces the scrolling movement method set in initViews so link spans receive taps, and
        // the transparent highlight keeps a tapped link from showing a coloured box.
        newText.setMovementMethod(LinkMovementMethod.getInstance());
        newText.setHighlightColor(Color.TRANSPARENT);
        // Masking with 0xFFFFFF drops the alpha byte, so a colour of 0xFF1E88E5 becomes "#1E88E5"
        // for the link helper.
        String hexColor = String.format("#%06X", (0xFFFFFF & AppUtils.getContext().getResources().getColor(R.color.btn_blue)));
        LinkTextHelper.getInstance().setLinkColor(hexColor).attach(getContext(), newText).setOnLinkClickListener(new LinkTextHelper.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                HtmlActivity.launch(getContext(), url);
            }
        });
        // Returns the dialog so the call can be chained with show().
        return this;
    }

}
