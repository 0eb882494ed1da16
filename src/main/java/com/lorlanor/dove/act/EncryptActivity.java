/*
 * An invisible one-pixel activity that transforms the clipboard text and posts the result on the
 * shared event bus. Soon after each resume it checks the clipboard. If there is text, a background
 * task works it according to the stored mode. In Morse mode it decodes the text, or encodes it
 * when decoding yields nothing. In the other mode it AES-decrypts with a stored password, or
 * encrypts when decryption yields nothing. The result is copied back to the clipboard and posted,
 * and the activity finishes. Without clipboard text it posts a configured message instead and
 * finishes.
 */
package com.lorlanor.dove.act;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.main.core.event.OttoMessage;
import app.main.core.util.AesUtils;
import app.util.AppGlobals;
import app.util.ClipboardUtils;
import app.util.PrefsUtils;
import app.util.morse.MorseCodec;

import com.google.gson.Gson;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.otto.OttoAccessibilityEnum;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EncryptActivity extends AppCompatActivity {

    /**
     * Runs on the main thread with the transformed text; the text is posted as an MSG message so
     * subscribers can show it before this activity closes.
     */
    private void saveResult(String result) throws Throwable {
        ClipboardUtils.copy(result);
        MorseGame.getEventBus().post(new OttoMessage(
                OttoAccessibilityEnum.MSG,
                result
        ));
        finish();
    }

    /**
     * Any error in the chain, including the one RxJava raises when the map step returns null,
     * closes the activity without posting anything.
     */
    private void onError(Throwable throwable) throws Throwable {
        finish();
    }

    private void checkPowerAndEncrypt() {
        if (ClipboardUtils.hasText()) {
            encryptAsync();
        } else {
           MorseGame.getEventBus().post(new OttoMessage(
                   OttoAccessibilityEnum.MSG,
                   AppGlobals.getConfig().getEncryptActivity_no_power()
           ));
           finish();
        }
    }

    public final void encryptAsync() {
        Observable.just(ClipboardUtils.getText())
                .map(text -> {
                    if (TextUtils.isEmpty(text)) return null;

                    // Mode 0, which is also the default when unset, toggles Morse: text that
                    // decodes is taken as Morse, and anything else is encoded. Other modes use the
                    // password from a Password JSON kept in preferences.
                    if (PrefsUtils.get(HawkEnum.ENCRYPT_MODEL.getDetail(), 0) == 0) {
                        String encrypt = MorseCodec.getInstance().decode(text);
                        if (TextUtils.isEmpty(encrypt))
                            encrypt = MorseCodec.getInstance().encode(text);
                        return encrypt;
                    } else {
                        try {
                            String json = PrefsUtils.get(HawkEnum.ENCRYPT_PSW.getDetail(), "");
                            Gson gson = new Gson();
                            Password psw = gson.fromJson(json, Password.class);
                            String encrypt =  AesUtils.decrypt(text, psw.getPassword());
                            if (!TextUtils.isEmpty(encrypt)) return encrypt;
                            else return AesUtils.encrypt(text, psw.getPassword());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::saveResult, this::onError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypt);

        // Shrink the window to a single pixel in the top-left corner
        Window window = getWindow();
        // Gravity plus the 1×1 size and zero offsets below shrink the window to a single pixel at
        // the top-left corner.
        window.setGravity(Gravity.START | Gravity.TOP);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = 1;
        params.height = 1;
        params.x = 0;
        params.y = 0;

        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clipboard is checked 300 ms after resume rather than at once, and every resume
        // schedules one more check.
        new Handler().postDelayed(() -> {
            checkPowerAndEncrypt();
        }, 300);
    }
}
