/*
 * Base fragment that places the subclass layout inside a shared base_fragment layout holding a
 * loading view, and by default keeps that root across view recreations. Once the view is created,
 * it finds the loading view, ties it to the fragment lifecycle, then calls initViews and
 * initListeners in that order. showContent and showLoading switch between the loading view and the
 * content. setUserVisibleHint keeps userVisible current and calls the onUserVisible or
 * onUserHidden hook.
 */
package com.velrevio.mt.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlanor.dove.views.BaseLoadingView;
import com.lorlanor.dove.R;

public abstract class BaseFragment extends Fragment {
    public final String logTag = this.getClass().getSimpleName();
    /**
     * Set in onAttach and null before it, so openActivity needs an attached fragment.
     */
    public Context context;
    public View rootView, contentView;
    /**
     * Mirrors the most recent value passed through setUserVisibleHint.
     */
    public boolean userVisible;
    public BaseLoadingView loadingView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public void onUserVisible() {
    }

    public void onFragmentReady() {
    }

    public void onUserHidden() {
    }

    /**
     * Created at field initialization without a looper, so it is bound to the looper of the thread
     * that constructs the fragment.
     */
    public Handler handler = new Handler();

    public boolean isRootCacheEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With caching on, the root inflated the first time is returned again, keeping the
        // subclass views and their state. With caching off, a fresh root replaces it on each call.
        if (isRootCacheEnabled()) {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.base_fragment, null);
                // A non-null content view is added to content_view, filling it in both directions.
                contentView = inflater.inflate(getLayoutId(), null, false);
                if (null != contentView) {
                    FrameLayout contentContainer = rootView.findViewById(R.id.content_view);
                    FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    contentContainer.addView(contentView, contentLp);
                }
            }
        } else {
            rootView = inflater.inflate(R.layout.base_fragment, null);
            contentView = inflater.inflate(getLayoutId(), null, false);
            if (null != contentView) {
                FrameLayout contentContainer = rootView.findViewById(R.id.content_view);
                FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                contentContainer.addView(contentView, contentLp);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns null while the fragment has no view. The cast is unchecked, so a wrong type shows up
     * only where the result is assigned.
     */
    public <T extends View> T findViewById2(int id) {
        if (getView() == null)
            return null;
        View view = getView().findViewById(id);
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return findViewById2(id);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view comes from the base layout and is found before initViews and
        // initListeners run, so both hooks can use loadingView.
        loadingView = findView(R.id.base_loading_fragment_view);
        getLifecycle().addObserver(loadingView);
        initViews();
        initListeners();
    }

    public void showContent() {
        if (loadingView != null) {
            loadingView.stopLoading();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        showLoadingState(false);
    }

    /**
     * Plain showLoading leaves the content visible under the loader. With hideContent true, the
     * content becomes INVISIBLE, which keeps its layout space.
     */
    public void showLoadingState(boolean hideContent) {
        if (hideContent && contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showDefaultLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            loadingView.stopLoading();
            loadingView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super so the flag and hooks match the value Fragment recorded.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserHidden();
        }
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent pIntent = new Intent();
        pIntent.setClass(this.context, cls);
        if ((bundle != null)) {
            pIntent.putExtras(bundle);
        }
        this.context.startActivity(pIntent);
    }
}
