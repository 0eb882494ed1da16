/*
 * Builds the settings screen: it fills labels from the shared config object, sets each switch row
 * from stored preferences, and wires click handlers that flip a switch, store the new value and
 * report the click. The speech and accessibility toggles change only after checkTtsAvailable
 * reports success; otherwise a dialog offers a download link. The PK toggle, the version checks,
 * logout and account deletion go through sendRequest, and their replies come back to onResponse,
 * which tells them apart by response type. The version check runs from loadData and again on each
 * resume once isReady holds, while the update button asks with a different response type that
 * leads to the update dialog.
 */
package app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import widget.dialog.AlertDialogBuilder;
import ui.dialog.BottomSheetBuilder;
import app.base.BaseFragment;
import app.settings.AppSettings;
import app.event.SoundEvent;
import app.dialog.VersionDialog;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;
import app.util.SystemUtils;
import app.util.TextBinder;
import app.util.VersionCompare;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.DeleteUserRequest;
import com.lorlanor.dove.api.request.DeleteUserResponse;
import com.lorlanor.dove.api.request.GetNewVersionRequest;
import com.lorlanor.dove.api.request.GetNewVersionResponse;
import com.lorlanor.dove.api.request.GetNewVersionShowResponse;
import com.lorlanor.dove.api.request.LoginOutRequest;
import com.lorlanor.dove.api.request.LoginOutResponse;
import com.lorlanor.dove.api.request.PostPkEnableRequest;
import com.lorlanor.dove.api.request.PostPkEnableResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.FunctionButton;
import com.lorlanor.dove.views.SwitchItemView;
import com.lorlanor.dove.views.SwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingFragment extends BaseFragment {

    /**
     * Copied from the fragment arguments in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    public String param1;
    public String param2;
    /**
     * Each row is assigned in initViews and read again inside its own click handler, and itemPk is
     * also read in onResponse, so these must be set before any click or reply arrives.
     */
    public SwitchView itemPk, itemMusic, itemSound, itemTts, itemAccessibility,itemAutoPlay;
    /**
     * Unlike the switch rows, this row shows a speed-mode label rather than the open or close
     * text.
     */
    public SwitchItemView itemMorseSpeed;

    /**
     * The on and off labels shared by every switch row. initViews reads them from config before
     * any row calls setContent, so no row shows a null label.
     */
    public String openText;
    public String closeText;

    /**
     * Kept as a field because onResponse rewrites its description text and colour when a version
     * reply arrives.
     */
    public FunctionButton fbUpdate;



    public SettingFragment() {
    }

    /**
     * The keys "param1" and "param2" must match the keys onCreate reads, or the values are lost on
     * the way through the arguments Bundle.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initTexts() {
        TextView textView = findView(R.id.app_desc);
        // Typeface.createFromAsset throws if the font file is missing from assets, so this path
        // must exist in the packaged app.
        Typeface fontFace = Typeface.createFromAsset(AppGlobals.getContext().getAssets(), "fonts/game_text.ttf");
        textView.setTypeface(fontFace);
        textView.setText(AppGlobals.getConfig().getApp_desc());


        // Each entry pairs a view id with a title and a hint, and TextBinder.bind applies them to
        // views in this fragment. The update row's hint starts as the installed version name;
        // onResponse later replaces it once the server reports its version.
        List<TextViewBean> texts = new ArrayList<>();
        texts.add(new TextViewBean(R.id.app_name, AppGlobals.getConfig().getApp_name(), ""));
        texts.add(new TextViewBean(R.id.fb_share, AppGlobals.getConfig().getSettingFragment_fb_share(), ""));
        texts.add(new TextViewBean(R.id.item_pk, AppGlobals.getConfig().getSettingFragment_item_pk_title(), AppGlobals.getConfig().getSettingFragment_item_pk_hint()));
        texts.add(new TextViewBean(R.id.item_music, AppGlobals.getConfig().getSettingFragment_item_music_title(), AppGlobals.getConfig().getSettingFragment_item_music_hint()));
        texts.add(new TextViewBean(R.id.item_sound, AppGlobals.getConfig().getSettingFragment_item_sound_title(), AppGlobals.getConfig().getSettingFragment_item_sound_hint()));
        texts.add(new TextViewBean(R.id.item_tts_toggle, AppGlobals.getConfig().getSettingFragment_item_speech_title(), AppGlobals.getConfig().getSettingFragment_item_speech_hint()));
        texts.add(new TextViewBean(R.id.item_tts_toggle, AppGlobals.getConfig().getSettingFragment_item_speech_title(), AppGlobals.getConfig().getSettingFragment_item_speech_hint()));
        texts.add(new TextViewBean(R.id.item_accessibility, AppGlobals.getConfig().getSettingFragment_item_accessibility_title(), AppGlobals.getConfig().getSettingFragment_item_accessibility_hint()));
        texts.add(new TextViewBean(R.id.fb_update, AppGlobals.getConfig().getSettingFragment_fb_update(), "version: " + SystemUtils.getVersionName()));
        texts.add(new TextViewBean(R.id.fb_help, AppGlobals.getConfig().getSettingFragment_fb_help(), ""));
        texts.add(new TextViewBean(R.id.fb_user_license, AppGlobals.getConfig().getSettingFragment_fb_user_license(), ""));
        texts.add(new TextViewBean(R.id.fb_privacy, AppGlobals.getConfig().getSettingFragment_fb_privacy(), ""));
        texts.add(new TextViewBean(R.id.fb_call_us, AppGlobals.getConfig().getSettingFragment_fb_call_us(), ""));
        texts.add(new TextViewBean(R.id.btn_account_m, AppGlobals.getConfig().getSettingFragment_btn_account_m(), ""));
        texts.add(new TextViewBean(R.id.cClick, AppGlobals.getConfig().getConvertMorseFragment_cClick(), ""));

        TextBinder.bind(this, texts);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }


    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getSettingFragment_top_bar_title());
        // These two labels are read first because every switch row below picks one of them to
        // match its state.
        this.openText = AppGlobals.getConfig().getSettingFragment_open();
        this.closeText = AppGlobals.getConfig().getSettingFragment_close();

        itemPk = findView(R.id.item_pk);
        // The row starts from the stored flag, and its label is taken from the switch state just
        // set, so switch and label agree from the start.
        itemPk.setSwitchState(AppSettings.isPkEnabled());
        itemPk.setContent(itemPk.getSwitchState() ? openText : closeText);
        itemPk.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // This requests the opposite of the switch state at click time. The switch, its label
                // and the stored AppSettings flag change only in onResponse, from the value the
                // server returns, so a failed request leaves them untouched.
                setPkEnabled(!itemPk.getSwitchState());
                AppGlobals.reportClick("SettingFragment-item_pk");
            }
        });


        itemMusic = findView(R.id.item_music);
        // Music, sound and auto-play all follow one pattern. The click flips the switch, then the
        // label and the stored value are both read back from the new switch state, so all three
        // stay in step. Example: off, click, switch true, label openText, setMusicEnabled(true).
        itemMusic.setSwitchState(AppSettings.isMusicEnabled());
        itemMusic.setContent(itemMusic.getSwitchState() ? openText : closeText);
        itemMusic.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                itemMusic.setSwitchState(!itemMusic.getSwitchState());
                itemMusic.setContent(itemMusic.getSwitchState() ? openText : closeText);
                AppSettings.setMusicEnabled(itemMusic.getSwitchState());
                AppGlobals.reportClick("SettingFragment-item_music");
            }
        });


        itemSound = findView(R.id.item_sound);
        itemSound.setSwitchState(AppSettings.isSoundEnabled());
        itemSound.setContent(AppSettings.isSoundEnabled() ? openText : closeText);
        itemSound.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                itemSound.setSwitchState(!itemSound.getSwitchState());
                itemSound.setContent(itemSound.getSwitchState() ? openText : closeText);
                AppSettings.setSoundEnabled(itemSound.getSwitchState());
                AppGlobals.reportClick("SettingFragment-item_sound");
            }
        });



        itemAutoPlay = findView(R.id.item_auto_play_morse);
        // The key comes from HawkEnum.AUTO_PLAY_MORSE, and the default false applies when nothing
        // has been stored yet. Unlike the rows above, this value goes through PrefsUtils rather
        // than AppSettings.
        Boolean autoPlayAfterSelected = PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), false);
        itemAutoPlay.setSwitchState(autoPlayAfterSelected);
        itemAutoPlay.setContent(itemAutoPlay.getSwitchState() ? openText : closeText);
        itemAutoPlay.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                itemAutoPlay.setSwitchState(!itemAutoPlay.getSwitchState());
                itemAutoPlay.setContent(itemAutoPlay.getSwitchState() ? openText : closeText);
                PrefsUtils.put(HawkEnum.AUTO_PLAY_MORSE.getDetail(), itemAutoPlay.getSwitchState());
                AppGlobals.reportClick("SettingFragment-item_auto_sound");
            }
        });



        itemMorseSpeed = findView(R.id.item_morse_play_speed);
        // The speed mode is stored as an int code: -1, 0, 1 or 2, written by the four selection
        // handlers below. The default 0 is used when nothing has been stored. Example: a stored 5
        // matches no case, takes the default branch and keeps the mode 0 label.
        int speedMode = PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
        // Unknown stored values fall back to the normal mode label
        String speedString = "普通模式";
        switch (speedMode) {
            case 0:
                speedString = "普通模式";
                break;
            case -1:
                speedString = "低速模式";
                break;

            case 1:
                speedString = "专业模式";
                break;

            case 2:
                speedString = "竞速模式";
                break;
            default:
                break;

        }
        // The label is updated by the sheet's selection handlers, not by this click, which only
        // opens the sheet.
        itemMorseSpeed.setContent(speedString);
        itemMorseSpeed.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                showSpeedSheet();
                AppGlobals.reportClick("SettingFragment-item_morse_play_speed");
            }
        });


        itemTts = findView(R.id.item_tts_toggle);
        itemTts.setSwitchState(AppSettings.isTtsEnabled());
        itemTts.setContent(AppSettings.isTtsEnabled() ? openText : closeText);
        itemTts.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // The switch flips only when the availability check reports true. On success the
                // handler also posts a SoundEvent carrying OttoSoundEnum.INIT_TTS on the game
                // event bus, so that subscribers react to the change.
                SettingFragment.this.checkTtsAvailable(new BoolCallback() {
                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk) {
                            itemTts.setSwitchState(!itemTts.getSwitchState());
                            itemTts.setContent(itemTts.getSwitchState() ? openText : closeText);
                            AppSettings.setTtsEnabled(itemTts.getSwitchState());
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.INIT_TTS, ""));
                        } else {
                            // No usable TTS engine: offer the download link
                            new AlertDialogBuilder(context)
                                    .builder().bindContext(context)
                                    .setTitle(AppGlobals.getConfig().getSettingFragment_tts_alert_title())
                                    .setMsg(AppGlobals.getConfig().getSettingFragment_tts_alert_msg())
                                    .setNegativeButton(AppGlobals.getConfig().getSettingFragment_tts_alert_cancel(), null)
                                    .setPositiveButton(AppGlobals.getConfig().getSettingFragment_tts_alert_down(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Parsing the configured link or starting the activity
                                            // can throw, for example when no app can handle the
                                            // intent. Any exception is caught and only printed, so
                                            // the button press then has no visible effect.
                                            try{
                                                String settingFragment_tts_apk_link = AppGlobals.getConfig().getSettingFragment_tts_apk_link();
                                                // The VIEW action with the BROWSABLE category lets a
                                                // browser or another link handler open the download
                                                // address.
                                                Intent intent = new Intent("android.intent.action.VIEW");
                                                intent.addCategory("android.intent.category.BROWSABLE");
                                                intent.setData(Uri.parse(settingFragment_tts_apk_link));
                                                startActivity(intent);
                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                });
                AppGlobals.reportClick("SettingFragment-item_speech");
            }
        });

        itemAccessibility = findView(R.id.item_accessibility);
        itemAccessibility.setSwitchState(AppSettings.isAccessibilityEnabled());
        itemAccessibility.setContent(AppSettings.isAccessibilityEnabled() ? openText : closeText);
        itemAccessibility.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // Uses the same speech availability check as the speech row. On success it only
                // flips and stores the accessibility flag, and it posts no INIT_TTS event.
                SettingFragment.this.checkTtsAvailable(new BoolCallback() {
                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk) {
                            itemAccessibility.setSwitchState(!itemAccessibility.getSwitchState());
                            itemAccessibility.setContent(itemAccessibility.getSwitchState() ? openText : closeText);
                            AppSettings.setAccessibilityEnabled(itemAccessibility.getSwitchState());
                        } else {
                            // Same download prompt as the speech row, built from the same config
                            // texts and link.
                            new AlertDialogBuilder(context)
                                    .builder().bindContext(context)
                                    .setTitle(AppGlobals.getConfig().getSettingFragment_tts_alert_title())
                                    .setMsg(AppGlobals.getConfig().getSettingFragment_tts_alert_msg())
                                    .setNegativeButton(AppGlobals.getConfig().getSettingFragment_tts_alert_cancel(), null)
                                    .setPositiveButton(AppGlobals.getConfig().getSettingFragment_tts_alert_down(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try{
                                                String settingFragment_tts_apk_link = AppGlobals.getConfig().getSettingFragment_tts_apk_link();
                                                Intent intent = new Intent("android.intent.action.VIEW");
                                                intent.addCategory("android.intent.category.BROWSABLE");
                                                intent.setData(Uri.parse(settingFragment_tts_apk_link));
                                                startActivity(intent);
                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                });
                AppGlobals.reportClick("SettingFragment-item_accessibility");
            }
        });


        FunctionButton fbShare = findView(R.id.fb_share);
        fbShare.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                Bundle bundle = new Bundle();
                // MainActivity receives the PagerEnum.SHARE_APK type under the OPEN_TYPE key.
                bundle.putInt("OPEN_TYPE", PagerEnum.SHARE_APK.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("SettingFragment-fb_share");
            }
        });


        fbUpdate = findView(R.id.fb_update);
        fbUpdate.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // Runs the manual check. Its GetNewVersionResponse reply leads onResponse to the
                // update dialog or an up-to-date toast, unlike the automatic check, which only
                // updates this row's text.
                checkUpdate();
                AppGlobals.reportClick("SettingFragment-fb_update");
            }
        });


        FunctionButton fbHelp = findView(R.id.fb_help);
        fbHelp.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // The help, license and privacy pages all open in HtmlActivity with an address
                // read from config.
                HtmlActivity.start(context, AppGlobals.getConfig().getSettingFragment_help_html());
                AppGlobals.reportClick("SettingFragment-fb_help");
            }
        });

        FunctionButton fbPraise = findView(R.id.fb_open_store);
        fbPraise.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // Asks for a rating in a dialog first; the store opens only from that dialog's
                // positive button.
                rateApp();
                AppGlobals.reportClick("SettingFragment-fb_open_store");
            }
        });

        FunctionButton fbUserLicense = findView(R.id.fb_user_license);
        fbUserLicense.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                HtmlActivity.start(context, AppGlobals.getConfig().getSettingFragment_user_license_html());
                AppGlobals.reportClick("SettingFragment-fb_user_license");
            }
        });

        FunctionButton fbPrivacy = findView(R.id.fb_privacy);
        fbPrivacy.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                HtmlActivity.start(context, AppGlobals.getConfig().getSettingFragment_privacy_html());
                AppGlobals.reportClick("SettingFragment-fb_privacy");
            }
        });

        FunctionButton fbVip = findView(R.id.vip_privacy);
        fbVip.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // Unlike the other pages, this page address is fixed in code rather than read from
                // config.
                HtmlActivity.start(context, "http://www.site-host.example/mg/vipLicense.html");
                AppGlobals.reportClick("SettingFragment-vip_privacy");
            }
        });

        FunctionButton fbCallUs = findView(R.id.fb_call_us);
        fbCallUs.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                Bundle bundle = new Bundle();
                // Both OPEN_TYPE and OPEN_PAGER carry the same PagerEnum.USER_FEEDBACK type.
                bundle.putInt("OPEN_TYPE", PagerEnum.USER_FEEDBACK.getType());
                bundle.putInt("OPEN_PAGER", PagerEnum.USER_FEEDBACK.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("SettingFragment-fb_call_us");
            }
        });

        View btnAccount = findView(R.id.btn_account_m);
        btnAccount.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View ignored) {
                // Opens a sheet with logout and account deletion, and each choice asks for
                // confirmation before any request is sent.
                showAccountSheet();
                AppGlobals.reportClick("SettingFragment-btn_account_m");
            }
        });


    }

    /**
     * Only sends the request. The stored user id and amount are reset when the LoginOutResponse
     * reaches onResponse.
     */
    public final void logout() {
        sendRequest(new LoginOutRequest(), LoginOutResponse.class);
    }


    /**
     * The wanted state is sent as 1 or 0 under the key "enable". The switch itself is set from the
     * value in the server's reply, not from this argument.
     */
    public final void setPkEnabled(boolean enable) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("enable", enable ? 1 : 0);
        sendRequest(new PostPkEnableRequest(map), PostPkEnableResponse.class);
    }

    /**
     * Like logout, the local reset happens only in onResponse once a DeleteUserResponse arrives.
     */
    public final void deleteUser() {
        sendRequest(new DeleteUserRequest(), DeleteUserResponse.class);
    }

    /**
     * The market: URI with the package id is handled by an installed app store. When none is
     * present, startActivity throws, and the catch shows a toast instead.
     */
    public void openMarket(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            showToast("当前手机未匹配到应用商店");
        }

    }

    /**
     * The first item, in black, leads to the logout confirmation, and the second, in red, leads to
     * the delete confirmation. Both item handlers and the cancel listener post a CLICK_MENU sound
     * event.
     */
    public final void showAccountSheet() {
        new BottomSheetBuilder(context)
                .builder()
                .setTitle(AppGlobals.getConfig().getSettingFragment_sheet_title())
                .addSheetItem(AppGlobals.getConfig().getSettingFragment_sheet_item_0(), new BottomSheetBuilder.ColorItem("#000000"), (id, dialog) -> showLogoutDialog(id, dialog))
                .addSheetItem(AppGlobals.getConfig().getSettingFragment_sheet_item_1(), new BottomSheetBuilder.ColorItem("#ff0000"), (id, dialog) -> showDeleteUserDialog(id, dialog))
                .setOnCancelListener(() -> MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, "")))
                .show();

    }


    /**
     * Each speed handler writes its int code and sets the same label that the switch in initViews
     * maps from that code, so the two must change together. Example: choosing the mode for code 1
     * stores 1, and on the next initViews case 1 gives back the same label.
     */
    private void onLowSpeedSelected(final int id, final Object ignored){
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), -1);
        itemMorseSpeed.setContent("低速模式");
    }

    private void onNormalSpeedSelected(final int id, final Object ignored){
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
        itemMorseSpeed.setContent("普通模式");
    }

    private void onProSpeedSelected(final int id, final Object ignored){
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 1);
        itemMorseSpeed.setContent("专业模式");
    }

    private void onRaceSpeedSelected(final int id, final Object ignored){
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 2);
        itemMorseSpeed.setContent("竞速模式");
    }

    /**
     * The items are listed in ascending speed-code order, -1, 0, 1, 2, and each one is wired to
     * the handler that stores that code.
     */
    public final void showSpeedSheet() {
        new BottomSheetBuilder(context)
                .builder()
                .setTitle("选择播放速度模式")
                .setTitleColor(R.color.theme_txt)
                .addSheetItem("低速模式", new BottomSheetBuilder.ColorItem("#0094ff"), (id, dialog) -> onLowSpeedSelected(id,dialog))
                .addSheetItem("普通模式", new BottomSheetBuilder.ColorItem("#0094ff"), (id, dialog) -> onNormalSpeedSelected(id,dialog))
                .addSheetItem("专业模式", new BottomSheetBuilder.ColorItem("#0094ff"), (id, dialog) -> onProSpeedSelected(id,dialog))
                .addSheetItem("竞速模式", new BottomSheetBuilder.ColorItem("#0094ff"), (id, dialog) -> onRaceSpeedSelected(id,dialog))
                .show();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so only its two buttons close
     * it; the positive one sends the logout request.
     */
    private void showLogoutDialog(final int id, final Object ignored) {
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
        new AlertDialogBuilder(context)
                .builder()
                .setTitle(AppGlobals.getConfig().getSettingFragment_login_out_alert_title())
                .setMsg(AppGlobals.getConfig().getSettingFragment_login_out_alert_msg())
                .setPositiveButton(AppGlobals.getConfig().getSettingFragment_login_out_alert_sure(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        logout();
                    }
                })
                .setNegativeButton(AppGlobals.getConfig().getSettingFragment_login_out_alert_cancel(), null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Built like the logout dialog, with a red title. Its positive button sends the delete
     * request.
     */
    private void showDeleteUserDialog(final int id, final Object ignored) {
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
        new AlertDialogBuilder(context)
                .builder()
                .setTitle(AppGlobals.getConfig().getSettingFragment_delete_user_alert_title())
                .setTitleColor(R.color.red)
                .setMsg(AppGlobals.getConfig().getSettingFragment_delete_user_alert_msg())
                .setPositiveButton(AppGlobals.getConfig().getSettingFragment_delete_user_alert_sure(), new SimpleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        deleteUser();
                    }
                })
                .setNegativeButton(AppGlobals.getConfig().getSettingFragment_delete_user_alert_cancel(), null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Each call builds a new VersionDialog from the reply data and shows it in the child fragment
     * manager under the tag "VersionDialog".
     */
    public final void showVersionDialog(SysVersion sysVersion) {
        VersionDialog dialog = VersionDialog.newInstance(sysVersion);
        if (dialog.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(dialog).commitNow();
        }
        dialog.show(getChildFragmentManager(), "VersionDialog");
    }


    public final void rateApp() {
        new AlertDialogBuilder(context)
                .builder()
                .setTitle("求个好评")
                .setMsg("如果本应用能帮助到您，期待您用五星好评支持我们持续创新!")
                .setPositiveButton("给个好评", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The store listing is looked up by this app's own package name.
                        openMarket(context.getPackageName());
                    }
                })
                .setNegativeButton("先不给", null)
                .show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // Besides reading the arguments, onCreate calls setLoaded(false) after super.onCreate.
        setLoaded(false);
    }

    @Override
    public void loadData() {
        // The first version check, using the display-only response type that updates the update
        // row.
        checkNewVersion();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        if (response instanceof PostPkEnableResponse) {
            PostPkEnableResponse pkResponse = (PostPkEnableResponse) response;
            // The server's value decides the state, and any nonzero value means on. Example: data
            // 1 gives switch on, label openText and a stored true; data 0 gives off, closeText and
            // false.
            int enable = (int) pkResponse.getData();
            this.itemPk.setSwitchState(enable != 0);
            this.itemPk.setContent(itemPk.getSwitchState() ? openText : closeText);
            AppSettings.setPkEnabled(itemPk.getSwitchState());
        } else if (response instanceof GetNewVersionShowResponse) {
            GetNewVersionShowResponse showResponse = (GetNewVersionShowResponse) response;
            String verCodeName = showResponse.getData().getVerCodeName();
            String versionName = SystemUtils.getVersionName();
            // Both version strings go through VersionCompare.parse, and only a strictly greater
            // server value counts as new. An equal value falls to the else branch, which shows the
            // server's version in the theme colour.
            if (VersionCompare.parse(verCodeName) > VersionCompare.parse(versionName)) {
                fbUpdate.setDesc(AppGlobals.getConfig().getSettingFragment_find_new_version() + verCodeName);
                fbUpdate.setDescColor(Color.RED);
                showToast(AppGlobals.getConfig().getSettingFragment_find_new_version_tip());
            } else {
                fbUpdate.setDesc("version: " + verCodeName);
                fbUpdate.setDescColor(getResources().getColor(R.color.theme_txt));
            }
        } else if (response instanceof GetNewVersionResponse) {
            SysVersion data = ((GetNewVersionResponse) response).getData();
            String verCodeName = data.getVerCodeName();
            String versionName = SystemUtils.getVersionName();
            // Same comparison as above, but a newer version opens the update dialog instead of
            // marking the row, and an equal or older one shows the up-to-date toast.
            if (VersionCompare.parse(verCodeName) > VersionCompare.parse(versionName)) {
                showVersionDialog(data);
            } else {
                showToast(AppGlobals.getConfig().getSettingFragment_is_last_version_tip());
            }
        } else if (response instanceof LoginOutResponse) {
            // Logout and deletion both reset the stored user id to -1 and the amount to 0, then
            // show the server's message.
            PrefsUtils.put(HawkEnum.USER_ID.getDetail(), -1);
            PrefsUtils.put(HawkEnum.USER_AMOUNT.getDetail(), 0);
            showToast(response.getMsg());
        } else if (response instanceof DeleteUserResponse) {
            PrefsUtils.put(HawkEnum.USER_ID.getDetail(), -1);
            PrefsUtils.put(HawkEnum.USER_AMOUNT.getDetail(), 0);
            showToast(response.getMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the display-only version check on each resume, but only when isReady holds.
        if (isReady()) {
            checkNewVersion();
        }
    }

    public final void checkUpdate() {
        // Both checks send the same GetNewVersionRequest. Only the expected response class
        // differs, and that choice decides which onResponse branch handles the reply.
        sendRequest(new GetNewVersionRequest(), GetNewVersionResponse.class);
    }

    public final void checkNewVersion() {
        sendRequest(new GetNewVersionRequest(), GetNewVersionShowResponse.class);
    }


}
