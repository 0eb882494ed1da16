/*
 * Base for dialogs pinned to the bottom of the screen at full width. The constructor inflates the
 * subclass's layout from getLayoutId, sets it as content and passes it, with the constructor's
 * extra strings, to initContent. onStart then sizes and positions the window and applies the
 * subclass's choices for outside-touch cancelling and soft input. When registered as a lifecycle
 * observer, it dismisses itself on ON_PAUSE.
 */
package com.lorlanor.dove.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorlanor.dove.R;

public abstract class BaseBottomDialog extends Dialog implements LifecycleObserver {
    public Object tag;
    public View contentView;
    public String[] contentArgs = null;

    public BaseBottomDialog(@NonNull Context context, String... initArgs) {
        // Defaults the theme to the Theme_Light_Dialog style.
        this(context, R.style.Theme_Light_Dialog, initArgs);
    }

    public Object getTag() {
        return tag;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        View decor = window.getDecorView();
        // Clearing the decor padding lets content with MATCH_PARENT width reach the screen edges.
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        if (shouldAdjustSoftInput()) {
            // Asks for the soft keyboard to be shown when the window appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public BaseBottomDialog(@NonNull Context context, int themeResId, String... initArgs) {
        super(context, themeResId);
        contentArgs = initArgs;
        // getLayoutId and initContent are called from this constructor, so they run before any
        // subclass field initializers or constructor body and cannot rely on subclass fields.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        initContent(contentView, contentArgs);
    }

    public abstract boolean shouldCancelOnTouchOutside();

    public abstract boolean shouldAdjustSoftInput();

    public abstract void initContent(View contentView, String[] extArgs);

    @LayoutRes
    abstract public int getLayoutId();

    public interface InputCallback {
        void onResult(String text);
    }
}
