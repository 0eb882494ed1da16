/*
 * Overlay that switches between a loading state, an empty state with an optional retry click, and
 * a progress bar, all taken from the inflated base_view_loading layout. Each show method starts or
 * stops the frame animation of the loading icon and toggles the icon, empty image and tip text.
 * reset hides all of them and removes the click handler. When registered as a lifecycle observer,
 * ON_DESTROY stops everything through destroy, and a retry click is forwarded to the
 * OnLoadingClickListener stored by setLoadingViewClickListener.
 */
package com.lorlanor.dove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.AppGlobals;

import com.lorlanor.dove.R;

public class BaseLoadingView extends RelativeLayout implements LifecycleObserver {

    public OnLoadingClickListener clickListener;

    public ProgressBar progressBar;

    public TextView tipView;

    public ImageView loadingIcon;
    public ImageView emptyIcon;

    public AnimationDrawable loadingAnimation;


    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("WrongViewCast")
    public final void init(Context context) {
        // Inflates into this view, so the layout's children become children of this RelativeLayout
        // and the findViewById calls below find them.
        inflate(context, R.layout.base_view_loading, this);


        progressBar = findViewById(R.id.progress_view);
        if (progressBar != null) {
            // With a max of 100, values passed to setProgress read as percent.
            progressBar.setMax(100);
        }
        tipView = findViewById(R.id.view_loading_tv);
        loadingIcon = findViewById(R.id.view_loading_iv);
        emptyIcon = findViewById(R.id.view_empty);

        ///////////////////////////////////////////////////////////////////////////
        // init
        ///////////////////////////////////////////////////////////////////////////
        loadingIcon.setImageResource(R.drawable.base_loading_anim);
        loadingIcon.setVisibility(INVISIBLE);
        loadingAnimation = (AnimationDrawable) loadingIcon.getDrawable();
    }


    ///////////////////////////////////////////////////////////////////////////
    // stop loading
    ///////////////////////////////////////////////////////////////////////////
    public void stopLoading() {
        // Returns the view to its blank state: every part hidden, tip empty, no click handler,
        // animation stopped.
        reset();
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }

        }
    }

    public void reset() {
        // Removes any retry handler set by showEmptyWithRetry, so clicks no longer reach the
        // listener.
        setOnClickListener(null);
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }

        }

        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
            loadingIcon.setVisibility(INVISIBLE);
        }

        if (emptyIcon != null) {
            emptyIcon.clearAnimation();
            emptyIcon.setVisibility(INVISIBLE);
        }

        if (progressBar != null) {
            // GONE rather than INVISIBLE, so the bar takes no space until showProgress shows it
            // again.
            progressBar.setVisibility(GONE);
        }

        if (tipView != null) {
            tipView.setText("");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // destroy
    ///////////////////////////////////////////////////////////////////////////
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        stopLoading();
    }


    public void setTipTextColor(@ColorInt int color){
        if (tipView!=null){
            tipView.setTextColor(color);
        }
    }
    public void showEmptyWithRetry(String tip, @DrawableRes int iconRes) {
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
        }
        // The listener is looked up when the click happens, so one set later with
        // setLoadingViewClickListener is still called; with none set the click does nothing.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener(BaseLoadingView.this) != null) {
                    getClickListener(BaseLoadingView.this).onLoadingClick();
                }
            }
        });
        if (tipView != null) {
            tipView.setText(tip);
        }

        if (loadingIcon != null) {
            loadingIcon.setVisibility(INVISIBLE);
        }


        if (emptyIcon != null) {
            emptyIcon.setVisibility(VISIBLE);
            emptyIcon.setImageResource(iconRes);
        }
    }

    /**
     * Same display as showEmptyWithRetry, but leaves the current click handler in place.
     */
    public void showEmpty(String tip, @DrawableRes int iconRes) {
        if (loadingAnimation != null) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
        }

        if (tipView != null) {
            tipView.setText(tip);
        }

        if (loadingIcon != null) {
            loadingIcon.setVisibility(INVISIBLE);
        }


        if (emptyIcon != null) {
            emptyIcon.setVisibility(VISIBLE);
            emptyIcon.setImageResource(iconRes);
        }
    }

    public void showDefaultLoading() {
        // A null tip makes showLoading fall back to the configured default tip text.
        showLoading(null);
    }

    public void showLoading(String tip) {
        setOnClickListener(null);
        //set loading tip
        if (tipView != null) {
            // TextUtils.isEmpty treats both null and an empty string as empty, so either shows the
            // configured tip.
            tipView.setText(TextUtils.isEmpty(tip) ? AppGlobals.getConfig().getApp_base_loading_tip() : tip);
        }

        if (emptyIcon != null) {
            emptyIcon.setVisibility(INVISIBLE);
        }

        if (loadingIcon != null) {
            loadingIcon.setVisibility(VISIBLE);

            if (loadingAnimation != null) {
                if (!loadingAnimation.isRunning()) {
                    loadingAnimation.start();
                }
            }

            // 255 x 0.55 = 140.25, truncated to alpha 140, gives black at about 55% opacity to dim
            // what lies beneath. This background stays until setBackground is called again; reset
            // and the empty states do not change it.
            int alpha = (int) (255f * 0.55f);
            int color = Color.argb(alpha, 0, 0, 0);
            setBackground(new ColorDrawable(color));
        }
    }

    public void showProgress() {
        // Only shows the bar; its value comes from setProgress, and reset hides it again.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void setLoadingViewClickListener(OnLoadingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Static accessor the retry click handler uses to read the current listener.
     */
    public static OnLoadingClickListener getClickListener(
            BaseLoadingView baseLoadingView
    ) {
        return baseLoadingView.clickListener;
    }

    public interface OnLoadingClickListener {
        void onLoadingClick();
    }
}
