/*
 * Base for dialogs that set up their own content. A non-zero getLayoutId is applied as content in
 * the constructor, and every setContentView overload calls initViews right after, so subclass
 * views are bound as soon as content exists. messageHandler acts on incoming messages by their
 * what value: 1 sets cancelability, 0 shows a toast and dismisses, and 2 only shows a toast. When
 * registered as a lifecycle observer, the dialog dismisses itself on ON_PAUSE.
 */
package com.velrevio.mt.base;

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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.DisplayUtils;

import com.lorlanor.dove.utils.ToastUtils;

public abstract class BaseDialog extends Dialog implements LifecycleObserver {
    public final String logTag = this.getClass().getSimpleName();

    /**
     * Created without an explicit looper, so it is bound to the looper of the thread that builds
     * the dialog. msg.obj must be a Boolean for what 1 and a String for 0 and 2. Other what values
     * are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // One flag controls both back-key cancelling and cancelling on an outside
                    // touch.
                    boolean cancelable = (boolean) msg.obj;
                    BaseDialog.this.setCancelable(cancelable);
                    BaseDialog.this.setCanceledOnTouchOutside(cancelable);
                    break;
                case 0:
                    final String tip = (String) msg.obj;
                    ToastUtils.INSTANCE.show(tip);
                    dismiss();
                    break;
                case 2:
                    final String msgText = (String) msg.obj;
                    ToastUtils.INSTANCE.show(msgText);
                    break;
            }
        }
    };

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // getLayoutId and initViews are called from the constructor, before subclass field
        // initializers have run, so neither may rely on subclass fields. Returning 0 skips both
        // until the subclass calls setContentView itself.
        int id = getLayoutId();
        if (id != 0) {
            this.setContentView(id);
        }
    }

    public void setWidthMargin(int margin) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Context context = getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Width is the display width minus margin, centered, with wrapped height. For example,
        // setDefaultWidth at 3x density gives 48 dp = 144 px, so a 1080 px display yields 936 px.
        lp.width = wm.getDefaultDisplay().getWidth() - margin;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    public void setDefaultWidth() {
        setWidthMargin(DisplayUtils.dpToPx(48f));
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * alpha runs from 0 to 1 and is scaled to a black overlay. For example, 0.5 gives 127.5,
     * truncated to an alpha of 127. The return value is the MATCH_PARENT constant, not a pixel
     * width.
     */
    public int setTransparentFullScreen(float alpha) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Context context = getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (alpha * 255.0F), 0, 0, 0)));
        lp.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and up the short-edges cutout mode lets the dim layer extend into display
            // cutouts.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return lp.width;
    }

    /**
     * Runs only after this dialog is added as an observer to some lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        dismiss();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }
}
