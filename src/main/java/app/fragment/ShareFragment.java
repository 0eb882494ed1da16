/*
 * Shows a share page with a QR code built from a share link fetched from the server, and offers
 * two ways to share the app: a copy of the installed APK file, or a screenshot of the page.
 * loadData sends the version request, and onResponse hands its data to loadQrCode. Both share
 * buttons first go through a check that, on Android 11 and newer, asks the user once for consent,
 * stored in preferences, and then requests QUERY_ALL_PACKAGES. Each heavy step (building the QR
 * code, copying the APK, saving the screenshot) runs on a new RxJava thread. Its result or error
 * comes back on the main thread, where the loading indicator is hidden and the views are updated.
 */
package app.fragment;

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

import com.bumptech.glide.Glide;
import app.base.BaseFragment;
import app.util.DisplayUtils;
import app.util.ShareUtils;
import app.util.SystemUtils;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.TextBinder;
import app.util.QrCodeUtils;
import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.R;
import com.lorlanor.dove.api.request.GetShareVersionRequest;
import com.lorlanor.dove.api.request.GetShareVersionResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享页
 *
 */
public class ShareFragment extends BaseFragment {

    /**
     * While a screenshot is taken, buttonLayout is made invisible and shareTipView visible, so the
     * picture shows the tip instead of the buttons. The swap is undone in shareImageUri, in
     * onScreenshotError and by the dialog's negative button.
     */
    public View buttonLayout, shareTipView;
    /**
     * Requested on Android 11 and newer before either share path runs.
     */
    public String[] queryPermissions = {Manifest.permission.QUERY_ALL_PACKAGES};

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String firstParam;
    public String secondParam;

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. The view must already be laid
     * out: a zero width or height makes createBitmap throw, and on the screenshot path that throw
     * reaches onScreenshotError.
     */
    public static Bitmap captureView(View snapView) {
        Bitmap bitmap = Bitmap.createBitmap(snapView.getWidth(), snapView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        snapView.draw(canvas);
        return bitmap;
    }

    @Override
    public void loadData() {
        // The QR code appears only after this request's response reaches onResponse.
        requestShareVersion();
    }

    public static ShareFragment newInstance(String param1, String param2) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void initTexts() {
        // Each entry pairs a view id with text from the global config, so these labels come from
        // configuration rather than string resources.
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.tv_tip_0, AppGlobals.getConfig().getApp_name(), ""));
        list.add(new TextViewBean(R.id.tv_desc, AppGlobals.getConfig().getApp_desc(), ""));
        list.add(new TextViewBean(R.id.tv_share_tip, AppGlobals.getConfig().getShareFragment_tv_share_tip(), ""));
        list.add(new TextViewBean(R.id.btn_share_apk, AppGlobals.getConfig().getShareFragment_btn_share_apk(), ""));
        list.add(new TextViewBean(R.id.btn_share_link, AppGlobals.getConfig().getShareFragment_btn_share_link(), ""));

        TextBinder.bind(this, list);
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getShareFragment_top_bar_title());

        buttonLayout = findView(R.id.ll_button);
        shareTipView = findView(R.id.tv_share_tip);
        findView(R.id.btn_share_apk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkApkSharePermission();
            }
        });
        findView(R.id.btn_share_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons are hidden before the capture starts, so they are not drawn into the
                // screenshot.
                buttonLayout.setVisibility(View.INVISIBLE);
                shareTipView.setVisibility(View.VISIBLE);
                checkScreenshotSharePermission();
            }
        });
    }

    /**
     * 获取分享版本信息
     */
    public final void requestShareVersion() {
        // The response class is passed along so the reply can be delivered to onResponse as that
        // type.
        sendRequest(new GetShareVersionRequest(), GetShareVersionResponse.class);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Responses of any other type are ignored.
        if (response instanceof GetShareVersionResponse) {
            loadQrCode( ((GetShareVersionResponse)response).getData());
        }
    }

    /**
     * 加载二维码
     * @param info 版本信息
     */
    public final void loadQrCode(final SysVersion info){
        // info may be null, in which case the map step falls back to the configured text. The
        // bitmap is built on a new thread and delivered to the views on
        // the main thread.
        Observable.just("")
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Throwable {

                        // Starts from the configured no-link text. A non-empty share URL from the
                        // server replaces it, and a missing or empty one keeps the fallback text
                        // as the QR content.
                        String shareUrl = AppGlobals.getConfig().getShareFragment_no_share_link();
                        if (info != null && !TextUtils.isEmpty(info.getShareUrl())) {
                            shareUrl = info.getShareUrl();
                        }

                        // The QR side is 80% of the smaller screen dimension, cast down to an int;
                        // a 1080-pixel minimum gives 864 pixels. The launcher icon's bitmap is
                        // passed as the third argument.
                        return QrCodeUtils.createQrCode(shareUrl, (int)(DisplayUtils.getMinScreenSize() * 0.8f),
                                ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap s) throws Throwable {
                        showQrCode(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        onQrError(throwable);
                    }
                });
    }

    private void showQrCode(Bitmap bitmap) throws Throwable {
        // Hides the loading indicator before showing the QR bitmap, which Glide loads into iv_qr.
        hideLoading();
        ImageView qrView = findView(R.id.iv_qr);
        Glide.with(context)
                .load(bitmap)
                .into(qrView);
    }

    /**
     * Only hides the loading indicator; the QR view stays empty and nothing is shown to the user.
     */
    private void onQrError(Throwable throwable) throws Throwable {
        hideLoading();
    }

    /**
     * On Android 11 and newer there are three routes. If consent is already stored, the method
     * shares directly or after a permission request. Otherwise it shows a dialog whose positive
     * button stores consent and continues the same way. Below Android 11 it shares at once.
     */
    public final void checkApkSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The stored flag defaults to false, so the consent dialog appears until the user
            // accepts it once.
            if (PrefsUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false)) {
                if (hasPermissions(queryPermissions)) {
                    shareApkFile();
                } else {
                    askPermissions(queryPermissions,
                            new PermissionCallback() {
                                @Override
                                public void onGranted(String[] grantedPermissions) {
                                    // The share runs once the request returns, whatever
                                    // grantedPermissions holds.
                                    shareApkFile();
                                }
                            });
                }
            } else {
                new AlertDialogBuilder(context)
                        .builder()
                        .setTitle(AppGlobals.getConfig().getShareFragment_alert_title())
                        .setMsg(AppGlobals.getConfig().getShareFragment_alert_msg())
                        .setPositiveButton(AppGlobals.getConfig().getShareFragment_alert_pos_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Consent is saved before the permission check, so later taps skip
                                // the dialog even if the permission request is refused.
                                PrefsUtils.put(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), true);
                                if (hasPermissions(queryPermissions)) {
                                    shareApkFile();
                                } else {
                                    askPermissions(queryPermissions,
                                            new PermissionCallback() {
                                                @Override
                                                public void onGranted(String[] grantedPermissions) {
                                                    shareApkFile();
                                                }
                                            });
                                }
                            }
                        })
                        .setNegativeButton(AppGlobals.getConfig().getShareFragment_alert_neg_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining only shows a toast; nothing is shared and the flag
                                // stays false.
                                ToastUtils.INSTANCE.showBottom(AppGlobals.getConfig().getShareFragment_toast_no_permission());
                            }
                        })
                        .show();
            }
        } else {
            shareApkFile();
        }
    }

    public final void shareApkFile() {
        // The loading indicator shown here is hidden in onApkFileReady on both the success path
        // and the error path.
        showLoading();
        Observable.just("")
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Throwable {
                        // Runs on the worker thread, so the file copy stays off the main thread.
                        return copyApkToShareDir(s);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Throwable {
                        onApkFileReady(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // a null file from the copy ends up here
                        onApkFileReady(null);
                    }
                });
    }

    /**
     * Copies the installed APK from its source path into the app's external share folder as
     * morse_game.apk, overwriting any earlier copy. The loop reads 1024-byte chunks until read
     * returns -1. An IOException is logged, and the method returns null.
     */
    private File copyApkToShareDir(String s) throws Throwable {
        try {
            String apkLocalPath = SystemUtils.getSourceDir(context);
            InputStream inputStream = new FileInputStream(apkLocalPath);
            File outFile = new File(AppGlobals.getContext().getExternalFilesDir("share"), "morse_game.apk");
            OutputStream os = new FileOutputStream(outFile);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            inputStream.close();
            os.close();
            return outFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void onApkFileReady(File file) throws Throwable {
        hideLoading();
        // A null file means the copy failed, so a configured failure message is shown instead of
        // the share sheet.
        if (file != null) {
            ShareUtils.shareFile(getActivity(), file);
        } else {
            showToast(AppGlobals.getConfig().getShareFragment_share_fail());
        }
    }

    /**
     * Follows the same consent and permission steps as checkApkSharePermission. The difference is
     * that declining here also restores the buttons hidden by the share-link click.
     */
    public final void checkScreenshotSharePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (PrefsUtils.get(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), false)) {
                if (hasPermissions(queryPermissions)) {
                    shareScreenshot();
                } else {
                    askPermissions(queryPermissions,
                            new PermissionCallback() {
                                @Override
                                public void onGranted(String[] grantedPermissions) {
                                    shareScreenshot();
                                }
                            });
                }
            } else {
                new AlertDialogBuilder(context)
                        .builder()
                        .setTitle(AppGlobals.getConfig().getShareFragment_alert_title())
                        .setMsg(AppGlobals.getConfig().getShareFragment_alert_msg())
                        .setPositiveButton(AppGlobals.getConfig().getShareFragment_alert_pos_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PrefsUtils.put(HawkEnum.USER_AGREEMENT_QUERY_PACKAGE.getDetail(), true);
                                if (hasPermissions(queryPermissions)) {
                                    shareScreenshot();
                                } else {
                                    askPermissions(queryPermissions,
                                            new PermissionCallback() {
                                                @Override
                                                public void onGranted(String[] grantedPermissions) {
                                                    shareScreenshot();
                                                }
                                            });
                                }
                            }
                        })
                        .setNegativeButton(AppGlobals.getConfig().getShareFragment_alert_neg_btn(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The buttons were hidden before this dialog opened, so they are
                                // shown again when the user declines.
                                buttonLayout.setVisibility(View.VISIBLE);
                                shareTipView.setVisibility(View.INVISIBLE);
                                ToastUtils.INSTANCE.showBottom(AppGlobals.getConfig().getShareFragment_toast_no_permission());
                            }
                        })
                        .show();
            }
        } else {
            shareScreenshot();
        }
    }

    public final void shareScreenshot() {
        // The loading indicator shown here is hidden by shareImageUri on success or by
        // onScreenshotError.
        showLoading();
        Observable.just("")
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Throwable {
                        return saveScreenshot(s);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String uri) throws Throwable {
                        shareImageUri(uri);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        onScreenshotError(throwable);
                    }
                });
    }

    /**
     * Runs on the worker thread and captures the page's root view, then inserts the bitmap into
     * the shared image store with the title "title". The returned string is the content URI of the
     * new image. insertImage returns null when the insert fails, which sends the chain to its
     * error path.
     */
    private String saveScreenshot(String s) throws Throwable{
        View view = findView(R.id.fragment_share_root_view);
        Bitmap bitmap = captureView(view);
        String uri = MediaStore.Images.Media.insertImage(
                AppGlobals.getContext().getContentResolver(),
                bitmap, "title", null);
        return uri;
    }

    private void shareImageUri(String uri) throws Throwable {
        hideLoading();
        buttonLayout.setVisibility(View.VISIBLE);
        shareTipView.setVisibility(View.INVISIBLE);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The stream extra carries the MediaStore content URI produced by saveScreenshot.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        startActivity(Intent.createChooser(shareIntent, "Share bitmap via..."));
    }

    /**
     * Any failure while capturing or saving lands here. It only resets the loading state and the
     * button and tip visibility, so the user gets no message.
     */
    private void onScreenshotError(Throwable throwable) throws Throwable {
        hideLoading();
        buttonLayout.setVisibility(View.VISIBLE);
        shareTipView.setVisibility(View.INVISIBLE);
    }
}
