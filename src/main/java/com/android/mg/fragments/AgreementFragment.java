/*
 * Shows an agreement web page and labels taken from the app's text resources, and lets the user
 * accept or leave. loadData loads the page, binds the labels, stores the checkbox and turns links
 * in the checkbox caption into colored, clickable spans that open in HtmlActivity. The agree
 * button's handler reads that stored checkbox, so loadData must have run before the button is
 * pressed. Accepting with the box ticked saves the policy flag and moves on to MainActivity;
 * otherwise a dialog asks the user, and its answer only sets the checkbox.
 */
package com.android.mg.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.common.util.AppResources;
import app.core.common.util.HighlightTextBuilder;
import app.core.common.util.OnSingleClickListener;
import app.core.common.util.PreferenceUtils;
import app.core.common.util.TextBinder;

import com.android.mg.act.HtmlActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.dialog.AgreementDialog;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.RoundedWebView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class AgreementFragment extends TransitionFragment {
    public String firstParam;
    public String secondParam;
    /**
     * Set in loadData and read by the agree button's click handler.
     */
    public CheckBox checkBox;

    public static AgreementFragment newInstance(String first, String second) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putString("param1", first);
        args.putString("param2", second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void bindListeners() {
        findViewById(R.id.btn_agreement).setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Ticked: persists the POLICY flag as true, opens MainActivity with OPEN_TYPE set
                // to the GAME_NAV type, and finishes the host activity so Back does not return
                // here.
                if(checkBox.isChecked()){
                    PreferenceUtils.put(HawkEnum.POLICY.getDetail(),true);
                    Bundle bundle=new Bundle();
                    bundle.putInt("OPEN_TYPE",PagerEnum.GAME_NAV.getType());
                    startActivity(MainActivity.class,bundle);
                    getActivity().finish();
                }else {
                    // Not ticked: the dialog's agree ticks the box and its cancel unticks it, but
                    // neither one proceeds, so the user must press the agree button again.
                    AgreementDialog agreementDialog=AgreementDialog.newInstance(context);
                    agreementDialog.setCallback(new AgreementDialog.AgreementCallback() {

                        @Override
                        public void onAgree() {
                            checkBox.setChecked(true);
                        }


                        @Override
                        public void onCancel() {
                            checkBox.setChecked(false);
                        }
                    });
                    agreementDialog.show();
                }

            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Leaves without saving the policy flag.
                getActivity().finish();
            }
        });

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_agreement;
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
    public void loadData() {
        RoundedWebView webView = (RoundedWebView) findViewById(R.id.r_web_view);
        webView.loadUrl(AppResources.getTexts().getAgreementFragment_link());

        // Each bean pairs a view id with a text from the resources; the whole list goes to
        // TextBinder.bindTexts in one call.
        List<TextViewBean> textViewBeans=new ArrayList<>();
        textViewBeans.add(new TextViewBean(R.id.tv_title,AppResources.getTexts().getAgreementFragment_tv_title(),""));
        textViewBeans.add(new TextViewBean(R.id.check_box, AppResources.getTexts().getLoginWxFragment_check_box(),""));
        textViewBeans.add(new TextViewBean(R.id.btn_cancel,AppResources.getTexts().getAgreementFragment_btn_cancel(),""));
        textViewBeans.add(new TextViewBean(R.id.btn_agreement,AppResources.getTexts().getAgreementFragment_btn_agreement(),""));
        TextBinder.bindTexts(this,textViewBeans);

        checkBox=(CheckBox) findViewById(R.id.check_box);

        TextView agreementView=(TextView) findViewById(R.id.check_box_text);
        agreementView.setText(TextBinder.format(AppResources.getTexts().getLoginWxFragment_check_box_text()));
        // LinkMovementMethod lets link spans in the text respond to taps, and the transparent
        // highlight color hides the tap highlight.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setHighlightColor(Color.TRANSPARENT);

        // Masks off the alpha byte and prints the remaining RGB as six uppercase hex digits, so
        // 0xFF1E88E5 becomes "#1E88E5".
        String HEX6w =String.format("#%06X", 0xFFFFFF & AppResources.getContext().getResources().getColor(R.color.btn_blue));

        // Link clicks open the clicked url in HtmlActivity.
        HighlightTextBuilder.create()
                .setColor(HEX6w)
                .bind(getContext(), agreementView)
                .setLinkCallback(new HighlightTextBuilder.LinkCallback() {
                    @Override
                    public void onLinkClick(String url) {
                        HtmlActivity.launch(context,url);
                    }
                });
    }


    @Override
    public <T extends BaseResponse> void onDataLoaded(T data) {

    }
}
