/*
 * Runs the settings screen: a column of on/off rows, buttons that open other screens, and an
 * account menu for logging out or deleting the user. Most rows flip at once and save their state
 * through LoginChecker or PreferenceUtils. The pk row instead sends a request and changes only
 * when the server replies. Every request goes out through sendRequest with the response class to
 * expect, and replies come back in handleResponse, which branches on the reply's runtime type. The
 * same VersionRequest is sent with two response classes: one only updates the update button's
 * label, the other can open the version dialog.
 */
package com.android.mg.fragments;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import common.ui.dialog.ActionSheet;
import common.ui.dialog.DialogBuilder;
import common.app.core.config.LoginChecker;
import common.app.core.net.api.DeleteUserRequest;
import common.app.core.net.api.DeleteUserResponse;
import common.app.core.net.api.LogoutRequest;
import common.app.core.net.api.LogoutResponse;
import common.app.core.net.api.PkEnabledRequest;
import common.app.core.net.api.PkEnabledResponse;
import common.app.core.net.api.SysVersionResponse;
import common.app.core.net.api.VersionRequest;
import common.app.core.net.api.VersionResponse;
import common.app.core.event.SoundEvent;
import common.app.core.util.OnSingleClickListener;
import common.app.core.util.TimeFormat;
import common.app.core.util.ListUtils;
import common.app.core.util.KeyboardUtils;
import common.app.core.util.TtsUtils;
import common.app.core.util.AppResources;
import common.app.core.util.TextBinder;
import common.app.core.util.PreferenceUtils;

import com.android.mg.MorseGame;
import com.android.mg.act.HtmlActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.dialog.DownLoadDialog;
import com.android.mg.dialog.VersionDialog;
import com.android.mg.entity.SysVersion;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.views.FunctionButton;
import com.android.mg.views.SwitchView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingFragment extends TransitionFragment {
    /**
     * Copied from the fragment arguments in onCreate; both stay null when the fragment was built
     * without arguments.
     */
    public String param1;
    public String param2;
    /**
     * The pk row changes only inside handleResponse, after the server answers a PkEnabledRequest,
     * never directly on click.
     */
    public SwitchView pkSwitch;
    public SwitchView musicSwitch;
    /**
     * Row labels for the on and off states, filled in bindListeners. Every setContent call,
     * including the one in handleResponse, reads them, so a reply handled before bindListeners has
     * run would label the pk row with null.
     */
    public String openText, closeText;
    public SwitchView soundSwitch;
    /**
     * Unlike the other rows, this one is saved under a PreferenceUtils key rather than through
     * LoginChecker.
     */
    public SwitchView autoSoundSwitch;
    /**
     * Kept as a field so handleResponse can rewrite its description and colour when a
     * VersionResponse arrives.
     */
    public FunctionButton updateButton;
    public SwitchView speechSwitch;


    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingFragment.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle so they survive the fragment being recreated.
        // The keys "param1" and "param2" must match the ones read back in onCreate.
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up each row and button, sets each row's first state from stored settings, and attaches
     * single-click listeners that log an analytics event named after the view.
     */
    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getStrings().getSettingFragment_top_bar_title());
        // Both labels are read before any switch is set up, because every row below calls
        // setContent with one of them right away.
        openText = AppResources.getStrings().getSettingFragment_open();
        closeText = AppResources.getStrings().getSettingFragment_close();

        pkSwitch = (SwitchView) findViewById(R.id.item_pk);
        // The starting state is the last value the server confirmed, which handleResponse stores
        // through LoginChecker.setPkEnabled.
        pkSwitch.setSwitchState(LoginChecker.isPkEnabled());
        pkSwitch.setContent(pkSwitch.getSwitchState() ? openText : closeText);
        pkSwitch.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // The switch is not flipped here. The request carries the opposite of the state
                // shown at click time, and the switch only changes when the PkEnabledResponse
                // arrives in handleResponse.
                requestPkEnabled(!pkSwitch.getSwitchState());
                AppResources.logEvent("SettingFragment-item_pk");
            }
        });
        musicSwitch = (SwitchView) findViewById(R.id.item_music);
        musicSwitch.setSwitchState(LoginChecker.isMusicEnabled());
        musicSwitch.setContent(musicSwitch.getSwitchState() ? openText : closeText);
        musicSwitch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Local toggles flip the switch, relabel it, and save the new state in that order.
                // A second click therefore reads the already-flipped state and flips it back.
                musicSwitch.setSwitchState(!musicSwitch.getSwitchState());
                musicSwitch.setContent(musicSwitch.getSwitchState() ? openText : closeText);
                LoginChecker.setMusicEnabled(musicSwitch.getSwitchState());
                AppResources.logEvent("SettingFragment-item_music");
            }
        });

        soundSwitch = (SwitchView) findViewById(R.id.item_sound);
        soundSwitch.setSwitchState(LoginChecker.isSoundEnabled());
        soundSwitch.setContent(soundSwitch.getSwitchState() ? openText : closeText);
        soundSwitch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                soundSwitch.setSwitchState(!soundSwitch.getSwitchState());
                soundSwitch.setContent(soundSwitch.getSwitchState() ? openText : closeText);
                LoginChecker.setSoundEnabled(soundSwitch.getSwitchState());
                AppResources.logEvent("SettingFragment-item_sound");
            }
        });
        autoSoundSwitch = (SwitchView) findViewById(R.id.item_auto_sound);
        // Falls back to false when the key has never been stored. The cast relies on the key only
        // ever holding a Boolean, which the put in the click listener keeps true.
        Boolean autoSound = (Boolean) PreferenceUtils.get(HawkEnum.IS_AUTO_SOUND.getDetail(), false);
        autoSoundSwitch.setSwitchState(autoSound);
        autoSoundSwitch.setContent(autoSoundSwitch.getSwitchState() ? openText : closeText);
        autoSoundSwitch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                autoSoundSwitch.setSwitchState(!autoSoundSwitch.getSwitchState());
                autoSoundSwitch.setContent(autoSoundSwitch.getSwitchState() ? openText : closeText);
                PreferenceUtils.put(HawkEnum.IS_AUTO_SOUND.getDetail(), autoSoundSwitch.getSwitchState());
                AppResources.logEvent("SettingFragment-item_auto_sound");
            }
        });

        speechSwitch = (SwitchView) findViewById(R.id.item_speech);
        speechSwitch.setSwitchState(LoginChecker.isSpeechEnabled());
        speechSwitch.setContent(speechSwitch.getSwitchState() ? openText : closeText);
        speechSwitch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The row flips only when a speech engine is available. Otherwise its state is
                // left alone and a dialog offers a download instead, and the event is logged in
                // both cases.
                if (TtsUtils.isTtsAvailable(context)) {
                    speechSwitch.setSwitchState(!speechSwitch.getSwitchState());
                    speechSwitch.setContent(speechSwitch.getSwitchState() ? openText : closeText);
                    LoginChecker.setSpeechEnabled(speechSwitch.getSwitchState());
                } else {
                    // No speech engine available: offer to download one
                    new DialogBuilder(context)
                            .builder()
                            .withContext(context)
                            .setTitle(AppResources.getStrings().getSettingFragment_tts_alert_title())
                            .setMessage(AppResources.getStrings().getSettingFragment_tts_alert_msg())
                            .setNegativeButton(AppResources.getStrings().getSettingFragment_tts_alert_cancel(), null)
                            .setPositiveButton(AppResources.getStrings().getSettingFragment_tts_alert_down(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The download link and file name come from the string
                                    // resources, and the link is also written to the log.
                                    String APK_LINK = AppResources.getStrings().getSettingFragment_tts_apk_link();
                                    ListUtils.log(APK_LINK);
                                    DownLoadDialog d = new DownLoadDialog(context);
                                    d.showDownload("", APK_LINK, AppResources.getStrings().getSettingFragment_tts_apk_name());
                                    // addObserver takes a LifecycleObserver, so the download
                                    // dialog receives this fragment's lifecycle events after it
                                    // has been shown.
                                    getLifecycle().addObserver(d);
                                }
                            })
                            .show();
                }
                AppResources.logEvent("SettingFragment-item_speech");
            }
        });
        FunctionButton shareApp = (FunctionButton) findViewById(R.id.fb_share);
        shareApp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // Opens MainActivity with OPEN_TYPE set to the share page's PagerEnum type. The
                // call-us button below passes the feedback type under both OPEN_TYPE and
                // OPEN_PAGER.
                bundle.putInt("OPEN_TYPE", PagerEnum.SHARE_APK.getType());
                startActivity(MainActivity.class, bundle);
                AppResources.logEvent("SettingFragment-fb_share");
            }
        });
        updateButton = (FunctionButton) findViewById(R.id.fb_update);
        updateButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A manual check expects a SysVersionResponse, so its reply can open the version
                // dialog or show an up-to-date toast. The automatic requestVersion only relabels
                // the button.
                checkUpdate();
                AppResources.logEvent("SettingFragment-fb_update");
            }
        });
        // Opens the help page from the string resources in HtmlActivity.
        FunctionButton weChatMini = (FunctionButton) findViewById(R.id.fb_help);
        weChatMini.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HtmlActivity.launch(context, AppResources.getStrings().getSettingFragment_help_html());
                AppResources.logEvent("SettingFragment-fb_help");
            }
        });
        FunctionButton fbUserLicense = (FunctionButton) findViewById(R.id.fb_user_license);
        fbUserLicense.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HtmlActivity.launch(context, AppResources.getStrings().getSettingFragment_user_license_html());
                AppResources.logEvent("SettingFragment-fb_user_license");
            }
        });
        FunctionButton fbPrivacy = (FunctionButton) findViewById(R.id.fb_privacy);
        fbPrivacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HtmlActivity.launch(context, AppResources.getStrings().getSettingFragment_privacy_html());
                AppResources.logEvent("SettingFragment-fb_privacy");
            }
        });
        FunctionButton callUs = (FunctionButton) findViewById(R.id.fb_call_us);
        callUs.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.USER_FEEDBACK.getType());
                bundle.putInt("OPEN_PAGER", PagerEnum.USER_FEEDBACK.getType());
                startActivity(MainActivity.class, bundle);
                AppResources.logEvent("SettingFragment-fb_call_us");
            }
        });

        // Opens the account action sheet, which leads to the logout and delete-user confirmations.
        View btnAccount = findViewById(R.id.btn_account_m);
        btnAccount.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showAccountSheet();
                AppResources.logEvent("SettingFragment-btn_account_m");
            }
        });
    }


    /**
     * Reply types not matched by any branch are ignored. Each branch updates views or stored
     * preferences for its own request.
     */
    @Override
    public <T extends BaseResponse> void handleResponse(T data) {
        if (data instanceof PkEnabledResponse) {
            PkEnabledResponse pkEnabledResponse = (PkEnabledResponse) data;
            // Any nonzero value means enabled. For example, a reply of 1 turns the switch on and 0
            // turns it off. The confirmed state is then saved, so the next bindListeners starts
            // from it.
            pkSwitch.setSwitchState(pkEnabledResponse.getData() != 0);
            pkSwitch.setContent(pkSwitch.getSwitchState() ? openText : closeText);
            LoginChecker.setPkEnabled(pkSwitch.getSwitchState());
        } else if (data instanceof VersionResponse) {
            VersionResponse versionResponse = (VersionResponse) data;
            // The server's version name and the installed one are both turned into numbers by
            // TimeFormat.parseVersion. Only a strictly greater server value counts as new, so
            // equal versions take the else branch.
            final String serverVer = versionResponse.getData().getVerCodeName();
            final String ver = KeyboardUtils.getVersionName();
            boolean isNew = TimeFormat.parseVersion(serverVer) > TimeFormat.parseVersion(ver);
            if (isNew) {
                // When the server is newer, the description shows the prefix plus the server
                // version in red and a toast is shown. Otherwise the description shows the server
                // version in the theme text colour, replacing the local version that loadData set.
                updateButton.setDesc(AppResources.getStrings().getSettingFragment_find_new_version() + serverVer);
                updateButton.setDescColor(Color.RED);
                showToast(AppResources.getStrings().getSettingFragment_find_new_version_tip());
            } else {
                updateButton.setDesc("version: " + serverVer);
                updateButton.setDescColor(getResources().getColor(R.color.theme_txt));
            }
        } else if (data instanceof SysVersionResponse) {
            // This reply type is requested only by checkUpdate. A newer server version opens the
            // version dialog with the full SysVersion, and anything else shows the already-latest
            // toast.
            SysVersionResponse versionResponse = (SysVersionResponse) data;
            final SysVersion version = versionResponse.getData();
            final String serverVer = version.getVerCodeName();
            final String ver = KeyboardUtils.getVersionName();
            boolean isNew = TimeFormat.parseVersion(serverVer) > TimeFormat.parseVersion(ver);
            if (isNew) {
                showVersionDialog(version);
            } else {
                showToast(AppResources.getStrings().getSettingFragment_is_last_version_tip());
            }
        } else if (data instanceof LogoutResponse) {
            // Logout and delete-user clear the same local state: the user id becomes -1 and the
            // amount 0. The server's message is then shown as a toast.
            PreferenceUtils.put(HawkEnum.USER_ID.getDetail(), -1);
            PreferenceUtils.put(HawkEnum.USER_AMOUNT.getDetail(), 0);
            showToast(data.getMsg());
        } else if (data instanceof DeleteUserResponse) {
            PreferenceUtils.put(HawkEnum.USER_ID.getDetail(), -1);
            PreferenceUtils.put(HawkEnum.USER_AMOUNT.getDetail(), 0);
            showToast(data.getMsg());
        }
    }

    /**
     * Sends the same VersionRequest as requestVersion. The response class passed here decides
     * which branch of handleResponse deals with the reply.
     */
    public final void checkUpdate() {
        sendRequest(new VersionRequest(), SysVersionResponse.class);
    }

    public final void requestDeleteUser() {
        sendRequest(new DeleteUserRequest(), DeleteUserResponse.class);
    }

    /**
     * Expects a VersionResponse, which only updates the update button's label and colour and never
     * opens a dialog.
     */
    public final void requestVersion() {
        sendRequest(new VersionRequest(), VersionResponse.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // The flag is cleared on creation, so onResume sends requestVersion only if the flag has
        // been set to true since then. The first version request comes from setupViews.
        setRequestInProgress(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the version request on resume only while the in-progress flag is true.
        if (isRequestInProgress()) {
            requestVersion();
        }
    }

    public final void requestLogout() {
        LogoutRequest logoutRequest = new LogoutRequest();
        sendRequest(logoutRequest, LogoutResponse.class);
    }

    /**
     * Sends the wanted pk state to the server and leaves the switch untouched until
     * PkEnabledResponse arrives.
     */
    public final void requestPkEnabled(boolean pkEnabledParam) {
        HashMap<String, Object> param = new HashMap<>();
        // The boolean is sent as an integer under "enable": true becomes 1, false becomes 0.
        param.put("enable", pkEnabledParam ? 1 : 0);
        PkEnabledRequest pkEnabledRequest = new PkEnabledRequest(param);
        sendRequest(pkEnabledRequest, PkEnabledResponse.class);
    }

    /**
     * Holds the READ_PHONE_STATE permission name in a one-element array.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    /**
     * Builds a two-item sheet: a black logout item and a red delete-account item. Each item hands
     * its index and data to a confirmation dialog, which ignores both. Cancelling the sheet posts
     * the menu click sound on the bus.
     */
    public final void showAccountSheet() {
        new ActionSheet(context)
                .builder()
                .setTitle(AppResources.getStrings().getSettingFragment_sheet_title())
                .addSheetItem(AppResources.getStrings().getSettingFragment_sheet_item_0(), new ActionSheet.ItemColor("#000000"),
                        (index, data) -> showLogoutAlert(index, data))
                .addSheetItem(AppResources.getStrings().getSettingFragment_sheet_item_1(), new ActionSheet.ItemColor("#ff0000"),
                        (index, data) -> showDeleteUserAlert(index, data))
                .setOnCancelListener(() -> MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, "")))
                .show();
    }

    /**
     * Plays the menu click sound, then asks for confirmation. The dialog cannot be dismissed with
     * back or by touching outside, so the user must pick a button. Only the positive button sends
     * the logout request, and the negative button has no listener.
     */
    private void showLogoutAlert(int index, Object data) {
        MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
        new DialogBuilder(context)
                .builder()
                .setTitle(AppResources.getStrings().getSettingFragment_login_out_alert_title())
                .setMessage(AppResources.getStrings().getSettingFragment_login_out_alert_msg())
                .setPositiveButton(AppResources.getStrings().getSettingFragment_login_out_alert_sure(), new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        requestLogout();
                    }
                })
                .setNegativeButton(AppResources.getStrings().getSettingFragment_login_out_alert_cancel(), null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Same confirmation flow as logout, but with a red title. The positive button sends the
     * delete-user request, whose reply clears the same stored user id and amount as logout.
     */
    private void showDeleteUserAlert(int index, Object data) {
        MorseGame.getBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
        new DialogBuilder(context)
                .builder()
                .setTitle(AppResources.getStrings().getSettingFragment_delete_user_alert_title())
                .setTitleColor(R.color.red)
                .setMessage(AppResources.getStrings().getSettingFragment_delete_user_alert_msg())
                .setPositiveButton(AppResources.getStrings().getSettingFragment_delete_user_alert_sure(), new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        requestDeleteUser();
                    }
                })
                .setNegativeButton(AppResources.getStrings().getSettingFragment_delete_user_alert_cancel(), null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * VersionDialog.newInstance builds the dialog from the server's SysVersion.
     */
    public final void showVersionDialog(SysVersion version) {
        VersionDialog versionDialog = VersionDialog.newInstance(version);
        // If the dialog is already added, it is removed with commitNow, which runs synchronously,
        // before show adds it again under the tag "VersionDialog".
        if (versionDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(versionDialog).commitNow();
        }
        versionDialog.show(getChildFragmentManager(), "VersionDialog");
    }

    /**
     * Starts the silent version check, so the update button can show the server's version once the
     * VersionResponse arrives.
     */
    @Override
    public void setupViews() {
        requestVersion();
    }

    @Override
    public void loadData() {
        // The description text uses a font loaded from the assets path "fonts/game_text.ttf".
        TextView appDescView = (TextView) findViewById(R.id.app_desc);
        appDescView.setTypeface(Typeface.createFromAsset(AppResources.getContext().getAssets(), "fonts/game_text.ttf"));
        appDescView.setText(AppResources.getStrings().getApp_desc());
        // Each TextViewBean pairs a view id with a title and a second line of text, which is empty
        // when the view has none. TextBinder.bindTexts then applies all of them to this fragment's
        // views in one pass.
        List<TextViewBean> textViewBeanList = new ArrayList<>();
        textViewBeanList.add(new TextViewBean(R.id.app_name, AppResources.getStrings().getApp_name(), ""));
        textViewBeanList.add(new TextViewBean(R.id.fb_share, AppResources.getStrings().getSettingFragment_fb_share(), ""));
        textViewBeanList.add(new TextViewBean(R.id.item_pk, AppResources.getStrings().getSettingFragment_item_pk_title(), AppResources.getStrings().getSettingFragment_item_pk_hint()));
        textViewBeanList.add(new TextViewBean(R.id.item_music, AppResources.getStrings().getSettingFragment_item_music_title(), AppResources.getStrings().getSettingFragment_item_music_hint()));
        textViewBeanList.add(new TextViewBean(R.id.item_sound, AppResources.getStrings().getSettingFragment_item_sound_title(), AppResources.getStrings().getSettingFragment_item_sound_hint()));
        textViewBeanList.add(new TextViewBean(R.id.item_auto_sound, AppResources.getStrings().getSettingFragment_item_auto_sound_title(), AppResources.getStrings().getSettingFragment_item_auto_sound_hint()));
        textViewBeanList.add(new TextViewBean(R.id.item_speech, AppResources.getStrings().getSettingFragment_item_speech_title(), AppResources.getStrings().getSettingFragment_item_speech_hint()));
        // The update row starts with the installed version name. It is replaced by the server
        // version when a VersionResponse is handled.
        textViewBeanList.add(new TextViewBean(R.id.fb_update, AppResources.getStrings().getSettingFragment_fb_update(), "version: " + KeyboardUtils.getVersionName()));
        textViewBeanList.add(new TextViewBean(R.id.fb_help, AppResources.getStrings().getSettingFragment_fb_help(), ""));
        textViewBeanList.add(new TextViewBean(R.id.fb_user_license, AppResources.getStrings().getSettingFragment_fb_user_license(), ""));
        textViewBeanList.add(new TextViewBean(R.id.fb_privacy, AppResources.getStrings().getSettingFragment_fb_privacy(), ""));
        textViewBeanList.add(new TextViewBean(R.id.fb_call_us, AppResources.getStrings().getSettingFragment_fb_call_us(), ""));
        textViewBeanList.add(new TextViewBean(R.id.btn_account_m, AppResources.getStrings().getSettingFragment_btn_account_m(), ""));
        // This view takes its text from the ConvertMorseFragment strings rather than the
        // SettingFragment ones.
        textViewBeanList.add(new TextViewBean(R.id.cClick, AppResources.getStrings().getConvertMorseFragment_cClick(), ""));
        TextBinder.bindTexts(SettingFragment.this, textViewBeanList);
    }

    /**
     * Supplies the layout that holds every view id looked up in bindListeners and loadData.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_setting;
    }


}
