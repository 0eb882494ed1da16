package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.mg.views.BaseLoadingView;
import com.lorlanor.dove.R;

/**
 * Fragment基类，简单的公共处理
 */
abstract public class BaseFragment extends Fragment {
    /**
     * Simple class name, so each subclass gets its own tag.
     */
    public final String tag = getClass().getSimpleName();
    public Context context;
    public View rootView;
    public Handler handler;
    public View contentView;
    public BaseLoadingView loadingView;
    public boolean visibleToUser;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this fragment must be
     * created on a thread that has one, normally the main thread.
     */
    public BaseFragment() {
        handler = new Handler();
    }

    /**
     * 根据id查找view
     *
     * @param id id
     * @return view
     */
    public View findViewById2(@IdRes int id) {
        return findView(id);
    }

    /**
     * Returns null before onCreateView and after the view is destroyed. The cast to T is
     * unchecked, so a wrong type fails at the caller.
     */
    public <T extends View> T findView(@IdRes int id) {
        if (getView() == null) {
            return null;
        } else {
            return getView().findViewById(id);
        }
    }

    /**
     * A fragment with no activity counts as finishing, so callers skip UI work while detached.
     */
    public boolean isActivityFinishing() {
        Activity activity = getActivity();
        if (null == activity) {
            return true;
        } else {
            return activity.isFinishing();
        }
    }

    public void showContent() {

        if (loadingView != null) {
            loadingView.stop();
            loadingView.setVisibility(View.GONE);
        }

        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        showLoading(false);
    }

    /**
     * Content stays visible and the error is shown on top of it in the loading view.
     */
    public void showError(String message) {
        if (null != contentView) {
            contentView.setVisibility(View.VISIBLE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showError(message);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the content keeps its layout space while the loader shows.
     */
    public void showLoading(boolean isContentHiding) {
        if (isContentHiding && contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否缓存根布局
     *
     * @return true
     */
    public boolean isRootViewCached() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With caching on, the root and content views are inflated only once. getLayoutId is then
        // not called again when the view is recreated.
        if (!isRootViewCached() || rootView == null) {
            // Inflated with no parent, so the container supplies the layout params when the root
            // is attached.
            rootView = inflater.inflate(R.layout.base_fragment, null);
            contentView = inflater.inflate(getLayoutId(), null, false);
            if (contentView != null) {
                FrameLayout frameLayout = rootView.findViewById(R.id.content_view);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                frameLayout.addView(contentView, layoutParams);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            loadingView.stop();
            loadingView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base_fragment layout must hold a BaseLoadingView with this id. initData runs before
        // initView, and subclasses rely on that order.
        loadingView = (BaseLoadingView) findViewById2(R.id.base_loading_fragment_view);
        getLifecycle().addObserver(loadingView);
        initData();
        initView();
    }


    /**
     * Only valid between onViewCreated and onDestroy, because loadingView is null outside that
     * span.
     */
    public void showEmpty() {
        loadingView.showEmpty();
    }

    public void setLoadingStatus(int type) {
        loadingView.setStatus(type);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass instead of using the argument, then sets the
        // flag before the callback runs.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onUserVisible();
        } else {
            visibleToUser = false;
            onUserInvisible();
        }
    }

    // 打开一个activity
    public void startActivity(Class<?> clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    // 打开一个activity 并且传参数
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
