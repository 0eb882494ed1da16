/*
 * A ViewFlipper for rotating notices. initAttributes reads its look and timing from XML once: flip
 * interval, optional delay, auto start, reverse order, text size and color, text gravity, and the
 * pair of in and out animations. The notice list and click listener are only stored here.
 * getPosition reads the Integer tag of the child now shown.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ViewFlipper;

import app.resources.StyleableIds;
import app.util.DisplayUtils;

import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    public ItemClickListener itemClickListener;
    public int flipDuration = 3000;// 翻页间隔
    /**
     * True only when the delay attribute is present in XML.
     */
    public boolean hasDelay = false;// 是否设置delay
    public int delay = 1000;
    /**
     * Held in dp; an XML size is read as pixels and converted back to dp.
     */
    public int textSize = 14;// 字体大小
    public int textColor = Color.WHITE;// 字体颜色
    public boolean autoStart = false;// 自动开始轮播
    public boolean reverse = false;// 是否反转轮播顺序
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;// 文字位置
    public boolean hasInAnimation = false;// 是否使用了入场动画
    public int animType = 0;// 默认切换的动画效果 ，默认从下至上
    public int inAnimRes = R.anim.anim_bottom_in;// 进场动画
    public int outAnimRes = R.anim.anim_top_out;// 出场动画
    public List<? extends CharSequence> notices = new ArrayList<>();// 轮播数据内容

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index map into marqueeViewAttrs: 3 flip interval, 0 delay, 4 autoStart, 5 reverse, 7
        // text size, 6 text color, 2 gravity, 1 animation type.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.marqueeViewAttrs, defStyleAttr, 0);
        flipDuration = typedArray.getInteger(3, flipDuration);
        hasDelay = typedArray.hasValue(0);
        delay = typedArray.getInteger(0, delay);
        autoStart = typedArray.getBoolean(4, false);
        reverse = typedArray.getBoolean(5, false);
        if (typedArray.hasValue(7)) {
            textSize = (int) typedArray.getDimension(7, textSize);
            textSize = DisplayUtils.pxToDp(context, textSize);
        }
        textColor = typedArray.getColor(6, textColor);
        int gravityType = typedArray.getInt(2, 0);
        // 0 is left, 1 center and 2 right, each vertically centered; any other value keeps the
        // left default.
        switch (gravityType) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        hasInAnimation = typedArray.hasValue(1);
        animType = typedArray.getInt(1, animType);
        if (hasInAnimation) {
            // 0 is bottom in and top out, 1 top in and bottom out, 2 right in and left out, 3 left
            // in and right out; other values keep the bottom-in, top-out defaults.
            switch (animType) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            // Without the attribute, the bottom-in, top-out pair is set again, matching the field
            // defaults.
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        typedArray.recycle();
        // Only the interval is applied to the flipper; the delay, text and animation values are
        // just stored.
        setFlipInterval(flipDuration);
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public void setNotices(List<? extends CharSequence> notices) {
        // Stores the caller's list itself.
        this.notices = notices;
    }

    public int getPosition() {
        // Throws if no child is shown, if the tag is null (unboxing) or if the tag is not an
        // Integer.
        return (Integer) getCurrentView().getTag();
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface ItemClickListener {
    }
}
