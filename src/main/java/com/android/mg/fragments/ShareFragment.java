/*
 * Offers two ways to pass the app on: copying the installed APK into the app's external "share"
 * directory and handing it to FileSharer, or capturing the fragment's root view into the media
 * store and sending it through a system chooser. When the views are set up, the fragment requests
 * version data, and onDataResponse passes the returned SysVersion to generateQrCode, which turns
 * it into a QR bitmap for iv_qr. On Android 11 (R) and later, both share actions go through the
 * same gate first: a stored agreement flag, a consent dialog while that flag is unset, and then a
 * check or request for the QUERY_ALL_PACKAGES permission. Link sharing hides the button row and
 * shows the tip before the capture, and shareImageUri or onShareError reverses that swap.
 */
package com.android.mg.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ui.dialog.DialogBuilder;
import app.main.core.net.api.VersionRequest;
import app.main.core.net.api.VersionResponse;
import app.main.core.util.DensityUtils;
import app.main.core.util.FileSharer;
import app.main.core.util.KeyboardUtils;
import app.main.core.util.AppResources;
import app.main.core.util.TextBinder;
import app.main.core.util.PreferenceUtils;
import app.main.core.util.QrCodeUtils;
import c.e.a.b_2;

import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.entity.SysVersion;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.utils.ToastUtils;
import com.lorlanor.dove.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import k.d_2;
import k.m.f_2;

import rx.android.schedulers.AndroidSchedulers;

public class ShareFragment extends TransitionFragment {

    /**
     * Copied from the "param1" argument in onCreate; null when no arguments bundle was set.
     */
    public String                   firstArg;
    /**
     * Copied from the "param2" argument in onCreate; null when no arguments bundle was set.
     */
    public String                   secondArg;
    /**
     * Looked up in bindListeners. The link button makes it invisible, and shareImageUri or
     * onShareError makes it visible again.
     */
    public View                     buttonLayout;
    /**
     * Looked up in bindListeners. It becomes visible while a link share is in progress and
     * invisible again once that share ends or fails.
     */
    public View                     shareTipView;
    
    /**
     * The only permission that either share path checks or requests, and only on Android 11 (R)
     * and later.
     */
    public String[]                 permissions = {Manifest.permission.QUERY_ALL_PACKAGES };
    
    /**
     * Draws the view into a new ARGB_8888 bitmap sized to its current width and height. The view
     * must already be laid out, because Bitmap.createBitmap throws for a zero width or height. At
     * 4 bytes per pixel, a 1080 by 2000 view needs 8,640,000 bytes.
     */
    public static Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the localized no-share-link string when data is null or its share URL is empty, so a QR
     * bitmap is built in every case. The size is 80% of the screen width: 1080 px gives (int)
     * 864.0f = 864 px. R.mipmap.ic_launcher must resolve to a BitmapDrawable, or the cast fails;
     * its bitmap is passed as the third argument.
     */
    private Bitmap buildQrBitmap(SysVersion data) {
        String url = AppResources.getStrings().getShareFragment_no_share_link();
        if (data != null && !TextUtils.isEmpty(data.getShareUrl())) {
            url = data.getShareUrl();
        }
        
        return QrCodeUtils.createQrCode(url, (int) (DensityUtils.getScreenWidth() * 0.8f), ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
    }

    /**
     * Success handler for generateQrCode. It clears the loading state before handing the bitmap
     * and the iv_qr view to the b_2 chain.
     */
    private void showQrCode(Bitmap bitmap) {
        hideLoading();
        ImageView ivQr = (ImageView) findViewById2(R.id.iv_qr);
        b_2.s(context)
                .p(bitmap)
                .s0(ivQr);

    }

    /**
     * Error handler for generateQrCode. It only clears the loading state, so iv_qr keeps whatever
     * it showed before.
     */
    private void onQrError(Throwable error) {
        hideLoading();
    }

    /**
     * Runs as the mapping step of shareQrImage. It captures the root view at its current state, so
     * the buttons hidden by the link click stay out of the image. The bitmap is inserted into
     * MediaStore images with the title "title" and no description. The returned string is the new
     * content URI, or null if the store rejects the image.
     */
    private String saveScreenshot(Object data) {
        View view = findViewById2(R.id.fragment_share_root_view);
        Bitmap bitmap = captureViewBitmap(view);

        return MediaStore.Images.Media.insertImage(AppResources.getContext().getContentResolver(),
                bitmap, "title", null);
    }

    private void shareImageUri(String imageUri) {
        hideLoading();
        buttonLayout.setVisibility(View.VISIBLE);
        shareTipView.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        startActivity(Intent.createChooser(intent, "Share bitmap via..."));
    }

    /**
     * Restores the same visibility as shareImageUri, so a failed capture or insert leaves the
     * share buttons usable; no message is shown.
     */
    private void onShareError(Throwable error) {
        hideLoading();
        buttonLayout.setVisibility(View.VISIBLE);
        shareTipView.setVisibility(View.INVISIBLE);
    }

    /**
     * Both values go into the arguments bundle under "param1" and "param2" rather than into
     * fields. Arguments survive when the system re-creates the fragment, and onCreate reads them
     * back from there.
     */
    public static ShareFragment newInstance(String param1, String param2) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getStrings().getShareFragment_top_bar_title());
        buttonLayout = findViewById2(R.id.ll_button);
        shareTipView = findViewById2(R.id.tv_share_tip);
        findViewById2(R.id.btn_share_apk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApkWithPermission();
            }
        });
        findViewById2(R.id.btn_share_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the buttons and shows the tip before the permission flow starts, so the
                // screenshot taken later shows the tip in place of the buttons.
                buttonLayout.setVisibility(View.INVISIBLE);
                shareTipView.setVisibility(View.VISIBLE);
                shareLinkWithPermission();

            }
        });
    }

    /**
     * Below Android 11 (R), the APK is shared at once. From R on, a Boolean preference under
     * USER_AGREEMENT_QUERY_PACKAGE's detail key (default false) records consent. When it is true,
     * a granted permission leads straight to shareApkFile, and a missing one is requested with
     * shareApkFile as the grant callback. When it is false, a consent dialog comes first.
     */
    public final void shareApkWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            Boolean b = (Boolean) PreferenceUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false);
            if (b) {
                if (hasPermissions(permissions)) {
                    shareApkFile();
                } else {
                    // shareApkFile runs from the grant callback rather than right away, so the
                    // copy starts only after the user allows the permission.
                    requestPermissions(permissions, new PermissionResultListener() {
                        @Override
                        public void onPermissionsGranted(String[] permissions) {
                            shareApkFile();
                        }
                    });
                }
            } else {
                new DialogBuilder(context)
                        .builder()
                        .setTitle(AppResources.getStrings().getShareFragment_alert_title())
                        .setMessage(AppResources.getStrings().getShareFragment_alert_msg())
                        .setPositiveButton(AppResources.getStrings().getShareFragment_alert_pos_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Consent is saved before the permission check, so later clicks on
                                // either button skip the dialog even if the permission is then
                                // refused.
                                PreferenceUtils.put(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), true);

                                if (hasPermissions(permissions)) {
                                    shareApkFile();
                                } else {
                                    requestPermissions(permissions, new PermissionResultListener() {
                                        @Override
                                        public void onPermissionsGranted(String[] permissions) {
                                            shareApkFile();
                                        }
                                    });
                                }

                            }
                        })
                        .setNegativeButton(AppResources.getStrings().getShareFragment_alert_neg_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining saves nothing, so the dialog appears again on the next
                                // click.
                                ToastUtils.INSTANCE.showBottom(AppResources.getStrings().getShareFragment_toast_no_permission());
                            }
                        }).show();


            }
        } else {
            shareApkFile();
        }
    }

    /**
     * Same consent and permission gate as shareApkWithPermission, using the same preference key,
     * but it ends in shareQrImage. Accepting the dialog from either button therefore covers both.
     */
    public final void shareLinkWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Boolean b = (Boolean) PreferenceUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false);
            if (b) {
                if (hasPermissions(permissions)) {
                    shareQrImage();
                } else {
                    requestPermissions(permissions, new PermissionResultListener() {
                        @Override
                        public void onPermissionsGranted(String[] permissions) {
                            shareQrImage();
                        }
                    });
                }
            } else {
                new DialogBuilder(context)
                        .builder()
                        .setTitle(AppResources.getStrings().getShareFragment_alert_title())
                        .setMessage(AppResources.getStrings().getShareFragment_alert_msg())
                        .setPositiveButton(AppResources.getStrings().getShareFragment_alert_pos_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saving the shared flag here also lets the APK button skip its
                                // dialog from now on.
                                PreferenceUtils.put(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), true);

                                if (hasPermissions(permissions)) {
                                    shareQrImage();
                                } else {
                                    requestPermissions(permissions, new PermissionResultListener() {
                                        @Override
                                        public void onPermissionsGranted(String[] permissions) {
                                            shareQrImage();
                                        }
                                    });
                                }


                            }
                        }).setNegativeButton(AppResources.getStrings().getShareFragment_alert_neg_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.INSTANCE.showBottom(AppResources.getStrings().getShareFragment_toast_no_permission());
                            }
                        }).show();
            }
        } else {
            shareQrImage();
        }
    }

    @Override
    public <T extends BaseResponse> void onDataResponse(T response) {
        if (response instanceof VersionResponse) {
            SysVersion data = ((VersionResponse) response).getData();
            generateQrCode(data);
        }
    }

    /**
     * Sends a VersionRequest; the reply comes back through onDataResponse. setupViews calls it
     * once.
     */
    public final void requestVersion() {
        VersionRequest request = new VersionRequest();
        sendRequest(request, VersionResponse.class);
    }

    /**
     * Maps the data through buildQrBitmap and routes the bitmap to showQrCode or a failure to
     * onQrError. Both handlers call hideLoading, and AndroidSchedulers.mainThread() is passed to
     * the chain before them.
     */
    public final void generateQrCode(SysVersion data) {
        d_2.e(data)
                .g(data_ -> buildQrBitmap(data_))
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s(bitmap -> showQrCode(bitmap), error -> onQrError(error));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    /**
     * Shows loading, copies the installed APK (path from KeyboardUtils.getSourceApkPath) to
     * "morse_game.apk", and shares that file with FileSharer. FileOutputStream truncates, so each
     * run overwrites the earlier copy. An IOException during the copy makes the step return null,
     * and the final callback turns that into the share-fail message.
     */
    public final void shareApkFile() {

        showLoading3();
        // The starting value only triggers the copy step; the step itself works from the APK path
        // and never reads its argument.
        d_2.e("")
                .g(new f_2<Object, File>() {
                    @Override
                    public File call(Object data) {
                        try {
                            String sourceDir = KeyboardUtils.getSourceApkPath(context);
                            File sourceFile = new File(sourceDir);
                            InputStream inputStream = new FileInputStream(sourceFile);

                            // 创建新的 File 对象
                            File outputFile = new File(AppResources.getContext().getExternalFilesDir("share"), "morse_game.apk");
                            OutputStream outputStream = new FileOutputStream(outputFile);

                            // Copies in 1024-byte chunks until read returns -1 at end of stream. A
                            // 5,000,000-byte APK takes 4,882 full chunks and one of 832 bytes.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, length);
                            }

                            inputStream.close();
                            outputStream.close();

                            return outputFile;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .r(new k.m.b_2<File>() {
                    @Override
                    public void call(File file) {
                        // hideLoading runs before the null check, so the loading state clears
                        // whether the file was produced or not.
                        hideLoading();
                        if (file != null) {
                            FileSharer.shareFile(getActivity(), file);
                        } else {
                            showMessage(AppResources.getStrings().getShareFragment_share_fail());
                        }
                    }
                });
    }

    /**
     * Shows loading, saves the root view through saveScreenshot, then hands the URI string to
     * shareImageUri or any error to onShareError. Both handlers clear the loading state and bring
     * the buttons back.
     */
    public final void shareQrImage() {
        showLoading3();
        d_2.e(null)
                .g(input -> saveScreenshot(input))
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s(imageUri -> shareImageUri(imageUri), error -> onShareError(error));
    }

    @Override
    public void setupViews() {
        requestVersion();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void loadData() {
        List<TextViewBean> data = new ArrayList<>();
        data.add(new TextViewBean(R.id.tv_tip_0, AppResources.getStrings().getApp_name(), ""));
        data.add(new TextViewBean(R.id.tv_desc, AppResources.getStrings().getApp_desc(), ""));
        data.add(new TextViewBean(R.id.tv_share_tip, AppResources.getStrings().getShareFragment_tv_share_tip(), ""));
        data.add(new TextViewBean(R.id.btn_share_apk, AppResources.getStrings().getShareFragment_btn_share_apk(), ""));
        data.add(new TextViewBean(R.id.btn_share_link, AppResources.getStrings().getShareFragment_btn_share_link(), ""));
        TextBinder.bind(this, data);
    }
}
