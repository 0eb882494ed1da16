// Stand-in for the MagicIndicator library (not served): CircleNavigator, a row of circle
// outlines, the current page's filled. With follow-touch on, the filled circle follows a drag
// (the nearer page); a tap on a circle goes to the OnCircleClickListener.
package com.lorlanor.indicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class CircleNavigator extends View {
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int circleCount;
    private int current;
    private boolean followTouch = true;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 3);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (followTouch) {
            // The library slides the fill; here 2 at offset 0.6 fills circle 3.
            setCurrent(positionOffset < 0.5f ? position : position + 1);
        }
    }

    public void onPageSelected(int position) {
        setCurrent(position);
    }

    private void setCurrent(int position) {
        current = position;
        invalidate();
    }

    private float centerX(int index) {
        float spacing = radius * 4;
        return getWidth() / 2f - (circleCount - 1) * spacing / 2 + index * spacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < circleCount; i++) {
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null) {
            for (int i = 0; i < circleCount; i++) {
                if (Math.abs(event.getX() - centerX(i)) <= radius * 2) {
                    circleClickListener.onClick(i);
                    return true;
                }
            }
        }
        return true;
    }
}
