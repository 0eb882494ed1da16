/*
 * Draws an animated wall band across the view and tracks hits on it. When the view gets a size, it
 * decodes the frame bitmaps, which set the band width, and starts an endlessly repeating
 * ValueAnimator that advances frameIndex and redraws. Attach, detach and visibility changes start
 * or cancel that animator. Each draw rebuilds the wall rectangle into wallPath and region, so
 * hitTest sees the rectangle from the latest draw. A hit lowers scale and notifies the listener,
 * and setGuardState recolours the gradient drawn over the band.
 */
package com.lorlanor.dove.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DisplayUtils;
import app.util.SystemUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.utils.RiskManager;
import com.lorlanor.dove.utils.VibrateHelp;

public class WallLayout extends View {

    /**
     * defaultColor is what RECOVER restores; both start at 0, a fully transparent colour int, so
     * the gradient is invisible until a colour is set.
     */
    public int defaultColor = 0;
    public int currentColor = 0;


    //缩放比率
    public float scale = 1f;

    //缩小步长
    public final float scaleStep = 0.05f;

    // Bitmap 数组
    public Bitmap[] frames;
    // 当前显示的帧索引
    public int frameIndex = 0;
    // 每一帧的播放时间 (毫秒)
    public final long frameDuration = 120;

    // 动画控制器
    public ValueAnimator animator;

    /**缩放变化监听*/
    public interface OnGameStateListener {
        void onScaleChanged(float scale);
    }

    public OnGameStateListener gameStateListener;

    public void setGameStateListener(OnGameStateListener listener) {
        this.gameStateListener = listener;
    }

    /**
     * Rebuilt and re-applied to region on every draw; release sets both to null, after which
     * drawWall returns early and hitTest returns false.
     */
    public Path wallPath;
    public Region region;

    public WallLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        wallPath = new Path();
        region = new Region();
    }

    public static int setFrameIndex(WallLayout layout, int index) {
        layout.frameIndex = index;
        return index;
    }

    public Region getRegion() {
        return region;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only an animator that onSizeChanged has already created; a cancelled
        // ValueAnimator starts again from its first value.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 命中墙体时削弱墙体
     *@return true if the point lies inside the wall, otherwise false */
    public boolean hitTest(int x, int y) {
        // region stays empty until the first onDraw sets its path, so hits before then miss; a
        // successful hit weakens the wall as a side effect.
        if (region != null) {
            boolean res = region.contains(x, y);
            if (res) {
                weaken();
            }
            return res;
        }
        return false;
    }

    /**
     * 是否已经减完了
     *
     * @return true means that the wall is depleted
     */
    public boolean isDepleted() {
        // Each weaken lowers scale by 0.05 from 1.0, so it nears the 0.3 threshold after about
        // fourteen hits; float rounding decides whether the fourteenth or fifteenth hit crosses
        // it.
        return scale < threshold;
    }

    /**
     * After this, drawWall returns before drawing anything and hitTest always returns false; it
     * also stops RiskManager polling.
     */
    public void release() {
        if (wallPath != null) {
            wallPath.close();
            wallPath = null;
        }
        region = null;
        RiskManager.INSTANCE.stopPolling();
    }

    public void weaken() {
        // scale has no lower bound here and keeps falling on further hits; isDepleted compares it
        // with threshold.
        scale -= scaleStep;
        if (gameStateListener != null) {
            gameStateListener.onScaleChanged(scale);
        }
        invalidate();
    }

    public final void startFrameAnimation() {
        // Cancelling first keeps a repeated onSizeChanged from leaving an older animator running
        // alongside the new one.
        if (animator != null) {
            animator.cancel();
        }
        // ofInt(0, length) yields 0 through length inclusive; with 17 frames the final value 17 is
        // past the array, and the frameIndex < frames.length check in drawWall skips the bitmap
        // for that update.
        animator = ValueAnimator.ofInt(0, frames.length);
        // 17 frames at 120 ms give a 2040 ms cycle, repeated without end and restarted from 0 each
        // time.
        animator.setDuration(frames.length * frameDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                setFrameIndex(WallLayout.this, (Integer) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /**低于此缩放即视为耗尽*/
    public float threshold = 0.3f;
    /**起点位置*/
    public int topPosition = 0;

    public int bitmapWidth;
    public int wallHeight = DisplayUtils.dpToPx(30f);

    public void setTopPosition(int top){
        this.topPosition = top;
    }

    private void drawWall(Canvas canvas) {
        if (wallPath == null || region == null) {
            return;
        }
        wallPath.reset();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        float rectWidth = bitmapWidth;
        // Half the difference between bitmap and view widths. For a 1080 px view and a 1200 px
        // bitmap this gives 60, so the rectangle spans -60 to 1140: 1200 px wide and centred on
        // the view.
        int extendedRectLeftOffset = (int) (Math.abs(rectWidth - getWidth()) / 2);
        float rectLeft = -extendedRectLeftOffset;
        float rectTop = topPosition;
        float rectRight = getWidth() + extendedRectLeftOffset;
        float rectBottom = rectTop + wallHeight;
        if (frames != null && frameIndex < frames.length) {
            // The bitmap is drawn at its natural size from the rectangle's left edge and
            // topPosition, beneath the gradient drawn last.
            canvas.drawBitmap(frames[frameIndex], rectLeft, topPosition, null);
        }
        wallPath.addRect(rectLeft, rectTop, rectRight, rectBottom, Path.Direction.CW);
        wallPath.close();
        RectF bounds = new RectF();
        wallPath.computeBounds(bounds, true);
        // Clipping to the path's own bounds turns the rectangle into the hit area used by hitTest.
        region.setPath(wallPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        // Vertical gradient from currentColor at the top edge to fully transparent at rectBottom,
        // wallHeight (30 dp) lower.
        LinearGradient gradient = new LinearGradient(rectLeft, rectTop, rectLeft, rectBottom, currentColor, 0, Shader.TileMode.CLAMP);
        Paint gradientPaint = new Paint();
        gradientPaint.setShader(gradient);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(wallPath, gradientPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWall(canvas);
    }

    /**
     * Called when the size of the WallLayout changes.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Decoded on every size change; the first frame's width becomes bitmapWidth, which
        // drawWall uses to size the rectangle.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_1);
        // Frames run forward through images 1 to 9 and back to 1, so the loop plays as a ping-pong
        // sequence of 17 bitmaps.
        frames = new Bitmap[]{//图片资源 bitmap
                bitmap,//帧 0
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_2),//帧 1
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_3),//帧 2
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_4),//帧 3
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_5),//帧 4
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_6),//帧 5
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_7),//帧 6
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_8),//帧 7
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_9),//帧 8
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_8),//帧 7
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_7),//帧 6
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_6),//帧 5
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_5),//帧 4
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_4),//帧 3
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_3),//帧 2
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_2),//帧 1
                BitmapFactory.decodeResource(getResources(), R.mipmap.wall_image_1)//帧 0
        };
        this.bitmapWidth = bitmap.getWidth();
        Log.i("onSizeChanged", "onSizeChanged: " + bitmapWidth);
        startFrameAnimation();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Pauses the animation while hidden and resumes it when shown again, alongside the attach
        // and detach handling.
        if (visibility == View.VISIBLE) {
            // 如果视图变为可见状态，确保动画是运行的
            if (animator != null && !animator.isRunning()) {
                animator.start();
            }
        } else {
            // 如果视图变为不可见状态，停止动画
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    public void setCurrentColor(@ColorInt int color) {
        this.currentColor = color;
    }

    public enum GuardState {
        /**恢复*/
        RECOVER,
        /**撞击*/
        BUMP,
        /**失败*/
        FAIL
    }

    /**
     * BUMP sets a red tint and calls VibrateHelp with 250 unless SystemUtils.isDisabled() returns
     * true. RECOVER restores defaultColor and FAIL sets another red. Each case invalidates so the
     * new gradient appears on the next draw.
     */
    public void setGuardState(@NonNull GuardState state) {
        if (state == GuardState.BUMP) {
            currentColor = Color.parseColor("#F40000");
            if (!SystemUtils.isDisabled()) {
                VibrateHelp.INSTANCE.vSimple(250);
            }
        } else if (state == GuardState.RECOVER) {
            currentColor = defaultColor;
        } else if (state == GuardState.FAIL) {
            currentColor = Color.parseColor("#FF0000");
        }
        invalidate();
    }
}
