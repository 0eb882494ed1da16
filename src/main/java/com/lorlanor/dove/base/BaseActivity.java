/*
 * Common base for the app's activities: it draws content beneath a transparent status bar, wraps
 * every layout in a shared frame that holds a loading view, and runs the subclass set-up hooks in
 * a fixed order. onCreate registers the activity in AppContext and hands the intent extras to
 * initFromArguments; setContentView then builds the view tree and calls initLayout, setupTopBar,
 * initListeners and initWithContext. The loading helpers share loadingView and contentView and
 * switch between loading, error and content states. Permission results from EasyPermissions come
 * back through the PermissionCallbacks methods, which re-ask with request code 0 and report grants
 * to permissionCallback.
 */
package com.lorlanor.dove.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import widget.dialog.AlertDialogBuilder;
import app.util.DisplayUtils;
import app.util.SimpleClickListener;
import app.util.SystemUtils;
import app.util.AppGlobals;
import app.util.AppContext;

import com.lorlanor.dove.views.BaseLoadingView;
import com.lorlanor.dove.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Taken from the base_activity frame in setContentView; null before that and after onDestroy,
     * which is why setLoading, showError, hideLoading, showLoading(String) and updateLoading test
     * it first.
     */
    public BaseLoadingView loadingView;
    /**
     * The subclass layout inflated in setContentView; the loading helpers hide or reveal it around
     * the loader.
     */
    public View contentView = null;

    /**
     * Receives the granted permissions, but only for grants with request code 0 or a retry that
     * finds them already held.
     */
    public PermissionRetryCallback permissionCallback;

    public final String simpleName = getClass().getSimpleName();


    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // From API 21 the translucent flags are swapped for a layout that extends under a
        // transparent status bar, so setupTopBar must pad the top bar by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        // Stays registered in AppContext until onDestroy removes it.
        AppContext.add(this);
        // Runs before a subclass calls setContentView after super.onCreate, so the hooks run from
        // setContentView can use what it stored; getExtras returns null when the intent has no
        // extras.
        initFromArguments(getIntent().getExtras());
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters: inflate the wrapper, add the layout into its container at match_parent, make
     * it window content, then look up the loading view. Only then run initLayout, setupTopBar,
     * initListeners and initWithContext, so the hooks can find views of both layouts.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        View decorView = getLayoutInflater().inflate(R.layout.base_activity, null);
        contentView = View.inflate(this, layoutResID, null);
        // View.inflate with a null parent drops the root's layout params, so full-size FrameLayout
        // params are set before adding it to the container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);
        ((FrameLayout) decorView.findViewById(R.id.container)).addView(contentView);
        getWindow().setContentView(decorView);

        loadingView = findViewById(R.id.base_loading_view);
        // BaseLoadingView is a lifecycle observer, so it receives this activity's lifecycle events
        // from here on.
        getLifecycle().addObserver(loadingView);

        initLayout();
        this.setupTopBar();
        this.initListeners();
        this.initWithContext(this);
    }


    public void replaceFragment(@IdRes int layoutId, Fragment fragment) {
        // commitAllowingStateLoss does not throw when called after the state is saved, but such a
        // replacement can be lost if the activity is recreated.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(layoutId, fragment)
            .commitAllowingStateLoss();
    }


    public void setupTopBar() {
        View topBar = findViewById(R.id.top_bar);
        // Because onCreate lets content draw under the status bar, the top bar gets top padding
        // equal to its height, e.g. 63px; in multi-window mode on API 24 and later the padding is
        // zero.
        if (topBar != null) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isInMultiWindowMode()) {
                    topBar.setPadding(0, 0, 0, 0);
                } else {
                    topBar.setPadding(0, statusBarHeight, 0, 0);
                }
            } else {
                topBar.setPadding(0, statusBarHeight, 0, 0);
            }
            View back = findViewById(R.id.iv_back);
            if (back != null) {
                back.setOnClickListener(new SimpleClickListener() {

                    @Override
                    public void onViewClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Empty hook, invoked when the title set by setTitleText is clicked; override to react.
     */
    public void onTitleClick() {

    }


    /**
     * Returns this for chaining, e.g. setTitleText(...).setBackIconVisibility(...). It does nothing when
     * the layout has no tv_title.
     */
    public BaseActivity setTitleText(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClick();
                }
            });
        }
        return this;
    }


    /**
     * Chains like setTitleText and does nothing when the layout has no iv_back.
     */
    public BaseActivity setBackIconVisibility(int visibility) {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Unregisters from AppContext and stops the loading view. The null reference makes later
     * loading calls no-ops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.remove(this);
        if(this.loadingView != null) {
            loadingView.stopLoading();
            this.loadingView = null;
        }
    }

    /**
     * Same as setLoading(false): the loader appears and the content keeps its current visibility.
     */
    public void showLoading() {
        setLoading(false);
    }

    /**
     * With hideContent true the content turns invisible behind the loader; with false its visibility
     * is left as is. Exceptions are only logged.
     */
    public void setLoading(boolean hideContent) {
        try {
            if (hideContent) {
                if (contentView != null) {
                    contentView.setVisibility(View.INVISIBLE);
                }
            }

            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.showDefaultLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls loadingView without a null test, so it needs a layout set by setContentView and must
     * not run after onDestroy.
     */
    public void startLoading() {
        loadingView.showProgress();
    }

    /**
     * Shows the empty state with text and icon over hidden content; INVISIBLE keeps the content's
     * space in the layout. Any exception is only logged.
     */
    public void showError(int ico, String txt) {
        try {
            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.showEmpty(txt, ico);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes setLoading and showError: stops and removes the loader with GONE and shows the
     * content again.
     */
    public void hideLoading() {
        try {
            if (loadingView != null) {
                loadingView.stopLoading();
                loadingView.setVisibility(View.GONE);
            }
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showError, the content stays visible beneath the tip.
     */
    public void showLoading(String tip) {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading(tip);
        }

    }

    /**
     * Set on permissionCallback to learn which permissions were granted after a request or retry.
     */
    public interface PermissionRetryCallback {
        void onGranted(String[] permissions);
    }

    /**
     * Called last from setContentView, after initLayout, setupTopBar and initListeners;
     * initFromArguments runs earlier, in onCreate.
     */
    public abstract void initWithContext(Context context);

    public abstract void initFromArguments(Bundle arguments);

    public abstract void initLayout();

    public abstract void initListeners();


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 0, the code this class uses for its own re-requests, reaches the
        // callback, and an empty list is ignored.
        if (requestCode == 0 && perms.size() > 0) {
            String[] arr = perms.toArray(new String[perms.size()]);
            if (permissionCallback != null) {
                permissionCallback.onGranted(arr);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, final List<String> perms) {
        // A final denial leads to the app settings; otherwise the permissions are asked for again.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            final String[] arr = perms.toArray(new String[perms.size()]);
            // If some permission is still missing, a dialog offers to ask again; if all are held
            // by now, they are requested again directly with code 0.
            if (!EasyPermissions.hasPermissions(this, arr)) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                // The permission array rides on the dialog as its tag; the button listener casts
                // v.getTag() back to String[], so it relies on the builder giving the clicked view
                // that tag.
                dialogBuilder.builder().setTag(arr).setTitle(AppGlobals.getConfig().getApp_on_permissions_denied_title())
                    .setMsg(AppGlobals.getConfig().getApp_on_permissions_denied_content())
                    .setPositiveButton(AppGlobals.getConfig().getApp_on_permissions_re_request_btn(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] tags = (String[]) v.getTag();
                                // If the user granted them meanwhile, the callback receives them
                                // without another request; otherwise code 0 routes the next result
                                // back to onPermissionsGranted.
                                if (EasyPermissions.hasPermissions(BaseActivity.this, tags)) {
                                    if (permissionCallback != null) {
                                        permissionCallback.onGranted(arr);
                                    }
                                } else {
                                    EasyPermissions.requestPermissions(BaseActivity.this,
                                        AppGlobals.getConfig().getApp_on_permissions_fail(),
                                        0, tags);
                                }
                            }
                        }).setNegativeButton(AppGlobals.getConfig().getApp_btn_cancel(), null).show();
            } else {
                EasyPermissions.requestPermissions(this, AppGlobals.getConfig().getApp_on_permissions_fail(),
                    0, arr);
            }
        } else {

            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
            dialogBuilder.builder().setTitle(AppGlobals.getConfig().getApp_on_permissions_denied_title())
                .setMsg(AppGlobals.getConfig().getApp_permissions_denied_final())
                .setPositiveButton(AppGlobals.getConfig().getApp_on_permissions_denied_setting(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtils.getInstance().openPermissionSettings(
                                BaseActivity.this, 123);
                        }
                    }).setNegativeButton(AppGlobals.getConfig().getApp_btn_cancel(), null).show();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * A null bundle starts the activity with no extras; the result comes back to onActivityResult
     * with requestCode.
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Forwards a progress value to the loading view; a no-op once loadingView is null.
     */
    public void updateLoading(int i) {
        if(loadingView != null){
            loadingView.setProgress(i);
        }
    }
}
