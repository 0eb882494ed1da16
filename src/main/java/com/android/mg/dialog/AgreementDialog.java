/*
 * Bottom sheet that asks the user to accept an agreement. The constructor inflates
 * dialog_agreement first, then sizes the window, then binds texts and listeners; that order
 * matters because initViews looks views up in the inflated layout. Link spans in the checkbox text
 * open HtmlActivity with the clicked URL. The cancel and agree buttons report to an optional
 * AgreementCallback and then dismiss the sheet.
 */
package com.android.mg.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.mg.common.AppResources;
import com.android.mg.common.HighlightTextBuilder;
import com.android.mg.common.OnSingleClickListener;
import com.android.mg.common.TextBinder;

import com.android.mg.act.HtmlActivity;
import com.android.mg.entity.TextViewBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class AgreementDialog extends BottomSheetDialog {

    public interface AgreementCallback {
        void onCancel();

        void onAgree();
    }

    /**
     * Optional; each button click checks it for null, so a dialog without a callback still closes.
     */
    public AgreementCallback callback;
    public final Context context;

    public static AgreementDialog newInstance(Context context) {
        return new AgreementDialog(context);
    }

    /**
     * Uses the BottomSheetDialogAnimationStyle theme.
     */
    public AgreementDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogAnimationStyle);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_agreement);
        initWindow();
        initViews();
    }

    /**
     * Adds the translucent-status flag and fills the window's layout params with wrap-content
     * height, the display's full width and bottom gravity.
     */
    public void initWindow() {
        Window win = this.getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams params = win.getAttributes();
        WindowManager manager2 = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        manager2.getDefaultDisplay().getMetrics(d);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = manager2.getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
    }


    /**
     * Sets the title and confirm texts through TextBinder. It then turns the checkbox text into a
     * clickable spannable whose link spans HighlightTextBuilder colors and routes.
     */
    public final void initViews() {
        List<TextViewBean> data = new ArrayList<>();
        data.add(new TextViewBean(R.id.tv_title, AppResources.getStrings().getAgreementDialog_tv_title(), ""));
        data.add(new TextViewBean(R.id.btn_sure, AppResources.getStrings().getAgreementDialog_btn_sure(), ""));
        TextBinder.bind(this, data);

        final TextView tvProtocal = (TextView) this.findViewById(R.id.check_box_text);
        tvProtocal.setText(TextBinder.toSpannable(AppResources.getStrings().getLoginWxFragment_check_box_text()));
        // LinkMovementMethod lets clicks on the link spans reach their handlers; highlight color 0
        // is transparent, so pressed links show no background.
        tvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocal.setHighlightColor(0);

        // 协议链接的高亮颜色
        int color = AppResources.getContext().getResources().getColor(R.color.btn_blue);
        // Masking with 0xFFFFFF drops the alpha byte so the string has exactly six hex digits,
        // e.g. 0xFF2196F3 becomes "#2196F3".
        String colorStr = String.format("#%06X", (0xFFFFFF & color));

        HighlightTextBuilder.getInstance()
                .withColor(colorStr)
                .into(getContext(), tvProtocal)
                .setClickListener(new HighlightTextBuilder.LinkClickListener() {
                    @Override
                    public void onLinkClick(String url) {
                        HtmlActivity.launch(context, url);
                    }
                });

        findViewById(R.id.btn_cancel).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                // Dismisses whether or not a callback is set.
                dismiss();
            }
        });

        findViewById(R.id.btn_sure).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (callback != null) {
                    callback.onAgree();
                }
                dismiss();
            }
        });

    }

    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }
}
