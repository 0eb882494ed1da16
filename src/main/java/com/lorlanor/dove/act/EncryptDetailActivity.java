/*
 * Shows the text passed in OPEN_DATA in a dialog that cannot be cancelled, with one button that
 * closes and one that copies the text to the clipboard. Any dismissal of the dialog finishes the
 * activity. The activity is registered on the shared event bus between onCreate and onDestroy, so
 * a FINISH message posted elsewhere also closes it.
 */
package com.lorlanor.dove.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Subscribe;
import app.main.core.event.OttoMessage;
import app.util.AppGlobals;
import app.util.ClipboardUtils;
import app.util.StatusBarStyle;
import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.otto.OttoAccessibilityEnum;
import com.lorlanor.dove.utils.ToastUtils;

public class EncryptDetailActivity extends AppCompatActivity {

    private void closeDialog(View view) {
        finish();
    }

    /**
     * Copies the clicked view's tag as text; the dialog builder is given the same OPEN_DATA string
     * through setTag.
     */
    private void copyAndClose(View view) {
        ClipboardUtils.copy((String)view.getTag());
        ToastUtils.INSTANCE.show(AppGlobals.getConfig().getEncryptDetailActivity_dialog_toast_copy());
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarStyle.enableImmersive(this);
        MorseGame.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MorseGame.getEventBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String stringExtra = getIntent().getStringExtra("OPEN_DATA");

        // Built in onResume, so each resume opens a new dialog; the positive button only closes,
        // while the negative button copies and closes.
        new AlertDialogBuilder(this)
                .builder()
                .setTag(stringExtra)
                .setTitle(AppGlobals.getConfig().getEncryptDetailActivity_dialog_title())
                .setMsg(stringExtra)
                .setPositiveButton(AppGlobals.getConfig().getEncryptDetailActivity_dialog_sure(), this::closeDialog)
                .setNegativeButton(AppGlobals.getConfig().getEncryptDetailActivity_dialog_cancel(), this::copyAndClose)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new AlertDialogBuilder.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        EncryptDetailActivity.this.finish();
                    }
                })
                .show();
    }

    @Subscribe
    public void showOttoBus(OttoMessage ottoMessage) {
        OttoAccessibilityEnum type = ottoMessage.getType();
        // Messages without a type are ignored, and among typed messages only FINISH has an effect.
        if (type == null) return;

        switch(type){
            case FINISH:
                finish();
                break;
        }
    }

}
