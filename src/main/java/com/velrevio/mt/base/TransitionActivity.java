/*
 * Maps BaseActivity's initViews and bindListeners onto setupViews and setupListeners, and applies
 * the theme status bar style after the base onCreate. toastError logs a message and shows it as a
 * toast on the UI thread.
 */
package com.velrevio.mt.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.util.StatusBarStyle;

import com.lorlanor.dove.utils.ToastUtils;

public abstract class TransitionActivity extends BaseActivity {
    /**
     * Static, so one flag is shared by every instance. The first onResume that sees it set clears
     * it.
     */
    public static boolean needsRefresh;

    @Override
    public void initViews(Context context) {
        setupViews();
    }

    @Override
    public void bindListeners() {
        setupListeners();
    }

    public abstract void setupListeners();

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarStyle.setThemeStatusBar(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAfterInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void toastError(final String tip) {
        Log.i(logTag, "toast-error: " + tip);
        // runOnUiThread lets toastError be called from any thread.
        runOnUiThread(() -> ToastUtils.INSTANCE.show(tip));
    }

    @Override
    public void initData(Bundle extras) {

    }
}
