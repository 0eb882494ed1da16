/*
 * Dialog fragment for a system notice. It reports the notice id to the server, loads the notice's
 * link into a rounded web view, and reacts to messages the web view sends through a Handler. If
 * newInstance was given no notice, the dialog dismisses itself and skips listener setup.
 */
package com.android.mg.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.mg.api.model.LinkRequest;
import com.android.mg.api.model.LinkResponse;
import com.android.mg.api.model.NotifyRequest;
import com.android.mg.api.model.TipResponse;
import com.android.mg.common.OnSingleClickListener;

import com.android.mg.base.BaseDialogFragment;
import com.android.mg.entity.SysNotify;
import com.android.mg.net.BaseResponse;
import com.android.mg.utils.ToastUtils;
import com.android.mg.views.RoundedWebView;
import com.lorlanor.dove.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Description  系统通知
 */

public class TipSystemDialog extends BaseDialogFragment {

  /**
   * Set per dialog by newInstance.
   */
  public SysNotify notify;

  /**
   * Built with the no-argument constructor, so it handles messages on the looper of the thread
   * that creates the fragment. Message 0 shows obj as a toast and closes the dialog, 1 sets
   * cancelability from a Boolean obj, 2 shows a toast only, and 3 opens obj as a link; other codes
   * are ignored.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          String message0 = (String) msg.obj;
          ToastUtils.INSTANCE.show(message0);
          TipSystemDialog.this.dismiss();
          break;
        case 1:
          boolean dismiss = (Boolean) msg.obj;
          TipSystemDialog.this.setCancelable(dismiss);
          break;
        case 2:
          String errorReason = (String) msg.obj;
          ToastUtils.INSTANCE.show(errorReason);
          break;
        case 3:
          String link = (String) msg.obj;
          openLink(link);
          break;
      }
    }
  };

  public static TipSystemDialog newInstance(SysNotify notify0) {
    TipSystemDialog dialog = new TipSystemDialog();
    dialog.notify = notify0;
    return dialog;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_system_tip;
  }

  @Override
  public void initViews() {
    // Without a notice there is no id to report, so the dialog closes before sending any request.
    if (notify == null) {
      TipSystemDialog.this.dismiss();
      return;
    }
    Map<String, Object> param = new HashMap<>();
    param.put("id", notify.getId());
    sendRequest(new NotifyRequest(param), TipResponse.class);
  }

  @Override
  public void initListeners() {
    // Same null guard as initViews; without a notice nothing is loaded or wired.
    if (notify == null) {
      return;
    }

    RoundedWebView webView = (RoundedWebView) getViewById(R.id.r_web_view);
    webView.setHandler(handler);

    final String url = notify.getSysTipLink();
    webView.loadUrl(url);

    getViewById(R.id.btn_close).setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        TipSystemDialog.this.dismiss();
      }
    });
  }

  @Override
  public <T extends BaseResponse> void onRequestComplete(T response) {

  }

  /**
   * Opens the URL with ACTION_VIEW only if some activity resolves it; otherwise it shows a fixed
   * toast. In both cases the URL is then reported with a LinkRequest.
   */
  public final void openLink(String url) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      startActivity(intent);
    } else {
      // 没有可打开该链接的应用
      ToastUtils.INSTANCE.show("请安装微信或更新微信版本");
    }

    Map<String, Object> param = new HashMap<>();
    param.put("link", url);
    sendRequest(new LinkRequest(param), LinkResponse.class);
  }


}
