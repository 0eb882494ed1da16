/*
 * Wraps a plain Dialog inflated from a fixed layout. builder() must run before any setter, since
 * each setter looks up its view on the dialog builder() made. Buttons dismiss the dialog before
 * their listener runs, and show() copies the tag onto both buttons only then, so setTag can come
 * at any point before showing. bindContext throws the old dialog away along with everything set on
 * it.
 */
package widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lorlanor.dove.R;

/**
 * 居中提示框：标题、内容和至多两个按钮。builder() 之后链式设置，show() 显示
 */
public class AlertDialogBuilder {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public Context context;
    public Dialog dialog;
    public Object tag;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog; every setter below acts on it.
     */
    public AlertDialogBuilder builder() {
        dialog = new Dialog(context);
        // Must precede setContentView, since window features are fixed once the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_builder);
        return this;
    }

    /**
     * Rebuilds the dialog on another context, e.g. the page that is showing when a callback runs.
     */
    public AlertDialogBuilder bindContext(Context context) {
        this.context = context;
        // A fresh dialog replaces the old one, so the title, message, buttons and listeners must
        // be set again; tag survives because it is a field of this builder.
        return builder();
    }

    public AlertDialogBuilder setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.tv_alert_title)).setText(title);
        return this;
    }

    public AlertDialogBuilder setTitleColor(@ColorRes int color) {
        ((TextView) dialog.findViewById(R.id.tv_alert_title)).setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public AlertDialogBuilder setMsg(String msg) {
        ((TextView) dialog.findViewById(R.id.tv_alert_msg)).setText(msg);
        return this;
    }

    /**
     * The tag is set on both buttons, so a click listener can read it from the clicked view.
     */
    public AlertDialogBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        // Both buttons go through setButton and differ only in the view id.
        return setButton(R.id.btn_alert_pos, text, listener);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.btn_alert_neg, text, listener);
    }

    /**
     * A button closes the dialog, then runs its listener, if any.
     */
    public AlertDialogBuilder setButton(int id, String text, View.OnClickListener listener) {
        // id must name a Button in the inflated layout; otherwise findViewById returns null and
        // setText throws.
        Button button = dialog.findViewById(id);
        button.setText(text);
        // A button becomes visible only once a setter configures it; one that is never set keeps
        // the layout's visibility.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // dismiss() fires the OnDismissListener, if any, before the click listener, and never
            // the cancel listener.
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        // On the platform Dialog, setCanceledOnTouchOutside(true) makes the dialog cancelable
        // again, so calling it after setCancelable(false) undoes this.
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialogBuilder setOnDismissListener(OnDismissListener listener) {
        // Runs after every close, whether by a button, the back key, an outside touch or
        // dismiss(); a later call replaces it.
        dialog.setOnDismissListener(d -> listener.onDismiss());
        return this;
    }

    /**
     * Runs when the dialog is cancelled (back key or outside touch), not when a button closes it.
     */
    public AlertDialogBuilder setOnCancelListener(OnCancelListener listener) {
        dialog.setOnCancelListener(d -> listener.onCancel());
        return this;
    }

    public void show() {
        // The tag is applied here, so the last setTag before show() wins and even a button that
        // was never configured carries it.
        dialog.findViewById(R.id.btn_alert_pos).setTag(tag);
        dialog.findViewById(R.id.btn_alert_neg).setTag(tag);
        dialog.show();
    }
}
