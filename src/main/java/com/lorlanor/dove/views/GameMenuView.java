/*
 * A menu item with an icon and a label; the icon can loop a spin or a pulse animation. XML
 * attributes set the label, the icon, the animation type and whether it plays at once. play and
 * stop both go through applyState, which builds or resumes the matching animator on start, and on
 * stop cancels both animators and resets the icon.
 */
package com.lorlanor.dove.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.StyleableIds;
import app.util.AnimUtils;
import app.util.TextBinder;

import com.lorlanor.dove.R;

public class GameMenuView extends LinearLayout {
    public ObjectAnimator pulseAnimator;
    public AnimatorSet scaleAnimator;
    public ImageView iconView;
    public TextView descView;
    /**
     * 1 selects the spin and 2 the pulse; any other value plays nothing, yet active still becomes
     * true.
     */
    public int animType;
    public boolean autoPlay;
    public boolean active = false;


    public GameMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // Index map into gameMenuViewAttrs: 2 is the label, 3 the icon resource (-1 when absent),
        // 0 autoPlay (false by default) and 1 animType (0 by default).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.gameMenuViewAttrs);
        String desc = typedArray.getString(2);
        int iconId = typedArray.getResourceId(3, -1);
        autoPlay = typedArray.getBoolean(0, false);
        animType = typedArray.getInt(1, 0);
        descView.setText(TextBinder.bind(desc));

        if (iconId == -1) {
            return;
        }
        iconView.setImageDrawable(getResources().getDrawable(iconId));
        typedArray.recycle();

        applyState(autoPlay, animType);
    }

    public final void initView(Context context) {
        // Inflating with this as root attaches the layout directly, so the lookups below search
        // this view.
        View.inflate(context, R.layout.layout_game_menu, this);
        iconView = findViewById(R.id.iv_game_menu);
        descView = findViewById(R.id.tv_game_menu);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Undoes every property the spin or pulse may change, so a stopped icon returns to its rest
     * pose.
     */
    public final void resetIcon() {
        iconView.setRotation(0f);
        iconView.setAlpha(1f);
        iconView.setScaleX(1f);
        iconView.setScaleY(1f);
    }

    public void applyState(boolean play, int type) {
        active = play;
        if (play) {
            if (type == 1) {
                // A new 600 ms spin with a 500 ms start delay is built only when none exists or
                // the old one is not running.
                if (scaleAnimator == null || !scaleAnimator.isRunning()) {
                    scaleAnimator = AnimUtils.createSpinAnimator(iconView, 600L);
                    scaleAnimator.setStartDelay(500L);
                }
                // 检查是否暂停状态
                if (scaleAnimator.isPaused()) {
                    scaleAnimator.resume();
                } else {
                    scaleAnimator.start();
                }
            } else if (type == 2) {
                if (pulseAnimator == null || !pulseAnimator.isRunning()) {
                    // The 5000 ms pulse follows the same reuse rule.
                    pulseAnimator = AnimUtils.createPulseAnimator(iconView, 5000L);
                }
                // 检查是否暂停状态
                if (pulseAnimator.isPaused()) {
                    pulseAnimator.resume();
                } else {
                    pulseAnimator.start();
                }
            }
        } else {
            // Both animators are cancelled whatever the type, so whichever one ran is stopped.
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
            }
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
            resetIcon();
        }

    }

    public void play() {
        applyState(true, animType);
    }

    public void stop() {
        applyState(false, animType);
    }

    public void setDesc(String desc) {
        // Unlike the XML path, this sets the text as given, without TextBinder.bind.
        descView.setText(desc);
    }

    public void setDescColor(int color) {
        descView.setTextColor(color);
    }

    public void setIcon(int icon){
        iconView.setImageDrawable(getResources().getDrawable(icon));
    }
}
