/*
 * Almost invisible activity that encrypts the clipboard text. 300 ms after each resume it checks
 * PasswordUtils.hasPermission. With permission, it encodes the clipboard text according to the
 * ENCRYPT_MODEL preference, copies the result back to the clipboard, and passes it as an MSG
 * OttoEvent to MorseGame.getInstance(). Without permission, it sends the no-power message instead.
 * Every outcome ends with finish().
 */
package com.android.mg.act;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.mg.common.AppResources;
import com.android.mg.common.MorseCodec;
import com.android.mg.common.PasswordUtils;
import com.android.mg.common.PreferenceUtils;
import com.android.mg.common.TextCipher;
import com.android.mg.event.OttoEvent;

import com.android.mg.MorseGame;
import com.android.mg.config.HawkEnum;
import com.android.mg.otto.OttoAccessibilityEnum;
import com.lorlanor.dove.R;

import k.d_2;

import rx.android.schedulers.AndroidSchedulers;

public class EncryptActivity extends AppCompatActivity {

    /*** 加密成功之后 复制到剪切板  */
    private void finishWithResult(String encryptText) {
        // The encrypted text replaces the clipboard content before the MSG event is sent.
        PasswordUtils.copy(encryptText);

        MorseGame.getInstance().i(new OttoEvent(OttoAccessibilityEnum.MSG, encryptText));

        finish();
    }

    /**
     * Errors are not reported; the activity simply closes.
     */
    private void finishOnError(Throwable t) {
        finish();
    }

    /*** 1. 首先判断是否有权限 ***/
    private void startEncryptIfAllowed() {
        if (PasswordUtils.hasPermission()) {
            encryptInBackground();
        } else {
            MorseGame.getInstance().i(new OttoEvent(OttoAccessibilityEnum.MSG, AppResources.getStrings().getEncryptActivity_no_power()));
            finish();
        }
    }

    public final void encryptInBackground() {
        // The clipboard text is read here, when the chain is built, not inside the worker lambda.
        d_2.e(PasswordUtils.getClipboardText())
                .g(txt -> {
                    // An empty or null clipboard returns null without reading any preference.
                    if (TextUtils.isEmpty(txt)) return null;

                    String encryptMsg = null;
                    // Mode 0, also the default when unset, uses MorseCodec; any other value uses
                    // TextCipher with the stored password, which defaults to "".
                    int model = (int) PreferenceUtils.get(HawkEnum.ENCRYPT_MODEL.getDetail(), 0);

                    if (model == 0) {

                        // Each mode tries its main encoder first and calls its fallback only when
                        // that returns empty.
                        encryptMsg = MorseCodec.getInstance().encode(txt);
                        if (TextUtils.isEmpty(encryptMsg)) {
                            encryptMsg = MorseCodec.getInstance().encodeFallback(txt);
                        }

                    } else {
                        try {
                            String psw = (String) PreferenceUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(), "");

                            encryptMsg = TextCipher.encrypt(txt, psw);
                            if (TextUtils.isEmpty(encryptMsg)) {
                                encryptMsg = TextCipher.encryptFallback(txt, psw);
                            }

                        } catch (Exception e) {
                            // An exception from either cipher call is only printed, leaving
                            // encryptMsg null.
                            e.printStackTrace();
                        }
                    }

                    return encryptMsg;
                })
                .t(k.r.a.d())// 加密数据
                .h(AndroidSchedulers.mainThread())
                .s(this::finishWithResult, this::finishOnError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypt);

        // The window is pinned to the top-left corner and shrunk to 1×1 pixel, so the activity is
        // effectively not visible while it works.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.START | Gravity.TOP); // 左上角对齐

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = 1;//宽高可设置具体大小
        lp.height = 1;

        lp.x = 0; // 新位置 X 坐标
        lp.y = 0; // 新位置 Y 坐标

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume schedules a new run, so coming back to this activity before it finishes
        // starts the encryption again.
        new Handler().postDelayed(() -> startEncryptIfAllowed(), 300);
    }
}
