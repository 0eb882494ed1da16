/*
 * Base for screens. onCreate makes the window draw under a transparent status bar, registers the
 * activity with AppContext and passes the intent extras to initData. setContentView(int) then
 * nests the subclass layout inside a shared base layout and runs the setup hooks in a fixed order.
 * Permission results are forwarded to EasyPermissions, which calls back onPermissionsGranted or
 * onPermissionsDenied. Grants for request code 0 reach permissionCallback, while denials lead to
 * either a re-request dialog or a settings dialog. The title-bar helpers look up optional views by
 * id and do nothing when the layout lacks them.
 */
package com.velrevio.mt.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import widget.dialog.AlertDialogBuilder;
import app.util.AppContext;
import app.util.AppGlobals;
import app.util.DisplayUtils;
import app.util.SystemUtils;

import com.lorlanor.dove.views.BaseLoadingView;
import com.lorlanor.dove.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Simple name of the concrete subclass, used as the tag for the lifecycle log lines.
     */
    public final String logTag = this.getClass().getSimpleName();
    public View contentView = null;
    public BaseLoadingView loadingView;
    /**
     * Receives granted permissions for request code 0. While it is null, grants are not passed
     * anywhere.
     */
    public PermissionCallback permissionCallback;

    public interface PermissionCallback {
        void onGranted(String[] param);
    }

    public abstract void initData(Bundle extras);

    public abstract void bindListeners();

    public void onTitleClick() {

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // On API 21 and up the content is laid out under the status bar, which is why initTopBar
        // pads the top bar by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Paired with AppContext.remove in onDestroy.
        AppContext.add(this);
        // Runs inside onCreate, before any setContentView the subclass makes afterwards, so views
        // from the subclass layout are not yet present here.
        initData(this.getIntent().getExtras());
    }

    @Override
    public void onDestroy() {
        // The loading view is stopped and released after the base teardown, so it no longer
        // references this activity.
        super.onDestroy();
        AppContext.remove(this);
        if (loadingView != null) {
            loadingView.stopLoading();
            loadingView = null;
        }
    }

    public abstract void initViews(Context context);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forward is what makes EasyPermissions call onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "onResume: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(logTag, "onStart: ");
    }

    public abstract void onAfterInit();

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle bundle) {
        Intent pIntent = new Intent();
        pIntent.setClass(this, cls);
        if ((bundle != null)) {
            pIntent.putExtras(bundle);
        }
        startActivity(pIntent);
    }

    public void replaceFragment(@IdRes int id, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // base_activity becomes the window root and supplies the loading view. The subclass layout
        // is stretched to fill its container.
        View rootView = getLayoutInflater().inflate(R.layout.base_activity, null);
        contentView = View.inflate(this, layoutResID, null);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(contentLp);
        ((FrameLayout) rootView.findViewById(R.id.container)).addView(contentView);
        getWindow().setContentView(rootView);
        loadingView = findViewById(R.id.base_loading_view);
        getLifecycle().addObserver(loadingView);
        // Hooks run in this order: listeners are bound, then the top bar is padded and its back
        // button wired, then onAfterInit, then initViews. They run on every call to this overload,
        // and no other setContentView overload triggers them.
        bindListeners();
        initTopBar();
        onAfterInit();
        initViews(this);
    }

    public void initTopBar() {
        View view = findViewById(R.id.top_bar);
        if (view == null) return;
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        // In multi-window mode (API 24 and up) the top padding is cleared. Otherwise the bar is
        // pushed down by the status bar height so its contents sit below the status bar drawn over
        // the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInMultiWindowMode()) {
                view.setPadding(0, 0, 0, 0);
            } else {
                view.setPadding(0, statusBarHeight, 0, 0);
            }
        } else {
            view.setPadding(0, statusBarHeight, 0, 0);
        }
        // A back view, if the layout has one, closes the activity.
        View viewBack = findViewById(R.id.iv_back);
        if (viewBack != null) {
            viewBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Returns this so calls can be chained. Tapping the title calls onTitleClick, which does
     * nothing unless a subclass overrides it. Without tv_title, nothing changes.
     */
    public BaseActivity setTitleText(String text) {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        if (textView != null) {
            textView.setText(text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClick();
                }
            });
        }
        return this;
    }

    public BaseActivity setBackVisibility(int vis) {
        View viewBack = findViewById(R.id.iv_back);
        if (viewBack != null) {
            viewBack.setVisibility(vis);
        }
        return this;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 0 is reported, which is the code the re-request paths below use. An
        // empty grant list is ignored.
        if (requestCode == 0 && perms.size() > 0) {
            String[] list = perms.toArray(new String[perms.size()]);
            if (permissionCallback != null) {
                permissionCallback.onGranted(list);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, final List<String> perms) {
        // There are three outcomes. If nothing was permanently denied and some permission is still
        // missing, a dialog offers a re-request. If all are now held, they are requested again
        // directly. If any permission was permanently denied, a dialog points to system settings.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String[] permissions = perms.toArray(new String[perms.size()]);
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                // The denied permissions are given to the builder as a tag, and the button handler
                // reads its list back from the clicked view's tag.
                new AlertDialogBuilder(this).builder().setTag(permissions)
                        .setTitle(AppGlobals.getStringRes(R.string.on_permissions_denied_title))
                        .setMsg(AppGlobals.getStringRes(R.string.on_permissions_denied_content))
                        .setPositiveButton(AppGlobals.getStringRes(R.string.on_permissions_re_request_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String[] tag = (String[]) v.getTag();
                                // If the permissions were granted in the meantime, the callback
                                // receives them directly. Otherwise they are requested again with
                                // code 0, so the result returns through onPermissionsGranted.
                                if (EasyPermissions.hasPermissions(BaseActivity.this, tag)) {
                                    if (getPermissionCallback(BaseActivity.this) != null) {
                                        getPermissionCallback(BaseActivity.this).onGranted(permissions);
                                    }
                                } else {
                                    EasyPermissions.requestPermissions(BaseActivity.this, AppGlobals.getStringRes(R.string.on_permissions_fail), 0, tag);
                                }
                            }
                        }).setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null).show();
            } else {
                EasyPermissions.requestPermissions(this, AppGlobals.getStringRes(R.string.on_permissions_fail), 0, permissions);
            }
        } else {
            new AlertDialogBuilder(this).builder()
                    .setTitle(AppGlobals.getStringRes(R.string.on_permissions_denied_title))
                    .setMsg(AppGlobals.getStringRes(R.string.permissions_denied_final))
                    .setPositiveButton(AppGlobals.getStringRes(R.string.on_permissions_denied_setting), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the user to the system permission settings through
                            // SystemUtils.
                            SystemUtils.getInstance().openPermissionSettings(BaseActivity.this, 123);
                        }
                    }).setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null).show();
        }
    }

    /**
     * Static accessor used by the dialog click handler to read the current callback at click time
     * rather than when the dialog was built.
     */
    public static PermissionCallback getPermissionCallback(BaseActivity baseActivity) {
        return baseActivity.permissionCallback;
    }
}
