/*
 * Base fragment that routes BaseFragment's setup hooks to three abstract methods and handles
 * runtime permission results through EasyPermissions. System results arrive in
 * onRequestPermissionsResult and are forwarded to EasyPermissions, which calls back
 * onPermissionsGranted or onPermissionsDenied; grants for request code 0 reach the public
 * grantListener that a subclass may set. A denial either asks again at once, shows a dialog
 * offering a retry, or, when some permission was permanently denied, shows a dialog that opens the
 * permission settings.
 */
package com.velrevio.mt.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppGlobals;
import app.util.SystemUtils;
import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能说明: fragment基类
 */
public abstract class TransitionFragment extends BaseFragment
        implements EasyPermissions.PermissionCallbacks {

    /**
     * May stay null; every use below checks for null first.
     */
    public TransitionFragment.PermissionGrantListener grantListener;

    public interface PermissionGrantListener {
        void onGranted(String[] perms);
    }

    /**
     * Reads the field each time it is called, so a listener set after a dialog opened is still
     * found by the click handler.
     */
    public static PermissionGrantListener getGrantListener(TransitionFragment fragment) {
        return fragment.grantListener;
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListeners() {
        onInitListener();
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        onInitView();
    }

    /**
     * What the fragment will load inside.
     *
     * @return Your fragment content view's layout resource.
     */
    @Override
    public int getLayoutId() {
        return provideLayoutResId();
    }

    public abstract int provideLayoutResId();

    public abstract void onInitView();

    public abstract void onInitListener();

    /**
     * Callback for EasyPermissions library.
     * 回调、动态权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The super call comes first, then EasyPermissions dispatches to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限拒绝
     */
    @Override
    public void onPermissionsDenied(final int requestCode, List<String> perms) {
        // Three cases: none permanently denied and all now held shows the retry dialog; none
        // permanently denied but some still missing asks again at once; any permanently denied
        // shows the settings dialog.
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            final String[] permissions = perms.toArray(new String[perms.size()]);
            if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                // The permissions array is set as the dialog's tag, and the click handler reads it
                // back through view.getTag() cast to String[].
                new AlertDialogBuilder(context).builder()
                        .setTag(permissions)
                        .setTitle(AppGlobals.getStringRes(R.string.on_permissions_denied_title))
                        .setMsg(AppGlobals.getStringRes(R.string.on_permissions_denied_content))
                        .setPositiveButton(AppGlobals.getStringRes(R.string.on_permissions_re_request_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String[] taggedPermissions = (String[]) view.getTag();
                                // If the permissions are held when the button is pressed the
                                // listener gets them directly; otherwise they are requested again
                                // with code 0, so a later grant reaches onPermissionsGranted.
                                if (EasyPermissions.hasPermissions(getContext(), taggedPermissions)) {
                                    if (getGrantListener(TransitionFragment.this) != null) {
                                        getGrantListener(TransitionFragment.this).onGranted(permissions);
                                    }
                                } else {
                                    EasyPermissions.requestPermissions(TransitionFragment.this, AppGlobals.getStringRes(R.string.on_permissions_fail), 0, taggedPermissions);
                                }
                            }
                        })
                        .setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null)
                        .show();
            } else {
                // Request code 0 is the only code onPermissionsGranted forwards to grantListener.
                EasyPermissions.requestPermissions(this, AppGlobals.getStringRes(R.string.on_permissions_fail), 0, permissions);
            }
        } else {
            new AlertDialogBuilder(context).builder().setTitle(AppGlobals.getStringRes(R.string.on_permissions_denied_title))
                    .setMsg(AppGlobals.getStringRes(R.string.permissions_denied_final))
                    .setPositiveButton(AppGlobals.getStringRes(R.string.on_permissions_denied_setting), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 123 is the request code passed with the settings screen; nothing in
                            // this class handles a result for it.
                            SystemUtils.getInstance().openPermissionSettings(getActivity(), 123);
                        }
                    })
                    .setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null)
                    .show();
        }
    }

    /**
     * 权限允许
     */
    @Override
    public void onPermissionsGranted(final int requestCode, List<String> perms) {
        // Some permissions have been granted
        if (requestCode == 0 && perms.size() > 0) {
            // Reached only for request code 0 with a non-empty list, which is copied into an array
            // for the listener.
            String[] permissions = perms.toArray(new String[perms.size()]);
            if (grantListener != null) {
                grantListener.onGranted(permissions);
            }
        }
    }

    /**
     * The base versions only switch the view state: onRefresh shows loading and loadData shows
     * content.
     */
    public void onRefresh() {
        showLoading();
    }

    public void loadData() {
        showContent();
    }

    /**
     * toast
     *
     * @param errMsg String
     */
    public void showToastError(String errMsg) {
        Log.i(logTag, "toast-error: " + errMsg);
        // Can be called from any thread because the toast is posted to the UI thread.
        // getActivity() is null once the fragment is detached, so a late call shows no
        // toast.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> ToastUtils.INSTANCE.show(errMsg));
        }
    }
}
