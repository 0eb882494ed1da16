/*
 * Shows a bottom dialog with a text field and hands the entered text to a callback that the caller
 * supplies. Each showInputDialog call builds a new anonymous BaseBottomDialog, stores the callback
 * as its tag, shows it, and registers it as an observer of the activity's lifecycle. Submit
 * rejects empty input with a toast; otherwise it passes the text to the callback, hides the
 * keyboard and dismisses. Cancel only hides the keyboard and dismisses.
 */
package com.lorlanor.dove.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SystemUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.BaseBottomDialog;

/**
 * @Description: 输入中文的dialog
 */
public class InputChinaDialog {

    /**
     * Provides both the host for each dialog and the lifecycle that the dialog observes.
     */
    public final AppCompatActivity activity;

    public InputChinaDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void showInputDialog(InputCallback callback) {
        BaseBottomDialog dialog = new BaseBottomDialog(activity) {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_input_china;
            }

            @Override
            public boolean shouldCancelOnTouchOutside() {
                return true;
            }

            @Override
            public boolean shouldAdjustSoftInput() {
                return true;
            }


            // Requests focus on the edit field first, then wires the cancel and submit buttons.
            @Override
            public void initContent(View view, String[] args) {
                ((EditText) getContentView().findViewById(R.id.edit_content)).requestFocus();
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemUtils.hideKeyboard(((EditText) getContentView().findViewById(R.id.edit_content)));
                        dismiss();
                    }
                });
                view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editContent = ((EditText) getContentView().findViewById(R.id.edit_content));
                        String content = editContent.getText().toString();
                        // Only zero-length text is rejected. A string of spaces passes and reaches
                        // the callback unchanged, and after the toast the dialog stays open.
                        if(TextUtils.isEmpty(content)){
                            ToastUtils.INSTANCE.show("请输入字符后重试");
                            return;
                        }
                        // The callback is read back from the dialog's tag, not from the captured
                        // parameter. The null check means showInputDialog(null) opens a dialog
                        // whose submit just closes it.
                        InputChinaDialog.InputCallback callbackTag = (InputChinaDialog.InputCallback) getTag();
                        if (callbackTag != null) {
                            callbackTag.onInput(content);
                        }
                        // The callback has already run by this point, before the keyboard is
                        // hidden and the dialog dismissed.
                        SystemUtils.hideKeyboard(editContent);
                        dismiss();


                    }
                });
            }
        };

        dialog.setTag(callback);
        dialog.show();
        // addObserver requires the dialog to be a LifecycleObserver; it is registered after
        // show().
        activity.getLifecycle().addObserver(dialog);


    }


    /**
     * Receives the submitted text, which is never empty because of the check in submit.
     */
    public interface InputCallback {
        void onInput(String input);
    }




}
