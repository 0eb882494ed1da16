/*
 * Collects a feedback text and a contact from the user and posts them as a
 * PostUserComplaintRequest. The constructor stores the title, type code, app name, icon URL and
 * mode both in fields and in the argument bundle, and onCreate reads them back, so initViews and
 * initTexts see the same values after the framework rebuilds the fragment. Tapping either field
 * opens a bottom dialog through showInputDialog, and the dialog's callback checks the entry before
 * copying it into the field. The agree button calls submitFeedback, and onResponse passes the
 * contact to the host FeedbackActivity so it can show the success page.
 */
package app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorlanor.dove.api.request.PostUserComplaintRequest;
import com.lorlanor.dove.api.request.PostUserComplaintResponse;
import app.util.AppGlobals;
import app.util.DisplayUtils;
import com.bumptech.glide.Glide;
import app.util.SystemUtils;
import app.util.SimpleClickListener;
import app.util.StringUtils;
import app.util.TextBinder;

import com.lorlanor.dove.act.FeedbackActivity;
import app.base.BaseFragment;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.BaseBottomDialog;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackInputFragment extends BaseFragment {
    public String titleText;
    public String iconUrl;
    public String appName;
    public String defaultTypeCode;
    /**
     * Chooses between two configured words in every formatted title and hint here:
     * getFeedbackInputFragment_ts when true and getFeedbackInputFragment_fk when false.
     */
    public boolean useTicketMode = false;

    public AppCompatEditText contentEdit = null;
    public BaseBottomDialog inputDialog = null;
    public TextView contactsView;
    public String firstArgument;
    public String secondArgument;

    public TextView inputView;
    public TextView numberView;
    /**
     * Only used in the counter text below; nothing here limits how long the field's text can be.
     */
    public int maxLength = 100;

    public FeedbackInputFragment(String titleText, String defaultTypeCode, String appName, String iconUrl, boolean useTicketMode) {
        this.titleText = titleText;
        this.defaultTypeCode = defaultTypeCode;
        this.useTicketMode = useTicketMode;
        this.appName = appName;
        this.iconUrl = iconUrl;
        // Kept in the arguments too, which the framework hands to the fragment it rebuilds.
        Bundle args = new Bundle();
        args.putString("titleText", titleText);
        args.putString("defaultTypeCode", defaultTypeCode);
        args.putString("appName", appName);
        args.putString("iconUrl", iconUrl);
        args.putBoolean("useTicketMode", useTicketMode);
        setArguments(args);
    }

    /**
     * Without arguments every field stays null or false, so the logo falls back to the launcher
     * icon and the title is set to null.
     */
    public FeedbackInputFragment() {

    }

    @Override
    public void initViews() {
        TextView titleTextView = findView(R.id.tv_title_bar_tip);
        titleTextView.setText(titleText);

        ImageView ivLogo = findView(R.id.ic_logo);
        TextBinder.setCornerRadius(ivLogo, DisplayUtils.dpToPx(10f));
        // Glide is given either the drawable id or the URL string, so a null or empty iconUrl
        // shows the launcher icon.
        Glide.with(ivLogo).load(TextUtils.isEmpty(iconUrl) ? R.mipmap.ic_launcher : iconUrl).into(ivLogo);

        inputView = findView(R.id.et_input);
        inputView.requestFocus();
        // The watcher is added before numberView is looked up, hence the null check in
        // onTextChanged. After that, each change shows the length over maxLength, so 12 characters
        // give 12/100.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (numberView != null) {
                    if (s == null) {
                        numberView.setText("0/" + maxLength);
                    } else {
                        numberView.setText(s.length() + "/" + maxLength);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        numberView = findView(R.id.tv_num);
        numberView.setText("0/" + maxLength);

        // The field is edited through a dialog rather than in place. Type "0" leaves the dialog's
        // input type as its layout sets it. An empty result keeps the old text and shows the hint
        // as a toast.
        inputView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                String content = FeedbackInputFragment.this.inputView.getText().toString();
                String titleFormat = AppGlobals.getConfig().getFeedbackInputFragment_input_content_title();
                String hintFormat = AppGlobals.getConfig().getFeedbackInputFragment_input_content_hint();
                String tsStr = AppGlobals.getConfig().getFeedbackInputFragment_ts();
                String fkStr = AppGlobals.getConfig().getFeedbackInputFragment_fk();
                // Title and hint pick the same word, ts in ticket mode and fk otherwise. The two
                // ternaries are written in opposite order but agree.
                String title = String.format(titleFormat, useTicketMode ? tsStr : fkStr);
                String hint = String.format(hintFormat, !useTicketMode ? fkStr : tsStr);
                showInputDialog(title, hint, content, "0", input -> {
                    if (!TextUtils.isEmpty(input)) {
                        FeedbackInputFragment.this.inputView.setText(input);
                    } else {
                        String tips = AppGlobals.getConfig().getFeedbackInputFragment_input_content_hint();
                        FeedbackInputFragment.this.showToast(tips);
                    }
                });
            }
        });

        contactsView = findView(R.id.et_input_contacts);
        contactsView.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                String content = FeedbackInputFragment.this.contactsView.getText().toString();
                String title = AppGlobals.getConfig().getFeedbackInputFragment_input_contact_title();
                String hint = AppGlobals.getConfig().getFeedbackInputFragment_input_contact_hint();
                // Type "3" sets the e-mail input type. Only input that passes
                // StringUtils.isValidContact replaces the field; otherwise the old value stays and
                // the contact hint is shown as a toast.
                showInputDialog(title, hint, content, "3", input -> {
                    if (StringUtils.isValidContact(input)) {
                        FeedbackInputFragment.this.contactsView.setText(input);
                    } else {
                        String tips = AppGlobals.getConfig().getFeedbackInputFragment_input_contact_hint();
                        FeedbackInputFragment.this.showToast(tips);
                    }
                });
            }
        });
        findView(R.id.btn_agree).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The code sent depends on iconUrl, not on the mode. With no icon the code given
                // to the constructor is used, and with an icon the fixed code CATEGORY_002_01 is
                // used.
                if (TextUtils.isEmpty(FeedbackInputFragment.this.iconUrl)) {
                    submitFeedback(defaultTypeCode);
                } else {
                    submitFeedback("CATEGORY_002_01");
                }
            }
        });
    }

    /**
     * Both fields are read again at submit time and sent as they stand, empty ones included. The
     * reply arrives in onResponse.
     */
    public final void submitFeedback(String typeCode) {
        TextView inputView = findView(R.id.et_input);
        TextView contactsView = findView(R.id.et_input_contacts);
        String content = inputView.getText().toString();
        String contacts = contactsView.getText().toString();
        inputView.clearFocus();
        contactsView.clearFocus();
        // typeDicCode carries the chosen code, complaintDesc the feedback text and concatInfo the
        // contact. Each may be an empty string.
        HashMap<String, Object> args = new HashMap<>();
        args.put("typeDicCode", typeCode);
        args.put("complaintDesc", content);
        args.put("concatInfo", contacts);
        PostUserComplaintRequest request = new PostUserComplaintRequest(args);
        sendRequest(request, PostUserComplaintResponse.class);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Replies of other types are ignored, and nothing is shown while the host activity is
        // finishing. The contact is read from the view when the reply arrives. The host is cast to
        // FeedbackActivity, so the fragment must sit in that activity or the cast throws.
        if (response instanceof PostUserComplaintResponse) {
            if (isActivityFinishing()) {
                return;
            }
            String contact = ((TextView) findView(R.id.et_input_contacts)).getText().toString();
            FeedbackActivity activity = (FeedbackActivity) getActivity();
            activity.showSuccessFragment(contact);
        }
    }

    /**
     * The string array order is title, hint, prefilled content, input type, and initContent reads it
     * by index. inputType must parse as an int or Integer.parseInt throws. contentEdit and
     * inputDialog are only set while the dialog is open.
     */
    public final void showInputDialog(String title, String inputHint, String content, String inputType, BaseBottomDialog.InputCallback callback) {
        // The four strings come back to initContent in this order. contentEdit and inputDialog
        // point at whichever dialog was opened last, so opening a second one replaces them.
        inputDialog = new BaseBottomDialog(context, new String[]{title, inputHint, content, inputType}) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_input;
            }

            @Override
            public void initContent(View view, String[] strings) {
                TextView buttonSubmit = view.findViewById(R.id.btn_submit);
                TextView buttonCancel = view.findViewById(R.id.btn_cancel);
                buttonSubmit.setText(AppGlobals.getConfig().getBaseBottomDialog_btn_submit());
                buttonCancel.setText(AppGlobals.getConfig().getBaseBottomDialog_btn_cancel());

                ((TextView) view.findViewById(R.id.tv_title)).setText(strings[0]);
                contentEdit = view.findViewById(R.id.et_content);
                contentEdit.setHint("" + strings[1]);
                contentEdit.requestFocus();
                // 1: number, 2: phone, 3: e-mail; anything else keeps the layout's input type
                int type = Integer.parseInt(strings[3]);
                if (type == 1)
                    contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                else if (type == 2)
                    contentEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                else if (type == 3)
                    contentEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                contentEdit.setMinLines(2);
                String content = strings[2];
                if (!TextUtils.isEmpty(content)) {
                    // Prefilled text puts the cursor at its end, so "abc" sets the selection to 3.
                    contentEdit.setText(content);
                    contentEdit.setSelection(content.length());
                }

                // Cancel closes the dialog without calling the callback, so the fragment's field
                // keeps its text.
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemUtils.hideKeyboard(contentEdit);
                        inputDialog.dismiss();
                    }
                });
                view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit trims the text, writes the trimmed value back and hands it to the
                        // callback, which decides whether to accept it. The dialog closes in
                        // either case.
                        String content = contentEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            content = "";
                        }
                        contentEdit.setText(content);
                        if (callback != null) {
                            callback.onResult(content);
                        }
                        // The keyboard is hidden before dismiss, while contentEdit is still set;
                        // the dismiss listener clears it.
                        SystemUtils.hideKeyboard(contentEdit);
                        inputDialog.dismiss();
                    }
                });
            }

            @Override
            public boolean shouldCancelOnTouchOutside() {
                // An outside touch cancels the dialog, and that still reaches the dismiss listener
                // below.
                return true;
            }

            @Override
            public boolean shouldAdjustSoftInput() {
                return true;
            }
        };
        // Both fields are cleared on every close, by button or by outside touch, so they are null
        // while no dialog is open.
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                contentEdit = null;
                inputDialog = null;
            }
        });
        inputDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them the fields stay null.
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
            titleText = getArguments().getString("titleText");
            defaultTypeCode = getArguments().getString("defaultTypeCode");
            appName = getArguments().getString("appName");
            iconUrl = getArguments().getString("iconUrl");
            useTicketMode = getArguments().getBoolean("useTicketMode");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_input;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initTexts() {
        // Each bean pairs a view id with two strings. The two input fields get an empty second
        // string and their prompt as the third. Each title format takes one %s, filled with ts in
        // ticket mode and fk otherwise.
        List<TextViewBean> updateBeans = new ArrayList<>();
        String complainTip1 = AppGlobals.getConfig().getFeedbackInputFragment_tv_title1();
        String complainTip2 = AppGlobals.getConfig().getFeedbackInputFragment_tv_title2();
        String contentTip = AppGlobals.getConfig().getFeedbackInputFragment_et_input_hint();
        String tsStr = AppGlobals.getConfig().getFeedbackInputFragment_ts();
        String fkStr = AppGlobals.getConfig().getFeedbackInputFragment_fk();

        updateBeans.add(new TextViewBean(R.id.tv_title1, String.format(complainTip1, useTicketMode ? tsStr : fkStr), ""));
        // An empty appName falls back to the name SystemUtils reports for the context.
        updateBeans.add(new TextViewBean(R.id.tv_app, TextUtils.isEmpty(appName) ? SystemUtils.getAppName(context) : appName, ""));
        updateBeans.add(new TextViewBean(R.id.tv_title2, String.format(complainTip2, useTicketMode ? tsStr : fkStr), ""));
        updateBeans.add(new TextViewBean(R.id.tv_title4, AppGlobals.getConfig().getFeedbackInputFragment_tv_title4(), ""));
        updateBeans.add(new TextViewBean(R.id.et_input, "", String.format(contentTip, !useTicketMode ? fkStr : tsStr)));
        updateBeans.add(new TextViewBean(R.id.tv_title3, AppGlobals.getConfig().getFeedbackInputFragment_tv_title3(), ""));
        updateBeans.add(new TextViewBean(R.id.et_input_contacts, "", AppGlobals.getConfig().getFeedbackInputFragment_et_input_contacts_hint()));
        updateBeans.add(new TextViewBean(R.id.btn_agree, AppGlobals.getConfig().getFeedbackInputFragment_btn_agree(), ""));
        TextBinder.bind(this, updateBeans);
    }
}
