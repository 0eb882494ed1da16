/*
 * Shows one custom-layout toast at a time. Each show method cancels every toast still referenced
 * in list and clears it. It then inflates a layout, sets the text through TextBinder.format,
 * positions and shows the new toast, and records it as a SoftReference. show and showBottom share
 * toast_custom_common and differ only in vertical offset; showTop uses toast_encrypt at the top
 * with a long duration. The single-argument overloads use AppResources.getContext().
 */
package com.android.mg.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.core.common.util.AppResources;
import app.core.common.util.TextBinder;

import com.lorlanor.dove.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

//消息弹出的 Toast   自定义toast
public enum ToastUtils {
        INSTANCE;

        /**
         * SoftReferences to toasts this singleton has shown. After any show call it holds at most
         * one entry, because each call clears it before adding the new toast.
         */
        public List<SoftReference> list = new ArrayList<>();

        public void show(String text) {
            show(AppResources.getContext(), text);
        }

        public void showBottom(String text) {
            showBottom(AppResources.getContext(), text);
        }

        /**
         * Resolves the string resource through the given context and then follows show, so an
         * empty resource string shows nothing.
         */
        public void showRes(Context context, int resId) {
            show(context, context.getString(resId));
        }

        /**
         * Null or empty text returns at once, so no earlier toast is cancelled either.
         */
        public void show(Context context, String text) {
            if (!TextUtils.isEmpty(text)) {
                for (int i = 0; i < list.size(); i++) {
                    SoftReference reference = list.get(i);
                    // get() returns null once the garbage collector has cleared the referent, and
                    // such entries are skipped.
                    Toast toast1 = (Toast) reference.get();
                    if(toast1!= null) {
                        try {
                            toast1.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                list.clear();

                Toast toast = new Toast(context);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_common, null);
                TextView textView = view.findViewById(R.id.tvCustomToast);
                toast.setView(view);
                textView.setText(TextBinder.format(text));

                // Centred with a y offset of -700, which places the toast above the screen centre.
                toast.setGravity(Gravity.CENTER, 0, -700);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();

                list.add(new SoftReference(toast));
            }
        }

        /**
         * Same steps as show, but the y offset is +180, which places the toast below the centre.
         */
        public void showBottom(Context context, String text) {
            if (!TextUtils.isEmpty(text)) {
                for (int i = 0; i < list.size(); i++) {
                    SoftReference reference = list.get(i);
                    Toast toast1 = (Toast) reference.get();
                    if(toast1 != null) {
                        try {
                            toast1.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                list.clear();
                Toast toast = new Toast(context);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_common, null);
                TextView textView = view.findViewById(R.id.tvCustomToast);
                toast.setView(view);
                textView.setText(TextBinder.format(text));
                toast.setGravity(Gravity.CENTER, 0, 180);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                list.add(new SoftReference(toast));
            }
        }


        public void showTop(String text) {
            showTop(AppResources.getContext(), text);
        }

        /**
         * Uses the toast_encrypt layout, top gravity with a 180 offset and LENGTH_LONG, unlike the
         * two centred variants.
         */
        public void showTop(Context context, String text) {
            if (!TextUtils.isEmpty(text)) {
                for (int i = 0; i < list.size(); i++) {
                    SoftReference reference = list.get(i);
                    Toast toast1 = (Toast) reference.get();
                    if(toast1!= null) {
                        try {
                            toast1.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                list.clear();

                Toast toast = new Toast(context);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_encrypt, null);
                TextView textView = view.findViewById(R.id.tvCustomToast);

                toast.setView(view);
                textView.setText(TextBinder.format(text));

                toast.setGravity(Gravity.TOP, 0, 180);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();

                list.add(new SoftReference(toast));
            }
        }


        /**
         * Cancels every tracked toast still reachable but leaves list unchanged; the next show
         * call clears it.
         */
        public void cancelToast() {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    SoftReference reference = list.get(i);
                    Toast toast = (Toast) reference.get();
                    if (toast != null) {
                        try {
                            toast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
}
