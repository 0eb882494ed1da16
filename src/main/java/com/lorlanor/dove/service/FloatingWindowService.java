/*
 * Runs a foreground service that keeps a draggable overlay button on screen for clipboard
 * encryption. onCreate adds the overlay and then subscribes to the event bus. A tap starts
 * EncryptActivity, and when an MSG message comes back, showOttoBus broadcasts FINISH and then
 * opens EncryptDetailActivity with the text. onStartCommand puts the service in the foreground,
 * and onDestroy reverses onCreate: it leaves the bus, broadcasts FINISH and removes the overlay.
 */
package com.lorlanor.dove.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import app.main.core.event.OttoMessage;
import app.util.AppGlobals;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.EncryptActivity;
import com.lorlanor.dove.act.EncryptDetailActivity;
import com.lorlanor.dove.otto.OttoAccessibilityEnum;
import com.squareup.otto.Subscribe;

/**
 * 聊天加密悬浮窗：点击悬浮按钮，由 EncryptActivity 按 ENCRYPT_MODEL 转换剪贴板文字，
 * 结果在 EncryptDetailActivity 的对话框里显示；可拖动，"关闭"结束服务
 */
public class FloatingWindowService extends Service {
    /**
     * The same id names the channel created in onStartCommand and the foreground notification
     * built there, so both must use this string.
     */
    public static final String CHANNEL_ID = "floating_window_service";

    public View floatView;
    public WindowManager windowManager;
    /**
     * On Android O and later, apps must use TYPE_APPLICATION_OVERLAY for windows over other apps,
     * while older versions take TYPE_PHONE; FLAG_NOT_FOCUSABLE leaves key input and focus with the
     * app underneath.
     */
    public WindowManager.LayoutParams layoutParams =
            new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        createFloatingWindow();
        MorseGame.getEventBus().register(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void createFloatingWindow() {
        floatView = LayoutInflater.from(this).inflate(R.layout.layout_floating_encrypt, null);
        // With START|TOP gravity, x and y are offsets from the top-left corner, so the button
        // first appears 20px in and 300px down.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 20;
        layoutParams.y = 300;
        View encryptButton = floatView.findViewById(R.id.btn_float_encrypt);
        // Taps reach this listener only through performClick in the touch listener below, because
        // that listener consumes every event.
        encryptButton.setOnClickListener(v -> startEncrypt());
        // 拖动移动悬浮窗，移动不足 10px 视为点击
        encryptButton.setOnTouchListener(new View.OnTouchListener() {
            // The window position and the raw touch point at ACTION_DOWN; each move is measured
            // from these, not from the previous event.
            int startX, startY;
            float downX, downY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = layoutParams.x;
                        startY = layoutParams.y;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        moved = false;
                        // Returning true on DOWN is what makes the view receive the MOVE and UP
                        // events that follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        // The test uses the sum of both distances: dx 6 and dy 5 give 11, which
                        // counts as a drag, while 4 and 5 give 9, which does not.
                        if (Math.abs(dx) + Math.abs(dy) > 10) {
                            moved = true;
                            // The new position is the start plus the total offset, so rounding in
                            // earlier moves never accumulates.
                            layoutParams.x = startX + dx;
                            layoutParams.y = startY + dy;
                            windowManager.updateViewLayout(floatView, layoutParams);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // moved is reset on every DOWN, so one drag does not suppress later taps.
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                }
                return false;
            }
        });
        // Close only stops the service; onDestroy is what removes the overlay.
        floatView.findViewById(R.id.btn_float_close).setOnClickListener(v -> stopSelf());
        // Adding a window of this type needs the user's permission to draw over other apps.
        windowManager.addView(floatView, layoutParams);
    }

    /**
     * EncryptActivity reads the clipboard, copies the result back and posts it as an MSG message.
     */
    public final void startEncrypt() {
        Intent intent = new Intent(this, EncryptActivity.class);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * A new result closes the dialog of the previous one, then shows itself.
     */
    @Subscribe
    public void showOttoBus(OttoMessage ottoMessage) {
        // All other types are ignored here, including the FINISH this method posts, which also
        // reaches this subscriber.
        if (ottoMessage.getType() == OttoAccessibilityEnum.MSG) {
            MorseGame.getEventBus().post(new OttoMessage(OttoAccessibilityEnum.FINISH, null));
            Intent intent = new Intent(this, EncryptDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("OPEN_DATA", ottoMessage.getContent());
            startActivity(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from Android O on; creating a channel that already
        // exists leaves it unchanged, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    AppGlobals.getConfig().getFloatingWindowService_Channel_name(),
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        startForeground(2, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(AppGlobals.getConfig().getFloatingWindowService_Notify_title())
                .setContentText(AppGlobals.getConfig().getFloatingWindowService_Notify_content())
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .build());
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // rebuilds the overlay through onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the bus first means the FINISH posted below no longer reaches this service.
        MorseGame.getEventBus().unregister(this);
        // 关闭仍在显示的结果对话框
        MorseGame.getEventBus().post(new OttoMessage(OttoAccessibilityEnum.FINISH, null));
        // The null check and reset stop removeView from running a second time on a view that was
        // already removed.
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
