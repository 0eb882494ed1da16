/*
 * Shows one custom-layout toast at a time from a shared instance. Each show method cancels every
 * toast still held in the soft-reference list, clears the list, inflates a layout whose text is
 * set through TextBinder.bind, then shows the toast and records it. As a result a new message
 * replaces the one on screen instead of queuing behind it. The variants differ in layout, gravity,
 * offset and duration; the one-argument forms use the global context. Null or empty messages show
 * nothing.
 */
package com.lorlanor.dove.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppGlobals;
import app.util.TextBinder;

import com.lorlanor.dove.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public enum ToastUtils {
    INSTANCE;

    /**
     * Soft references let the garbage collector reclaim old toasts; a cleared entry returns null
     * and is skipped when cancelling.
     */
    public List<SoftReference> list = new ArrayList<>();

    /**
     * Cancels the held toasts but does not clear the list, unlike the show methods, so the entries
     * stay until the next show.
     */
    public void cancelToast(){
        if (list != null){
            for (int i = 0; i < list.size(); i++) {
                Toast toast = (Toast) list.get(i).get();
                if (toast != null) {
                    try {
                        // Exceptions from cancel are printed and ignored, so one failing toast
                        // does not stop the remaining cancels.
                        toast.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * 1 显示消息
     * @param message 文字
     */
    public void show(String message){
        show(AppGlobals.getContext(),message);

    }
    public void showBottom(String message){
        showBottom(AppGlobals.getContext(),message);
    }

    public void showRes(Context mContext, int stringId) {
        // The resource is resolved through the given context; a resource that resolves to an empty
        // string shows nothing.
        show(mContext, mContext.getString(stringId));
    }

    public void showTop(String message){
        showTop(AppGlobals.getContext(),message);

    }

    /**
     * 2 显示消息
     * @param mContext 上下文
     * @param message  文字
     */
    public void show(Context mContext, String message) {
        // Guards against both null and "" before any toast is cancelled, so an empty message
        // leaves the current toast on screen.
        if(!TextUtils.isEmpty(message)){
            //易错点1
            //cancel Toast
            for (int i = 0; i < list.size(); i++) {
                Toast toast = (Toast) list.get(i).get();
                if (toast != null) {
                    try {
                        toast.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Clearing after cancelling keeps the list at one entry after each show.
            list.clear();
            //易错点2
            //show the toast every time
            Toast toast = new Toast(mContext);
            // The layout is inflated without a parent. It must contain tvCustomToast, or
            // findViewById returns null and setText throws.
            View view =  LayoutInflater.from(mContext).inflate(R.layout.toast_custom_common,null);
            TextView messageView = (TextView) view.findViewById(R.id.tvCustomToast);
            toast.setView(view);
            messageView.setText(TextBinder.bind(message));
            // Centered with a y offset of -700, the opposite sign of showBottom's 180.
            toast.setGravity(Gravity.CENTER, 0, -700);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            list.add(new SoftReference(toast));
        }
    }

    public void showBottom(Context mContext, String message){
        if(!TextUtils.isEmpty(message)){
            //易错点1
            //cancel Toast
            for (int i = 0; i < list.size(); i++) {
                Toast toast = (Toast) list.get(i).get();
                if (toast != null) {
                    try {
                        toast.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            list.clear();
            //易错点2
            //show the toast every time
            Toast toast = new Toast(mContext);
            View view =  LayoutInflater.from(mContext).inflate(R.layout.toast_custom_common,null);
            TextView messageView = (TextView) view.findViewById(R.id.tvCustomToast);
            toast.setView(view);
            messageView.setText(TextBinder.bind(message));
            // Same layout as show, centered, but with a y offset of +180.
            toast.setGravity(Gravity.CENTER, 0, 180);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            list.add(new SoftReference(toast));
        }
    }

    public void showTop(Context mContext, String message){
        if(!TextUtils.isEmpty(message)){
            //易错点1
            //cancel Toast
            for (int i = 0; i < list.size(); i++) {
                Toast toast = (Toast) list.get(i).get();
                if (toast != null) {
                    try {
                        toast.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            list.clear();
            //易错点2
            //show the toast every time
            Toast toast = new Toast(mContext);
            // Uses the toast_encrypt layout, which must also contain tvCustomToast. It is placed
            // at the top with a y offset of 180 and shown for LENGTH_LONG.
            View view =  LayoutInflater.from(mContext).inflate(R.layout.toast_encrypt,null);
            TextView messageView = (TextView) view.findViewById(R.id.tvCustomToast);
            toast.setView(view);
            messageView.setText(TextBinder.bind(message));
            toast.setGravity(Gravity.TOP, 0, 180);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            list.add(new SoftReference(toast));
        }
    }
}
