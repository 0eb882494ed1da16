/*
 * Shows the text from the OPEN_DATA extra in a dialog built on c.a.a.a each time the activity
 * resumes. The dialog's two buttons either just close or copy the text and close. The activity
 * passes itself to j on the shared MorseGame instance in onCreate and to l in onDestroy. While
 * registered, an OttoEvent of type FINISH reaching showOttoBus closes it.
 */
package com.android.mg.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a;
import com.android.mg.common.AppResources;
import com.android.mg.common.PasswordUtils;
import com.android.mg.common.ScreenUtils;
import com.android.mg.event.OttoEvent;
import c.m.a.h_2;

import com.android.mg.MorseGame;
import com.android.mg.otto.OttoAccessibilityEnum;
import com.android.mg.utils.ToastUtils;

public class EncryptDetailActivity extends AppCompatActivity {

    private void onSureClicked(View v) {
        finish();
    }

    /**
     * The copied text is read from the clicked view's tag, not from the intent.
     */
    private void onCopyClicked(View v) {
        String msg = (String) v.getTag();
        // 复制到剪切板
        PasswordUtils.copy(msg);
        ToastUtils.INSTANCE.show(AppResources.getStrings().getEncryptDetailActivity_dialog_toast_copy());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setup(EncryptDetailActivity.this);

        // 注册事件总线
        MorseGame.getInstance().j(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        MorseGame.getInstance().l(this);
    }

    /**
     * Runs on every resume, so the dialog chain is built and shown again each time the activity
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        String msg = getIntent().getStringExtra("OPEN_DATA");

        // The button labelled "sure" only finishes, while the one labelled "cancel" copies the
        // message and shows a toast before finishing.
        new a(EncryptDetailActivity.this).c()
                .k(msg)
                .l(AppResources.getStrings().getEncryptDetailActivity_dialog_title())
                .h(msg)
                .j(AppResources.getStrings().getEncryptDetailActivity_dialog_sure(), v -> onSureClicked(v))
                .i(AppResources.getStrings().getEncryptDetailActivity_dialog_cancel(), v -> onCopyClicked(v))
                .f(false).e(false).d(new a.e_2() {
            @Override
            public void a() {
                finish();
            }
        }).n();
    }

    @h_2
    public void showOttoBus(OttoEvent event) {
        // Only FINISH is handled; a null type or any other type is ignored.
        OttoAccessibilityEnum type = event.getType();
        if (type != null) {
            switch (type) {
                case FINISH:
                    finish();
                    break;
            }
        }
    }


}
