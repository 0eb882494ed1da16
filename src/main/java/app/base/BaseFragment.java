/*
 * Base fragment that builds a two-layer view: a shared base_fragment root holding a loading
 * overlay, with the subclass layout added into its content_view frame. Once the view exists, it
 * drives subclasses through initTexts, initViews and loadData. Network calls go through
 * sendRequestWithLoading, whose callbacks each hide the overlay and set loaded before handing the
 * outcome to onResponse, onRequestFailed or onRequestError, or redirecting. askPermissions stores
 * a PermissionCallback that the grant or denial handlers call later, always with request code 0.
 * An expired token launches MainActivity through resultLauncher, and handleActivityResult turns a
 * successful result into a fresh MainActivity.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import widget.dialog.AlertDialogBuilder;
import app.util.AppGlobals;
import app.util.DisplayUtils;
import app.util.SimpleClickListener;
import app.util.SystemUtils;

import com.lorlanor.dove.act.ExceptionActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.BaseLoadingView;
import com.lorlanor.dove.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment基类，简单的公共处理
 * Fragment base class that adds permission requests, an activity-result launcher and a shared
 * network request flow.
 */
abstract public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Holds the simple name of the concrete subclass at runtime, not "BaseFragment".
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Set in onAttach and null before it; startActivity, the dialogs, checkTtsAvailable and
     * initTitleBar all use it.
     */
    public Context context;
    public View rootView;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    public Handler handler;
    /**
     * The subclass layout from getLayoutId, kept across view recreation while isRootViewCached
     * returns true.
     */
    public View contentView;
    /**
     * Looked up in onViewCreated and set to null in onDestroy, so the loading methods do nothing
     * outside that span.
     */
    public BaseLoadingView loadingView;
    /**
     * Changed only by setUserVisibleHint.
     */
    public boolean visibleToUser;

    /**
     * Registered in onCreate, before the fragment starts, as the activity result API requires;
     * used for the login redirect in onOther.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds only the callback from the latest askPermissions call, so a second request replaces
     * the first one's callback.
     */
    public PermissionCallback permissionCallback;
    /**
     * False until any request callback fires; isReady reports it.
     */
    public boolean loaded = false;
    /**
     * -1 means unset, and while it stays -1 onOther skips the login redirect on an expired token.
     */
    public int pagerType = -1;

    public interface PermissionCallback {
        void onGranted(String[] perms);
    }

    public interface BoolCallback {
        void onResult(boolean result);
    }

    public BaseFragment() {
        handler = new Handler();
    }

    /**
     * Returns null before onCreateView or after the view is destroyed; the generic cast is
     * unchecked, so a wrong type fails with ClassCastException at the caller.
     */
    public <T extends View> T findView(@IdRes int id) {
        if (getView() == null) {
            return null;
        } else {
            return getView().findViewById(id);
        }
    }

    /**
     * A detached fragment counts as finishing, so callers skip work that needs the activity.
     */
    public boolean isActivityFinishing() {
        Activity activity = getActivity();
        if (null == activity) {
            return true;
        } else {
            return activity.isFinishing();
        }
    }

    /**
     * Each step is null-guarded, so calling this before the views exist or after onDestroy does
     * nothing.
     */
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
        showLoading(false);
    }

    /**
     * Content stays visible and the message is shown on top of it in the loading view.
     */
    public void showLoading(String message) {
        if (null != contentView) {
            contentView.setVisibility(View.VISIBLE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading(message);
        }
    }

    /**
     * With true the content becomes INVISIBLE and keeps its layout space under the loader; with
     * false it stays visible beneath it.
     */
    public void showLoading(boolean isContentHiding) {
        if (isContentHiding && contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showDefaultLoading();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 检查是否有指定的权限
     *
     * @param permissions 权限数组
     * @return 如果有权限返回true，否则返回false
     */
    public boolean hasPermissions(String[] permissions) {
        // EasyPermissions returns true only when every permission in the array is already granted.
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results from resultLauncher arrive in handleActivityResult.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);
    }

    /**
     * 是否缓存根布局
     *
     * @return true
     */
    public boolean isRootViewCached() {
        // Subclasses can return false to get a freshly inflated layout every time the view is
        // created.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With caching, inflation happens once and later calls return the same rootView, so
        // contentView and its state survive view recreation.
        if (!isRootViewCached() || rootView == null) {
            rootView = inflater.inflate(R.layout.base_fragment, null);
            contentView = inflater.inflate(getLayoutId(), null, false);
            if (contentView != null) {
                FrameLayout frameLayout = rootView.findViewById(R.id.content_view);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The subclass layout is inflated without a parent, so it receives MATCH_PARENT
                // params here to fill the frame.
                frameLayout.addView(contentView, layoutParams);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loader animation; clearing the field turns later showContent and showLoading
        // calls into no-ops.
        if (loadingView != null) {
            loadingView.stopLoading();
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
        // The base_fragment layout must hold a BaseLoadingView with this id. initTexts runs before
        // initViews, and loadData runs after both; subclasses rely on that order.
        loadingView = findView(R.id.base_loading_fragment_view);
        // Ties the loading view to this fragment's lifecycle; the observer is added again on each
        // view creation.
        getLifecycle().addObserver(loadingView);
        initTexts();
        initViews();
        loadData();
    }


    /**
     * Needs loadingView, so only valid between onViewCreated and onDestroy.
     */
    public void showProgressBar() {
        loadingView.showProgress();
    }

    public void showProgress(int progress) {
        loadingView.setProgress(progress);
    }

    /**
     * Layout resource inflated into the content_view frame of base_fragment.
     */
    public abstract int getLayoutId();

    public abstract void initTexts();

    public abstract void initViews();

    public abstract void loadData();

    /**
     * Called only from onSuccess in sendRequestWithLoading, after the loader is hidden and loaded
     * is set.
     */
    public abstract <T extends BaseResponse> void onResponse(T response);

    /**
     * Called from onOther for non-success responses, before the message toast.
     */
    public <T extends BaseResponse> void onRequestFailed(BaseRequest request, T response) {
        // 默认空实现
    }

    /**
     * Called from OnError before the exception message is toasted.
     */
    public void onRequestError(BaseRequest request, Exception e) {
        // 默认空实现
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Reads the hint back after super instead of using the argument, then fires a hook on every
     * call, even when the value has not changed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // Starts through the attached context, not through the fragment, so no result comes back
        // here.
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    // 打开一个activity 并且传参数
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        // A null bundle gives a plain intent with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the outcome to onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * If all permissions are already held, the callback fires synchronously; otherwise a request
     * with code 0 is sent and the callback waits for onPermissionsGranted.
     */
    public void askPermissions(String[] perms, PermissionCallback callback) {
        this.permissionCallback = callback;
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            //已有权限
            if (permissionCallback != null) {
                permissionCallback.onGranted(perms);
            }
        } else {
            //没有权限，申请权限
            EasyPermissions.requestPermissions(this,
                    AppGlobals.getConfig().getApp_request_phone_permission(), 0, perms);
        }
    }

    /**
     * Asks the system's speech engine; the callback gets true once an engine starts.
     */
    public void checkTtsAvailable(BoolCallback callback) {
        // The one-element array lets the listener reach the engine it belongs to; shutting down
        // after reporting releases the engine on success and on failure alike.
        final TextToSpeech[] tts = new TextToSpeech[1];
        tts[0] = new TextToSpeech(context, status -> {
            callback.onResult(status == TextToSpeech.SUCCESS);
            tts[0].shutdown();
        });
    }

    /**
     * Other result codes, and results without data, are ignored; OPEN_DATA defaults to -1 when
     * absent.
     */
    private void handleActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK &&
                activityResult.getData() != null) {
            // 获取从 Activity 返回的数据
            int data = activityResult.getData().getIntExtra("OPEN_DATA", -1);
            if (data != -1) {
                // The returned value is mapped to a PagerEnum, and MainActivity restarts with that
                // page type and the raw value as OPEN_PAGER; the host activity then finishes.
                PagerEnum pe = PagerEnum.fromType(data);
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", pe.getType());
                bundle.putInt("OPEN_PAGER", data);
                startActivity(MainActivity.class, bundle);
                getActivity().finish();
            } else {
                showToast("登录失败,请重试!");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Only request code 0 is handled, and the callback gets just the granted subset, which can
        // be smaller than the set asked for.
        if (i == 0 && list.size() > 0) {
            String[] pers = list.toArray(new String[list.size()]);
            if (permissionCallback != null) {
                permissionCallback.onGranted(pers);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        //权限没有被永久拒绝
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            String[] pers = list.toArray(new String[list.size()]);
            //所需权限仍未通过，说明后再申请
            if (!EasyPermissions.hasPermissions(getContext(), pers)) {
                // The click handler reads the permission array back through v.getTag(), so it
                // relies on the builder attaching this tag to the clicked button.
                new AlertDialogBuilder(context)
                        .builder()
                        .setTag(pers)
                        .setTitle(AppGlobals.getConfig().getApp_on_permissions_denied_title())
                        .setMsg(AppGlobals.getConfig().getApp_on_permissions_denied_content())
                        .setPositiveButton(AppGlobals.getConfig().getApp_on_permissions_re_request_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] ps = (String[]) v.getTag();
                                if (EasyPermissions.hasPermissions(getContext(), ps)) {
                                    if (permissionCallback != null) {
                                        permissionCallback.onGranted(pers);
                                    }
                                } else {
                                    //重新申请权限
                                    EasyPermissions.requestPermissions(BaseFragment.this,
                                            AppGlobals.getConfig().getApp_on_permissions_fail(),
                                            0,
                                            ps);
                                }
                            }
                        }).setNegativeButton(AppGlobals.getConfig().getApp_btn_cancel(), null)
                        .show();
            } else {
                //权限已通过，重新申请即回调通过
                EasyPermissions.requestPermissions(BaseFragment.this,
                        AppGlobals.getConfig().getApp_on_permissions_fail(),
                        0,
                        pers);
            }
        } else {
            //权限被永久拒绝
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle(AppGlobals.getConfig().getApp_on_permissions_denied_title())
                    .setMsg(AppGlobals.getConfig().getApp_permissions_denied_final())
                    .setPositiveButton(AppGlobals.getConfig().getApp_on_permissions_denied_setting(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the user to the system permission settings for the host
                            // activity; the cancel button passes null and only closes the dialog.
                            SystemUtils.getInstance().openPermissionSettings(BaseFragment.this.getActivity(),
                                    123);
                        }
                    }).setNegativeButton(AppGlobals.getConfig().getApp_btn_cancel(), null)
                    .show();
        }
    }

    /**
     * Pads top_bar by the status bar height, except on API 24+ in multi-window mode where it uses
     * 0; with a 72px status bar, top padding is 72 full-screen and 0 split-screen, and the other
     * sides are set to 0. The back button finishes the host activity.
     */
    public void initTitleBar() {
        View view = findView(R.id.top_bar);
        if (view != null) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getActivity().isInMultiWindowMode()) {
                    // 应用在多窗口中运行，不需要处理状态栏
                    view.setPadding(0, 0, 0, 0);
                } else {
                    // 非多窗口模式，留出状态栏高度
                    view.setPadding(0, statusBarHeight, 0, 0);
                }
            } else {
                // 不支持多窗口, 需要处理状态栏
                view.setPadding(0, statusBarHeight, 0, 0);
            }
            View backView = findView(R.id.iv_back);
            if (backView != null) {
                backView.setOnClickListener(new SimpleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        getActivity().finish();
                    }
                });
            }
        }
    }

    /**
     * True after any request callback, including errors and redirects, not only successes.
     */
    public boolean isReady() {
        return loaded;
    }

    /**
     * 发送网络请求
     */
    public <T extends BaseResponse> void sendRequest(BaseRequest request, final Class<T> type) {
        // Always shows the loader, with the content left visible beneath it.
        sendRequestWithLoading(request, type, true);
    }

    /**
     * @param forceShowLoading 是否显示加载提示
     * @param request          请求
     * @param type             响应类型
     * @param <T>              响应类型
     */
    public <T extends BaseResponse> void sendRequestWithLoading(BaseRequest request, final Class<T> type, boolean forceShowLoading) {
        if (forceShowLoading) {
            showLoading();
        }
        // Every branch hides the loader and sets loaded before doing its own work.
        NetUtil.sendAsyncRequest(request, type, new Callback<T>() {
            @Override
            public void onRisk(BaseRequest request, BaseResponse<Kv> response) {
                // Same redirect handling as TransitionActivity, but here the host activity is
                // closed unless it is already finishing.
                hideLoading();
                setLoaded(true);
                // The response data's key is passed to ExceptionActivity as the OPEN_DATA string.
                Kv data = response.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.EXCEPTION.getType());
                bundle.putString("OPEN_DATA", data.getKey());
                startActivity(ExceptionActivity.class, bundle);
                // isActivityFinishing also covers a detached fragment, so finish is skipped when
                // there is no activity.
                if (!isActivityFinishing()) {
                    getActivity().finish();
                }
            }


            @Override
            public void OnError(BaseRequest request, Exception e) {
                hideLoading();
                setLoaded(true);
                onRequestError(request, e);
                showToast(e.getMessage());
            }

            @Override
            public void onOther(BaseRequest request, T response) {
                hideLoading();
                setLoaded(true);
                // 登录状态已经过期
                if (response.getCode() == OttoEnum.TOKEN_EXPIRED_CODE.getType()) {
                    // With pagerType 3, the intent carries the LOGIN_WX type as OPEN_TYPE and 3 as
                    // OPEN_PAGER, and is launched through resultLauncher so handleActivityResult
                    // sees the login outcome.
                    if (getPagerType(BaseFragment.this) != -1) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
                        intent.putExtra("OPEN_PAGER", getPagerType(BaseFragment.this));
                        getResultLauncher(BaseFragment.this).launch(intent);
                    }
                }
                // onRequestFailed runs before the toast, even after a redirect.
                onRequestFailed(request, response);
                showToast(response.getMsg());
            }

            @Override
            public void onSuccess(BaseRequest request, T response) {
                hideLoading();
                setLoaded(true);
                onResponse(response);
            }
        });
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    /**
     * Returns null when detached, and throws ClassCastException if the host is not an
     * AppCompatActivity.
     */
    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void setTopBarTitle(String title) {
        // Does nothing when the layout has no tv_title view.
        TextView textView = findView(R.id.tv_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Same as showContent: stops the loader and reveals the content.
     */
    public void hideLoading() {
        showContent();
    }

    /**
     * 显示加载文字
     *
     * @param message message
     */
    public void showToast(String message) {
        // Any toast therefore also hides the loader; posting through runOnUiThread lets callbacks
        // on other threads call this, and if that throws, the toast is shown directly.
        hideLoading();
        try {
            if (null == getActivity() || isActivityFinishing()) {
                return;
            }
            getActivity().runOnUiThread(() -> ToastUtils.INSTANCE.show(message));

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.INSTANCE.show(message);
        }
    }

    /**
     * Static accessors for fields of the given fragment, used from the anonymous request callback
     * with BaseFragment.this.
     */
    public static int getPagerType(BaseFragment fragment) {
        return fragment.pagerType;
    }

    /**
     * Returns the raw launcher type, so launch(intent) on the result is an unchecked call.
     */
    public static ActivityResultLauncher getResultLauncher(BaseFragment fragment) {
        return fragment.resultLauncher;
    }

    public static PermissionCallback getPermissionCallback(BaseFragment fragment) {
        return fragment.permissionCallback;
    }
}
