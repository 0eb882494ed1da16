/*
 * Shows the final page after feedback is sent: a success animation, a title, a description naming
 * the app and the contact, and a button that closes the activity. The contact and mode come from
 * the constructor and are kept in the argument bundle for onCreate to restore. initTexts binds the
 * texts, then styles the description with HighlightBuilder, whose link clicks call
 * GroupOpenChecker.openGroup.
 */
package app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppGlobals;
import app.util.GroupOpenChecker;
import app.util.HighlightBuilder;
import app.util.SystemUtils;
import app.util.SimpleClickListener;
import app.util.TextBinder;

import app.base.BaseFragment;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.StatusAnimationView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackSuccessFragment extends BaseFragment {
    public boolean isTicketMode = false;
    public StatusAnimationView statusView;
    public String contactInfo;
    public boolean isSuccessState;
    public String firstArgument;

    public FeedbackSuccessFragment(String contact, boolean isTicketMode) {
        this.contactInfo = contact;
        this.isTicketMode = isTicketMode;
        // Kept in the arguments too, which the framework hands to the fragment it rebuilds.
        Bundle args = new Bundle();
        args.putString("contactInfo", contact);
        args.putBoolean("isTicketMode", isTicketMode);
        setArguments(args);
    }

    public FeedbackSuccessFragment() {

    }

    @Override
    public void initViews() {
        findView(R.id.btn_agree).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        statusView = findView(R.id.status_ani);
        statusView.setSuccessColor(ContextCompat.getColor(getContext(), R.color.green));
        // The circle animation is given 1000 ms, and onDestroy cancels its animators.
        statusView.playCircle(1000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            isSuccessState = getArguments().getBoolean("param2");
            contactInfo = getArguments().getString("contactInfo");
            isTicketMode = getArguments().getBoolean("isTicketMode");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_success;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public void loadData() {

    }

    /**
     * initViews may not have run, so the view can still be null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusView != null) {
            statusView.cancelAnimators();
        }
    }

    @Override
    public void initTexts() {
        List<TextViewBean> updateBeans = new ArrayList<>();
        String tips = AppGlobals.getConfig().getFeedbackSuccessFragment_tv_title_bar_tip();
        String tsStr = AppGlobals.getConfig().getFeedbackInputFragment_ts();
        String fkStr = AppGlobals.getConfig().getFeedbackInputFragment_fk();
        updateBeans.add(new TextViewBean(R.id.tv_title_bar_tip, String.format(tips, !isTicketMode ? fkStr : tsStr), ""));
        String pgDesc = String.format(AppGlobals.getConfig().getFeedbackSuccessFragment_pg_desc(), SystemUtils.getAppName(context),
                TextUtils.isEmpty(contactInfo) ? AppGlobals.getConfig().getFeedbackSuccessFragment_contact_empty_tip() : contactInfo);
        updateBeans.add(new TextViewBean(R.id.pg_desc, pgDesc, ""));
        updateBeans.add(new TextViewBean(R.id.btn_agree, AppGlobals.getConfig().getFeedbackSuccessFragment_btn_agree(), ""));
        TextBinder.bind(this, updateBeans);

        TextView updateDescView = findView(R.id.pg_desc);
        // LinkMovementMethod lets clickable spans in the text receive taps, and the transparent
        // highlight hides the tint on a pressed link.
        updateDescView.setMovementMethod(LinkMovementMethod.getInstance());
        updateDescView.setHighlightColor(Color.TRANSPARENT);
        // getColor returns an ARGB int. Masking with 0xFFFFFF drops the alpha, and %06X pads to
        // six upper-case hex digits, so 0xFF2196F3 becomes #2196F3.
        String color = String.format("#%06X", 0xFFFFFF & AppGlobals.getContext().getResources().getColor(R.color.btn_blue));
        // This runs after the bind, so the description text is already in the view when
        // HighlightBuilder takes it.
        HighlightBuilder.create().color(color).into(getContext(), updateDescView).setLinkCallback(new HighlightBuilder.LinkCallback() {
            @Override
            public void onLinkClick(String link) {
                GroupOpenChecker.openGroup();
            }
        });
    }
}
