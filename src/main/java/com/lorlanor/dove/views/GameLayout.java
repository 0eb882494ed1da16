/*
 * Draws a glowing dome: a circle centered on the bottom edge, filled with a radial gradient that
 * runs from currentColor to transparent. The circle is also kept as a Region that getRegion
 * returns. setGuardState switches the color between the guard color and red, vibrates on BUMP, and
 * invalidates, so the next onDraw rebuilds the path, region and shader.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.util.SystemUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.utils.VibrateHelp;

public class GameLayout extends View {
    public Path path;
    public Region region;
    public final float insetRatio = 0.05f;
    public float radiusRatio = 0.3f;
    public GameStateListener listener;
    public int currentColor = getResources().getColor(R.color.guard);
    /**
     * Opacity of the gradient's center color, from 0 to 1; onDraw packs it into the color's alpha
     * byte.
     */
    public float alpha = 1f;

    public enum GuardState{
        RECOVER, BUMP, FAIL
    }

    public GameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        region = new Region();
    }

    public Region getRegion() {
        return region;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(path == null || region == null) return;

        RectF rectF = new RectF();
        path.reset();

        // The circle is centered at the bottom middle with a radius of 3/5 of the width, so only
        // its upper half falls inside the view; a 1000 px wide view gets a 600 px radius.
        path.addCircle(getWidth() / 2, getHeight(),  getWidth() * 3 / 5, Path.Direction.CCW);
        path.close();
        path.computeBounds(rectF, true);
        // The region is rebuilt from the path on each draw, so it matches the current size only
        // after a draw.
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Keeps the RGB of currentColor and replaces its alpha with alpha*255; an alpha of 0.5
        // gives 127, which is 0x7F.
        paint.setShader(new RadialGradient(getWidth() / 2, getHeight() / 2, getWidth() * 9 / 10, ((int) ((alpha * 255))) << 24 | (currentColor & 0xFFFFFF), 0x00000000, Shader.TileMode.CLAMP));

        canvas.drawPath(path, paint);
    }

    /**
     * Does not invalidate, so the new color shows only on the next redraw.
     */
    public void setCurrentColor(@ColorInt int currentColor) {
        this.currentColor = currentColor;
    }

    public void setGameStateListener(GameStateListener listener){
        this.listener = listener;
    }

    public void setGuardState(GuardState state) {
        if (state == GuardState.BUMP) {
            currentColor = Color.parseColor("#FF0000");
            // BUMP vibrates only when SystemUtils.isDisabled() returns false; FAIL uses the same
            // red but never vibrates.
            if (!SystemUtils.isDisabled()) {
                VibrateHelp.INSTANCE.vSimple(250);
            }
        } else if(state == GuardState.RECOVER){
            currentColor = getResources().getColor(R.color.guard);
        } else if(state == GuardState.FAIL) {
            currentColor = Color.parseColor("#FF0000");
        }
        invalidate();
    }

    public interface GameStateListener{

    }
}
