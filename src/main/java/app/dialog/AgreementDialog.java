/*
 * Shows a bottom-sheet agreement prompt whose title, confirm label and link-bearing consent text
 * come from the app config. The constructor sets the layout first, then adjusts the window, then
 * fills the content, because initContent looks views up in that layout. Cancel and confirm each
 * report to the optional listener and then close the dialog. Taps on links in the consent text
 * open the linked page in HtmlActivity.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.AppGlobals;
import app.util.HighlightBuilder;
import app.util.SimpleClickListener;
import app.util.TextBinder;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.entity.TextViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet whose whole content is built in the constructor, so callers only attach a listener
 * and show it.
 */
public class AgreementDialog extends BottomSheetDialog {
    /**
     * Kept so the link callback can start HtmlActivity from the context the dialog was created
     * with.
     */
    public final Context context;
    /**
     * May stay null; both buttons check it before calling and close the dialog either way.
     */
    public AgreementListener listener;

    public AgreementDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogAnimationStyle);
    }


    /**
     * setContentView must come before initContent, since initContent resolves views by id from
     * this layout.
     */
    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_agreement);
        setupWindow();
        initContent();
    }


    /**
     * Writes WRAP_CONTENT height, full display width and bottom gravity into the attributes object
     * that getWindow().getAttributes() returns.
     */
    public void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = wm.getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
    }

    /**
     * Fills the title and confirm label through TextBinder, then turns the consent text into
     * tappable links tinted with the app's button color.
     */
    public final void initContent() {

        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.tv_title, AppGlobals.getConfig().getAgreementDialog_tv_title(), ""));
        list.add(new TextViewBean(R.id.btn_sure, AppGlobals.getConfig().getAgreementDialog_btn_sure(), ""));
        // Each bean pairs a view id with its configured text and an empty third argument, and the
        // binder applies the list to views of this dialog.
        TextBinder.bind(this, list);

        //High light
        TextView check_box_text = findViewById(R.id.check_box_text);
        // The consent wording is read from the LoginWxFragment config key, so it matches whatever
        // that key holds.
        check_box_text.setText(TextBinder.bind(AppGlobals.getConfig().getLoginWxFragment_check_box_text()));
        // Without LinkMovementMethod, clickable spans in the TextView would not receive taps.
        check_box_text.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the pressed link from flashing a background color.
        check_box_text.setHighlightColor(Color.TRANSPARENT);

        // 传入字符串格式：#xxxxxx
        int color = AppGlobals.getContext().getResources().getColor(R.color.btn_blue);
        // Masking with 0xFFFFFF drops the alpha byte so exactly six hex digits remain, e.g.
        // 0xFF2196F3 becomes "#2196F3".
        String btnColor = String.format("#%06X", (0xFFFFFF & color));
        HighlightBuilder.create()
                .color(btnColor)
                .into(getContext(), check_box_text)
                .setLinkCallback(link -> HtmlActivity.start(context, link));


        // The listener is told before dismiss runs, so its callback still sees the dialog as
        // showing.
        findViewById(R.id.btn_cancel).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });

        findViewById(R.id.btn_sure).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Confirm follows the same order as cancel: notify if a listener is set, then
                // close.
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }

    public static AgreementDialog create(Context context) {
        return new AgreementDialog(context);
    }

    /**
     * Exactly one of the two methods is called per button tap; dismissing by other means calls
     * neither.
     */
    public interface AgreementListener {
        void onConfirm();

        void onCancel();
    }


    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }
}
