/*
 * Draws a circular progress ring with a picture inside it. onDraw paints a full background ring,
 * then a thinner rounded arc from the top whose length is sweepAngle, then a filled circle whose
 * paint carries the picture as a shader. setProgress turns a progress value into sweepAngle.
 * setImageUrl downloads and scales a bitmap on a new thread, installs it as imagePaint's shader,
 * and redraws on the main thread once the load reports success. The setters that change drawing
 * state call invalidate, so onDraw reads the current fields.
 */
package com.lorlanor.dove.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ArcCircleView extends View {

    public Context context;

    public Paint arcPaint;
    public Paint imagePaint;

    /**
     * Size in dp, read only by downloadImage when the view has not been laid out yet; setWidth
     * changes it.
     */
    public float defaultSize = 100;
    /**
     * Arc length in degrees, written only by setProgress.
     */
    public int sweepAngle = 0;
    public int backgroundColor = 0x33000000;
    public int progressColor = Color.WHITE;
    public int strokeWidth = 12;
    public int innerStrokeWidth = 8;

    public int maxProgress = 100;

    public ArcCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArcCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Insetting the rect by half the stroke keeps the stroke inside the view: a 200 px view
        // with strokeWidth 12 gives the rect 6,6 to 194,194.
        float halfWidth = strokeWidth / 2f;

        // First circle
        arcPaint.setColor(backgroundColor);
        arcPaint.setStrokeWidth(strokeWidth);

        float fullSweepAngle = 360;

        RectF rectF2 = new RectF(halfWidth, halfWidth, width - halfWidth, height - halfWidth);
        // Angle 270 is twelve o'clock in Android's arc angles, and the arc runs clockwise from
        // there.
        canvas.drawArc(rectF2, 270, fullSweepAngle, false, arcPaint);

        // Draw arc
        arcPaint.setColor(progressColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(innerStrokeWidth);

        // Uses the same rect and start as the background ring, so the progress arc sits on its
        // centre line; the smaller innerStrokeWidth and round cap make it a thinner line within
        // the ring.
        canvas.drawArc(rectF2, 270, sweepAngle, false, arcPaint);

        // Draw image with circle mask
        float imageRadius = Math.min(width, height) / 2.0F - innerStrokeWidth * 2;
        // Until an image is loaded imagePaint has no shader, so this fills with the paint's plain
        // color. For a 200 px view with innerStrokeWidth 8 the radius is 100 - 16 = 84.
        canvas.drawCircle(width / 2, height / 2, imageRadius, imagePaint);
    }

    public void setCircleBackgroundColor(int colorResId) {
        // The argument is a color resource id, resolved here to a color value.
        this.backgroundColor = context.getResources().getColor(colorResId);
        invalidate();
    }

    public void setImageUrl(String imageUrl) {
        // The download and scaling run on a new thread and the redraw on the main thread; an error
        // reaching the error handler is dropped, and a false result skips the redraw.
        Observable.just(imageUrl).map(url -> downloadImage(url)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> invalidateIfLoaded(result), throwable -> {
        });
    }

    public void setInnerStrokeWidth(int innerStrokeWidth) {
        this.innerStrokeWidth = innerStrokeWidth;
        invalidate();
    }

    /**
     * Returns true only after a successful HTTP response was decoded, scaled and installed as
     * imagePaint's shader; an unsuccessful response or any exception gives false.
     */
    private Boolean downloadImage(String imageUrl) throws Throwable {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(imageUrl).build();

        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                int width = getWidth();
                int height = getHeight();

                // Before layout the view size is 0, so the target size falls back to defaultSize
                // dp in pixels, e.g. 100 dp at density 2 gives 200 px.
                if (width == 0 || height == 0) {
                    width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSize, getResources().getDisplayMetrics());
                    height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSize, getResources().getDisplayMetrics());
                }

                // Calculate scale factor
                float imageRadius = Math.min(width, height) / 2 - innerStrokeWidth * 2;
                // Makes the bitmap's shorter side equal the circle's diameter: a 200 px view gives
                // radius 84, and a 400 x 300 bitmap gets scale 168 / 300 = 0.56, becoming 224 x
                // 168.
                float scale = imageRadius * 2.0F / Math.min(bitmap.getWidth(), bitmap.getHeight());

                // Scale bitmap
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // Draw scaled bitmap with circular mask
                Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(outputBitmap);
                // Centering can give negative offsets: 224 px wide in a 200 px target gives left =
                // -12, so the overflow is cropped.
                int left = (width - scaledBitmap.getWidth()) / 2;
                int top = (height - scaledBitmap.getHeight()) / 2;
                canvas.drawBitmap(scaledBitmap, left, top, null);

                // The output bitmap has the view's size and the shader maps it from the view
                // origin, so the circle drawn at the view centre shows the centred picture; CLAMP
                // repeats edge pixels beyond it.
                imagePaint.setShader(new BitmapShader(outputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                // Holds the worker thread for 200 ms before the result is passed on to the main
                // thread.
                Thread.sleep(200L);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs on the main thread with the download result and redraws only when it is true.
     */
    private void invalidateIfLoaded(Boolean loaded) throws Throwable {
        if (loaded) {
            invalidate();
        }
    }

    public void setMaxProgress(int maxProgress) {
        // Does not recompute sweepAngle; the new maximum applies from the next setProgress call.
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        // Example: progress 25 with maxProgress 100 gives 0.25 x 360 = 90 degrees; progress 0.2
        // gives 0.72, which the cast truncates to 0.
        int sweepAngle = (int) (((double) progress * 1.0 / (double) this.maxProgress) * 360.0);
        // A sweep that truncates to 0, or progress above maxProgress, clears the arc.
        if (sweepAngle != 0 && progress <= this.maxProgress) {
            this.sweepAngle = sweepAngle;
        } else {
            this.sweepAngle = 0;
        }
        invalidate();
    }

    public void setProgressColor(int colorResId) {
        this.progressColor = context.getResources().getColor(colorResId);
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setWidth(float width) {
        // Only changes the fallback size used by a later setImageUrl; onDraw does not read
        // defaultSize.
        this.defaultSize = width;
        invalidate();
    }
}
