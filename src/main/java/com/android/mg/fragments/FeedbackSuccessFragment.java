package com.android.mg.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.mg.utils.AppResources;
import com.android.mg.utils.GroupUtils;
import com.android.mg.utils.HighlightTextBuilder;
import com.android.mg.utils.KeyboardUtils;
import com.android.mg.utils.OnSingleClickListener;
import com.android.mg.utils.TextBinder;

import com.android.mg.base.TransitionFragment;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.StatusAnimationView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Final screen of the feedback flow: a status animation, a description naming the app and the
 * contact, and a link that opens the group.
 */
public class FeedbackSuccessFragment extends TransitionFragment {
    public boolean isTicketMode = false;
    public StatusAnimationView statusView;
    public String contactInfo;
    public boolean isSuccessState;
    public String firstArgument;

    public FeedbackSuccessFragment(String contact, boolean isTicketMode) {
        this.contactInfo = contact;
        this.isTicketMode = isTicketMode;
    }

    public FeedbackSuccessFragment() {

    }

    @Override
    public void bindListeners() {
        findViewById2(R.id.btn_agree).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Closes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });

        statusView = (StatusAnimationView) findViewById2(R.id.status_ani);
        statusView.setSuccessColor(ContextCompat.getColor(getContext(), R.color.green));
        statusView.startAnimation(1000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            isSuccessState = getArguments().getBoolean("param2");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_feedback_success;
    }

    @Override
    public <T extends BaseResponse> void onDataResponse(T response) {

    }

    @Override
    public void setupViews() {

    }

    /**
     * bindListeners may not have run, so the view can still be null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusView != null) {
            statusView.stopAnimation();
        }
    }

    @Override
    public void loadData() {
        List<TextViewBean> updateBeans = new ArrayList<>();
        String tips = AppResources.getStrings().getFeedbackSuccessFragment_tv_title_bar_tip();
        String tsStr = AppResources.getStrings().getFeedbackInputFragment_ts();
        String fkStr = AppResources.getStrings().getFeedbackInputFragment_fk();
        updateBeans.add(new TextViewBean(R.id.tv_title_bar_tip, String.format(tips, !isTicketMode ? fkStr : tsStr), ""));
        // An empty contact is replaced by a fixed tip in the description.
        String pgDesc = String.format(AppResources.getStrings().getFeedbackSuccessFragment_pg_desc(), KeyboardUtils.getAppName(context),
                TextUtils.isEmpty(contactInfo) ? AppResources.getStrings().getFeedbackSuccessFragment_contact_empty_tip() : contactInfo);
        updateBeans.add(new TextViewBean(R.id.pg_desc, pgDesc, ""));
        updateBeans.add(new TextViewBean(R.id.btn_agree, AppResources.getStrings().getFeedbackSuccessFragment_btn_agree(), ""));
        TextBinder.bindTexts(this, updateBeans);

        TextView updateDescView = (TextView) findViewById2(R.id.pg_desc);
        // LinkMovementMethod lets the link spans receive clicks. The transparent highlight removes
        // the pressed-link background.
        updateDescView.setMovementMethod(LinkMovementMethod.getInstance());
        updateDescView.setHighlightColor(Color.TRANSPARENT);
        // The mask drops the alpha byte and %06X pads to six digits, e.g. 0xFF0000FF becomes
        // "#0000FF".
        String color = String.format("#%06X", 0xFFFFFF & AppResources.getContext().getResources().getColor(R.color.btn_blue));
        HighlightTextBuilder.create().withColor(color).into(getContext(), updateDescView).setOnLinkClickListener(new HighlightTextBuilder.OnLinkClickListener() {
            @Override
            public void onLinkClick(String link) {
                // Every link in the description opens the group, whatever its value.
                GroupUtils.openGroup();
            }
        });
    }
}
