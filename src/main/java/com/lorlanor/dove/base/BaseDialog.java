/*
 * Base for the app's dialogs: the constructor sizes the window and inflates the subclass layout,
 * after which setContentView runs the initView and initData hooks. applyWidthMargin and
 * applyFullScreen adjust the window attributes for a centred card or a dimmed full-screen sheet.
 * Once added as a lifecycle observer, it dismisses itself when the owner pauses. Its handler lets
 * code post toast, dismiss and cancelable changes to the thread that built it.
 */
package com.lorlanor.dove.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.DisplayUtils;

import com.lorlanor.dove.utils.ToastUtils;

/**
 * If getLayoutId is non-zero, the constructor applies the default width and sets the layout, which
 * calls initView then initData. These run before subclass field initializers, so they must
 * not rely on subclass fields.
 */
public abstract class BaseDialog extends Dialog implements DefaultLifecycleObserver {

    public final Context context;
    public final String simpleName = getClass().getSimpleName();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        int layoutId = getLayoutId();
        // A zero id skips both sizing and inflation, leaving the subclass to call a setContentView
        // overload itself.
        if (layoutId != 0) {
            applyDefaultMargin();
            setContentView(layoutId);
        }

    }

    /**
     * The margin is subtracted once from the screen width, not per side: 1080px wide with a 96px
     * margin gives a 984px centred window of wrapped height on a transparent background.
     */
    public void applyWidthMargin(int margin) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        lp.width = m.getDefaultDisplay().getWidth() - margin;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
        initData();
    }

    /**
     * The View overloads call only initView, never initData.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }

    public void applyDefaultMargin() {
        // 32dp is converted to pixels by DisplayUtils.dpToPx and used as the total width margin.
        applyWidthMargin(DisplayUtils.dpToPx(32.0F));
    }

    /**
     * alpha between 0 and 1 becomes the black background's alpha byte, e.g. 0.5 gives (int)127.5 =
     * 127; keep it in that range. The return value is lp.width, the MATCH_PARENT constant -1, not
     * a pixel width.
     */
    public int applyFullScreen(float alpha) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (alpha * 255.0F), 0, 0, 0)));
        lp.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //适配刘海屏
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Lets the window draw behind the system bars and lays its content out under the status
        // bar.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return lp.width;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);


    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    /**
     * Once added as an observer to a lifecycle, the dialog closes whenever its owner pauses.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        dismiss();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * The no-argument Handler runs messages on the looper of the thread that built the dialog.
     * what 0 shows obj as a toast and dismisses, 1 applies a Boolean obj to both cancel flags, and
     * 2 only shows the toast. Other codes are ignored, and a wrong obj type throws
     * ClassCastException.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    String text = (String) msg.obj;
                    ToastUtils.INSTANCE.show(text);
                    dismiss();
                    break;
                }
                case 1: {
                    boolean cancelable = (Boolean) msg.obj;
                    setCancelable(cancelable);
                    setCanceledOnTouchOutside(cancelable);
                    break;
                }
                case 2: {
                    String text = (String) msg.obj;
                    ToastUtils.INSTANCE.show(text);
                    break;
                }
            }
        }
    };
}
