/*
 * Shows the agreement screen: the agreement page loads in a web view, the labels come from the app
 * config, and a checkbox sits next to a linked notice. Tapping agree with the box checked saves
 * the policy flag, starts analytics, opens the main activity on the game navigation page and
 * finishes the host activity. With the box unchecked, agree opens a dialog instead, and that
 * dialog only sets or clears the checkbox. Cancel finishes the host activity without saving
 * anything. The checkbox reference is set in initTexts and read by the click handlers that
 * initViews installs.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.base.BaseFragment;
import app.dialog.AgreementDialog;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.HighlightBuilder;
import app.util.TextBinder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.RoundedWebView;

import java.util.ArrayList;
import java.util.List;

public class AgreementFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the fragment arguments in onCreate; each stays null when the arguments are
     * missing or lack that key.
     */
    public String firstArg;
    public String secondArg;

    /**
     * Assigned in initTexts and read by the agree handler through getAgreeCheckBox, so initTexts
     * must have run before the agree button can be tapped.
     */
    public CheckBox agreeCheckBox;

    public AgreementFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agreement;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T result) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initTexts() {
        RoundedWebView webView = findView(R.id.r_web_view);
        // 加载协议网页
        webView.loadUrl(AppGlobals.getConfig().getAgreementFragment_link());

        List<TextViewBean> textList = new ArrayList<>();
        textList.add(new TextViewBean(R.id.tv_title, AppGlobals.getConfig().getAgreementFragment_tv_title(), ""));
        // The checkbox label reuses the login screen's checkbox text key rather than an
        // agreement-specific one.
        textList.add(new TextViewBean(R.id.check_box, AppGlobals.getConfig().getLoginWxFragment_check_box(), ""));
        textList.add(new TextViewBean(R.id.btn_cancel, AppGlobals.getConfig().getAgreementFragment_btn_cancel(), ""));
        textList.add(new TextViewBean(R.id.btn_agreement, AppGlobals.getConfig().getAgreementFragment_btn_agreement(), ""));
        TextBinder.bind(this, textList);

        agreeCheckBox = findView(R.id.check_box);

        // 设置点选协议文字
        TextView protocolNotifyTextView = findView(R.id.check_box_text);
        // The notice string goes through TextBinder.bind before display, and its links are later
        // coloured and wired by HighlightBuilder.
        protocolNotifyTextView.setText(TextBinder.bind(AppGlobals.getConfig().getLoginWxFragment_check_box_text()));
        // Without LinkMovementMethod the link spans would draw but ignore taps.
        protocolNotifyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so a tapped link leaves no coloured box
        // behind.
        protocolNotifyTextView.setHighlightColor(0);

        // 设置TextView里面的HTML Link Color
        int linkColor = AppGlobals.getContext().getResources().getColor(R.color.btn_blue);
        // The mask drops the alpha byte and %06X pads to six uppercase hex digits, so 0xFF1E88E5
        // becomes "#1E88E5" and 0xFF0000FF becomes "#0000FF" rather than "#FF".
        String hexColor = String.format("#%06X", (0xFFFFFF & linkColor));

        HighlightBuilder.create()
                .color(hexColor)
                .into(getContext(), protocolNotifyTextView)
                .setLinkCallback(new HighlightBuilder.LinkCallback() {
                    @Override
                    public void onLinkClick(String url) {
                        // Each link tap opens its URL in HtmlActivity, started from the fragment's
                        // stored context.
                        HtmlActivity.start(getLinkContext(AgreementFragment.this), url);
                    }
                });
    }

    @Override
    public void initViews() {
        findView(R.id.btn_agreement).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only a checked box moves on; otherwise the dialog below asks the user to accept
                // first.
                if (getAgreeCheckBox(AgreementFragment.this).isChecked()) {
                    // 同意协议，保存该项并跳转到主界面
                    PrefsUtils.put(HawkEnum.POLICY.getDetail(), true);
                    MorseGame.getInstance().initAnalytics();
                    Bundle data = new Bundle();
                    data.putInt("OPEN_TYPE", PagerEnum.GAME_NAV.getType());
                    // OPEN_TYPE selects the game navigation page inside MainActivity.
                    AgreementFragment.this.startActivity(MainActivity.class, data);
                    // Finishing the host activity removes the agreement screen from the back
                    // stack.
                    AgreementFragment.this.getActivity().finish();
                } else {
                    // 阅读协议
                    AgreementDialog dialog = AgreementDialog.create(getCheckDialogContext(AgreementFragment.this));
                    dialog.setListener(new AgreementDialog.AgreementListener() {
                        @Override
                        public void onConfirm() {
                            // 用户选择同意
                            getAgreeCheckBox(AgreementFragment.this).setChecked(true);
                        }

                        @Override
                        public void onCancel() {
                            // 用户选择取消
                            getAgreeCheckBox(AgreementFragment.this).setChecked(false);
                        }
                    });
                    dialog.show();
                }
            }
        });
        findView(R.id.btn_cancel).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Declining closes the host activity and leaves the policy flag unset.
                AgreementFragment.this.getActivity().finish();
            }
        });
    }

    /**
     * These static accessors give the anonymous listeners the fragment's checkbox and context.
     */
    public static CheckBox getAgreeCheckBox(AgreementFragment fragment) {
        return fragment.agreeCheckBox;
    }

    public static Context getCheckDialogContext(AgreementFragment fragment) {
        return fragment.context;
    }

    public static Context getLinkContext(AgreementFragment fragment) {
        return fragment.context;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AgreementFragment.
     */
    public static AgreementFragment newInstance(String param1, String param2) {
        // The two parameters travel in the arguments bundle, so they are still there when the
        // system recreates the fragment, and onCreate reads them back.
        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }
}
