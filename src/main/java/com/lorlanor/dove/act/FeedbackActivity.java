package com.lorlanor.dove.act;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.FeedbackInputFragment;
import app.fragment.FeedbackSelectedFragment;
import app.fragment.FeedbackSuccessFragment;
import app.util.AppGlobals;
import app.util.StatusBarStyle;

import com.lorlanor.dove.R;
import com.lorlanor.dove.api.request.GetFeedbackRequest;
import com.lorlanor.dove.api.request.GetFeedbackResponse;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.dot.FeedbackDTO;
import com.lorlanor.dove.net.BaseResponse;

import java.util.List;

/**
 * 反馈/投诉: loads the category tree from /user/getFeedback and walks the user through it, one
 * FeedbackSelectedFragment a level, to the FeedbackInputFragment form and then the
 * FeedbackSuccessFragment. Started with the extra "feedback" true (from a risk notice) it uses the
 * feedback wording, otherwise the complaint (ticket) wording.
 */
public class FeedbackActivity extends TransitionActivity {

    public boolean isTicketMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarStyle.setTransparentStatusBar(this);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void setupTips() {
        isTicketMode = !getIntent().getBooleanExtra("feedback", false);
        setTitleText(isTicketMode ? AppGlobals.getConfig().getFeedbackActivity_top_bar_title_ts()
                : AppGlobals.getConfig().getFeedbackActivity_top_bar_title_fk());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void handleIntent() {
        sendRequest(new GetFeedbackRequest(), GetFeedbackResponse.class);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // A recreated activity keeps the page the framework restored.
        if (response instanceof GetFeedbackResponse && getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            showSelectedFragment("root", ((GetFeedbackResponse) response).getData());
        }
    }

    /**
     * One level of the category tree; "root" is the top level, any other path a level the user
     * chose, which back returns from.
     */
    public void showSelectedFragment(String path, List<FeedbackDTO> items) {
        showPage(new FeedbackSelectedFragment(items, path, isTicketMode), !"root".equals(path));
    }

    /**
     * The form for the chosen category: path names it in the title, typeCode is sent with the
     * text. appName and iconUrl may be null (the installed app's name and icon are shown).
     */
    public void showInputFragment(String path, String typeCode, String appName, String iconUrl) {
        String title = String.format(AppGlobals.getConfig().getFeedbackActivity_compile_format(), path);
        showPage(new FeedbackInputFragment(title, typeCode, appName, iconUrl, isTicketMode), true);
    }

    /**
     * The confirmation replaces the whole flow, so back leaves the activity.
     */
    public void showSuccessFragment(String contact) {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showPage(new FeedbackSuccessFragment(contact, isTicketMode), false);
    }

    public final void showPage(Fragment fragment, boolean addToBackStack) {
        if (isFinishing()) {
            return;
        }
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            replaceFragment(R.id.fragment_container, fragment);
        }
    }
}
