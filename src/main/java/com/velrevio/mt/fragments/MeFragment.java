/*
 * Drives a screen of FunctionButtons for sharing, checking for updates, about, help and contacting
 * by email, all wired up in onInitListener. The update button's description starts as the
 * installed version name. onResume then replaces it through refreshVersionDesc, which asks the
 * server for its latest version and turns the text red when that one parses higher. Tapping update
 * runs checkLatestVersion, which sends the same request but shows a busy state and ends in either
 * an UpdateDialog or a toast. refreshVersionDesc writes to updateButton, so onInitListener must
 * have assigned it before a success callback arrives.
 */
package com.velrevio.mt.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import widget.dialog.AlertDialogBuilder;
import app.util.VersionCompare;
import app.util.EmailUtils;
import app.util.SystemUtils;
import app.util.AppGlobals;

import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.velrevio.mt.api.request.AppVersionRequest;
import com.velrevio.mt.api.request.AppVersionResponse;
import com.velrevio.mt.base.TransitionFragment;
import com.velrevio.mt.bean.Version;
import com.velrevio.mt.constant.ManagerEnum;
import com.velrevio.mt.dialog.UpdateDialog;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.views.FunctionButton;
import com.lorlanor.dove.R;

public class MeFragment extends TransitionFragment {

  public String argParam1;
  public String argParam2;
  public FunctionButton updateButton;

  /**
   * Packs the two strings into the arguments Bundle under "param1" and "param2"; onCreate reads
   * them back under the same keys, so the keys must stay in step.
   */
  public static MeFragment newInstance(String param1, String param2) {
    MeFragment fragment = new MeFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Calls onRefresh before sending and loadData in each of the four callbacks, so whatever
   * onRefresh starts is paired with a loadData call on every outcome.
   */
  public final void checkLatestVersion() {
    onRefresh();
    NetUtil.sendAsyncRequest(new AppVersionRequest(), AppVersionResponse.class,
        new Callback<AppVersionResponse>() {
          @Override
          public void onSuccess(BaseRequest request, AppVersionResponse result) {
            loadData();
            Version version = result.data;
            String newVersion = version.getVersionName();
            String currentVersion = SystemUtils.getVersionName();

            // Decides by the parsed values, not by string order; only a strictly higher server
            // version opens the dialog, and an equal one falls through to the toast.
            if (VersionCompare.parse(newVersion) > VersionCompare.parse(currentVersion)) {
              UpdateDialog updateDialog = new UpdateDialog(context);
              updateDialog.showUpdate(version.getDescUrl(), version.getDownUrl());
              // Registers the dialog as a lifecycle observer of this fragment so it receives the
              // fragment's lifecycle events after being shown.
              getLifecycle().addObserver(updateDialog);
            } else {
              showToastError(AppGlobals.getStringRes(R.string.toast_last_version));
            }
          }

          // The error, other and risk outcomes all show the same toast text as the up-to-date
          // case.
          @Override
          public void OnError(BaseRequest request, Exception e) {
            loadData();
            showToastError(AppGlobals.getStringRes(R.string.toast_last_version));
          }

          @Override
          public void onOther(BaseRequest request, AppVersionResponse result) {
            loadData();
            showToastError(AppGlobals.getStringRes(R.string.toast_last_version));
          }

          @Override
          public void onRisk(BaseRequest request, BaseResponse<Kv> result) {
            loadData();
            showToastError(AppGlobals.getStringRes(R.string.toast_last_version));
          }
        });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are absent when the fragment is created without newInstance; then both fields stay
    // null.
    if (getArguments() != null) {
      argParam1 = getArguments().getString("param1");
      argParam2 = getArguments().getString("param2");
    }
  }

  @Override
  public int provideLayoutResId() {
    return R.layout.fragment_me;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the label is re-checked against the server each time the screen
    // comes back.
    refreshVersionDesc();
  }

  @Override
  public void onInitView() {

  }

  @Override
  public void onInitListener() {
    FunctionButton fbShare = findView(R.id.fb_share);
    fbShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppGlobals.reportClick("分享软件");
        Bundle args = new Bundle();
        // The share and about buttons both open MainActivity and differ only in the ManagerEnum
        // type put under OPEN_TYPE.
        args.putInt("OPEN_TYPE", ManagerEnum.SHARE_APP.getType());
        openActivity(MainActivity.class, args);
      }
    });

    updateButton = findView(R.id.fb_update);
    // Shows the installed version until refreshVersionDesc gets a successful reply; its failure
    // callbacks leave this text in place.
    updateButton.setDesc("version: " + SystemUtils.getVersionName());
    updateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppGlobals.reportClick(AppGlobals.getStringRes(R.string.update_app));
        checkLatestVersion();
      }
    });

    FunctionButton fbAbout = findView(R.id.fb_about);
    fbAbout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppGlobals.reportClick("关于我们");
        Bundle args = new Bundle();
        args.putInt("OPEN_TYPE", ManagerEnum.ABOUT_US.getType());
        openActivity(MainActivity.class, args);
      }
    });

    FunctionButton fbHelp = findView(R.id.fb_help);
    fbHelp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppGlobals.reportClick("帮助");
        HtmlActivity.start(context, AppGlobals.getStringRes(R.string.help_link));
      }
    });

    FunctionButton fbCallUs = findView(R.id.fb_call_us);
    fbCallUs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Click reporting and the email intent run only when the positive button is pressed; the
        // negative button has no listener.
        new AlertDialogBuilder(context).builder().setTitle(AppGlobals.getStringRes(R.string.dialog_call_us_title))
            .setMsg(AppGlobals.getStringRes(R.string.dialog_call_us_msg))
            .setPositiveButton(AppGlobals.getStringRes(R.string.btn_sure), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                AppGlobals.reportClick("联系我们");
                // startActivity throws ActivityNotFoundException when no app handles the intent;
                // the catch turns that and any other exception into a toast.
                try {
                  // Builds a mail intent to the configured address, with the installed version
                  // name appended to the subject so each message carries it.
                  Intent intent = EmailUtils.createIntent(
                      AppGlobals.getStringRes(R.string.about_us_email_address),
                      AppGlobals.getStringRes(R.string.about_fragment_email_subject)
                          + SystemUtils.getVersionName(),
                      AppGlobals.getStringRes(R.string.about_fragment_email_content));
                  startActivity(intent);
                } catch (Exception e) {
                  e.printStackTrace();
                  showToastError(AppGlobals.getStringRes(R.string.about_fragment_no_email_app));
                }
              }
            })
            .setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null)
            .show();
      }
    });
  }

  public void refreshVersionDesc() {
    NetUtil.sendAsyncRequest(new AppVersionRequest(), AppVersionResponse.class,
        new Callback<AppVersionResponse>() {
          @Override
          public void onSuccess(BaseRequest request, AppVersionResponse result) {
            String newVersion = result.data.getVersionName();
            String currentVersion = SystemUtils.getVersionName();
            // Same comparison as checkLatestVersion: a newer server version gets the new_version
            // prefix and red text.
            if (VersionCompare.parse(newVersion) > VersionCompare.parse(currentVersion)) {
              updateButton.setDesc(AppGlobals.getStringRes(R.string.new_version) + newVersion);
              updateButton.setDescColor(Color.RED);
            } else {
              // Otherwise the label shows the server's version name with the version prefix and
              // the theme text colour, which also undoes an earlier red state.
              updateButton.setDesc(AppGlobals.getStringRes(R.string.version) + newVersion);
              updateButton.setDescColor(getResources().getColor(R.color.theme_txt));
            }
          }

          // Failures are ignored here, so the label keeps whatever text and colour it last had.
          @Override
          public void OnError(BaseRequest request, Exception e) {
          }

          @Override
          public void onOther(BaseRequest request, AppVersionResponse result) {
          }

          @Override
          public void onRisk(BaseRequest request, BaseResponse<Kv> result) {
          }
        });
  }
}
