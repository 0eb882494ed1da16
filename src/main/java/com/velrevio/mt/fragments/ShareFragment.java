/*
 * Offers two ways to share the app. onInitView starts building a QR code for the description URL
 * from the version response, with a stored R_DESC_URL value as fallback, and shows it in iv_qr.
 * The APK button copies the installed package into the app's external "share" folder and hands the
 * copy to ShareUtils. The link button screenshots the root view with a tip in place of the
 * buttons, saves it to MediaStore and opens a send chooser. Every result and error handler calls
 * loadData, and the screenshot path restores the button row on both outcomes.
 */
package com.velrevio.mt.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import c.c.a.b_2;
import c.e.b.d_2;
import c.g.a.j.SpUtils;
import c.g.a.j.QrCodeUtils;
import c.g.a.j.ScreenUtils;
import c.g.a.j.ShareUtils;
import c.g.a.j.AppUtils;
import c.g.a.j.CommonUtils;

import com.velrevio.mt.api.request.AppVersionRequest;
import com.velrevio.mt.api.request.AppVersionResponse;
import com.velrevio.mt.base.TransitionFragment;
import com.velrevio.mt.bean.Version;
import com.lorlanor.dove.net.HttpWrapper;
import com.lorlanor.dove.R;

import j.m.e_2;
import j.r.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.android.schedulers.AndroidSchedulers;

public class ShareFragment extends TransitionFragment {

  public String argParam1;
  public String argParam2;
  public View buttonsLayout;
  public View shareTipView;

  public static ShareFragment newInstance(String param1, String param2) {
    ShareFragment fragment = new ShareFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      argParam1 = getArguments().getString("param1");
      argParam2 = getArguments().getString("param2");
    }
  }

  @Override
  public int provideLayoutResId() {
    return R.layout.fragment_share;
  }

  public final void generateQrCode() {
    j.d_2.a(null).c(o -> buildQrBitmap(o)).p(a.c())
        .d(AndroidSchedulers.mainThread()).o(bitmap -> showQrCode(bitmap), e -> onQrError(e));
  }

  /**
   * The version request here returns its body as a string from the call itself; any exception
   * while fetching or reading it is printed and leaves descUrl empty.
   */
  private Bitmap buildQrBitmap(Object o) {
    String descUrl = "";
    try {
      String response = HttpWrapper.getInstance().getStringResponse(new AppVersionRequest());
      d_2 parser = new d_2();
      AppVersionResponse appVersionResponse =
          parser.h(response, AppVersionResponse.class);
      Version data = appVersionResponse.getData();
      descUrl = data.getDescUrl();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Fall back to the stored link when the server gives none
    if (TextUtils.isEmpty(descUrl)) {
      descUrl = (String) SpUtils.get("R_DESC_URL", "");
    }

    // The QR side is 80% of the screen width, truncated to an int: a 1080-pixel screen gives 864.
    int width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
    // The launcher icon goes to QrCodeUtils with the URL and size; the cast requires that resource
    // to be a bitmap drawable.
    BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher);
    Bitmap logo = drawable.getBitmap();

    Bitmap bitmap = QrCodeUtils.createQrCode(descUrl, width, logo);

    return bitmap;
  }

  private void showQrCode(Bitmap bitmap) {
    loadData();
    ImageView imageView = findView(R.id.iv_qr);
    b_2.t(context).p(bitmap).q0(imageView);
  }

  private void onQrError(Throwable throwable) {
    loadData();
  }

  @Override
  public void onInitView() {
    generateQrCode();
  }

  @Override
  public void onInitListener() {
    buttonsLayout = findView(R.id.ll_button);
    shareTipView = findView(R.id.tv_share_tip);
    findView(R.id.btn_share_apk).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        saveWordApkShare();
      }
    });
    findView(R.id.btn_share_link).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // INVISIBLE keeps the row's space so the layout does not shift, and the tip is shown
        // before shareQrImage so the captured image carries the tip instead of the buttons.
        buttonsLayout.setVisibility(View.INVISIBLE);
        shareTipView.setVisibility(View.VISIBLE);
        shareQrImage();
      }
    });
  }

  /**
   * 分享APK
   */
  public final void saveWordApkShare() {
    onRefresh();
    // call returns the copied file, or null after any IOException; the File handler below takes
    // null as failure and shows the share-failed toast.
    j.d_2.a("").c(new e_2<Object, File>() {
      @Override
      public File call(Object o) {
        try {
          String apkPath = AppUtils.getApkPath(context);
          InputStream inputStream = new FileInputStream(apkPath);
          // The name and folder never change, and FileOutputStream truncates an existing file, so
          // each share overwrites the previous copy.
          File share_files = new File(CommonUtils.getContext().getExternalFilesDir("share"), "mxt.apk");
          OutputStream os = new FileOutputStream(share_files);
          byte[] bt = new byte[1024];
          int i;
          // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
          while ((i = inputStream.read(bt)) > 0) {
            os.write(bt, 0, i);
          }
          inputStream.close();
          os.close();
          return share_files;
        } catch (IOException e) {
          e.printStackTrace();
        }
        return null;
      }
    }).p(a.c()).d(AndroidSchedulers.mainThread()).n(new j.m.b_2<File>() {
      @Override
      public void call(File file) {
        loadData();
        if (file != null) {
          ShareUtils.shareFile(getActivity(), file);
        } else {
          showToastError(getResources().getString(R.string.toast_share_app_fail));
        }
      }
    });
  }

  public final void shareQrImage() {
    onRefresh();
    j.d_2.a(null).c(o -> saveScreenshot(o)).p(a.c())
        .d(AndroidSchedulers.mainThread()).o(s -> launchShareIntent(s), e -> onShareImageError(e));
  }

  private String saveScreenshot(Object o) {
    Bitmap bitmap = captureView(findView(R.id.fragment_share_root_view));
    // insertImage adds the bitmap to the shared image store and returns the new entry's URI as a
    // string, which launchShareIntent parses for EXTRA_STREAM.
    return MediaStore.Images.Media.insertImage(CommonUtils.getContext().getContentResolver(),
        bitmap, "title", null);
  }

  /**
   * Draws the view into a bitmap of its current size, so the view must be laid out: a zero width
   * or height makes createBitmap throw. ARGB_8888 takes 4 bytes per pixel, so 1080 by 1920 needs
   * 8,294,400 bytes.
   */
  public static Bitmap captureView(View view) {
    Bitmap bitmap =
        Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }

  private void launchShareIntent(String path) {
    loadData();
    // Restores the button row and hides the tip once the image is saved; onShareImageError does
    // the same, so no outcome leaves the buttons hidden.
    buttonsLayout.setVisibility(View.VISIBLE);
    shareTipView.setVisibility(View.INVISIBLE);
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    Uri screenshotUri = Uri.parse(path);
    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
    startActivity(Intent.createChooser(shareIntent, "Share bitmap via..."));
  }

  private void onShareImageError(Throwable throwable) {
    loadData();
    buttonsLayout.setVisibility(View.VISIBLE);
    shareTipView.setVisibility(View.INVISIBLE);
  }
}
