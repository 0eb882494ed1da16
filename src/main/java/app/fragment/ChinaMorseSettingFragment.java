/*
 * Runs the settings screen for Chinese Morse training. It shows which dic and arr Excel files were
 * imported and when, imports a replacement through the system file picker, and can wipe both
 * training tables. Import and reset work on a new thread and hand a result back to the main
 * thread, and each writes the stored file name and time before updateViews reads them back into
 * the screen. The toggles persist their state in PrefsUtils or AppSettings, and some post
 * RELOAD_DIC_DATA on the event bus. Every picker launch depends on the launchers that initViews
 * registers.
 */
package app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.BaseFragment;
import app.settings.AppSettings;
import app.db.DbManager;
import app.event.BusEvent;
import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.ExcelReader;
import app.util.FileUtils2;
import app.util.PrefsUtils;
import app.util.SimpleClickListener;

import widget.dialog.AlertDialogBuilder;
import ui.dialog.BottomSheetBuilder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.ChinaModel;
import com.lorlanor.dove.db.tables.DaoSession;
import com.lorlanor.dove.db.tables.WordModel;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.SwitchItemView;
import com.lorlanor.dove.views.SwitchView;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 界面各种配置项.
 */

public class ChinaMorseSettingFragment extends BaseFragment {

    /**
     * The dic and arr name and time views are filled only by updateViews. They must be found in
     * initViews before its first updateViews call, or setText would run on null.
     */
    public TextView chinaDicFileNameView;
    public TextView chinaDicFileTimeView;

    public TextView arrFileNameView;
    public TextView arrFileTimeView;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * The argument keys are written by newInstance and read back by onCreate, so both sides must
     * use the same constants.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    public String firstParam;
    /**
     * These are copied from the arguments in onCreate and stay null when the fragment was built
     * without arguments.
     */
    public String secondParam;

    /**
     * Each updateViews call looks the switch fields up again, and the click listeners read their
     * current state through these fields.
     */
    public SwitchView jmSwitch;
    public SwitchView autoPlaySwitch;

    public SwitchView onlyOneSwitch;

    public SwitchView ttsSwitch;

    public SwitchView orderSwitch;
    public SwitchItemView playSpeedItem;


    /**
     * Android re-creates fragments through a public no-argument constructor, so any values must
     * travel in the arguments bundle and not through constructor parameters.
     */
    public ChinaMorseSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChinaMorseSettingFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static ChinaMorseSettingFragment newInstance(String param1, String param2) {
        // The values are stored in the arguments bundle, so they survive the framework re-creating
        // the fragment and reach onCreate again.
        ChinaMorseSettingFragment fragment = new ChinaMorseSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_china_morse_setting;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the plain constructor, so neither
        // field is assigned in that case.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void initTexts() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public <T extends BaseResponse> void onResponse(T t) {

    }


    /**
     * Both import buttons check this one permission before opening the picker. It is the only
     * permission requested here.
     */
    public String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Order matters in this method: the four text views are found before updateViews writes to
     * them, and the activity-result launchers are registered before the method returns, so a
     * picker button can never fire before its launcher exists.
     */
    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle("配置训练数据");

        chinaDicFileNameView = findView(R.id.tv_china_dic_file_name);
        chinaDicFileTimeView = findView(R.id.tv_china_dic_file_time);

        arrFileNameView = findView(R.id.tv_arr_file_name);
        arrFileTimeView = findView(R.id.tv_arr_file_time);

        // This first call fills the file labels and binds every switch. Later calls after import
        // or reset repeat the same work.
        updateViews();

        // The help icon opens a fixed help page in HtmlActivity.
        findView(R.id.iv_help_64).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HtmlActivity.start(context, "http://help.example/mg/morse_china_help.html");
            }
        });

        // If the permission is already held, the dic picker opens at once. Otherwise an
        // explanatory dialog comes first, and the picker opens only from onGranted after the user
        // confirms and grants it.
        findView(R.id.btn_import_china_dic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermissions(requiredPermissions)) {
                    launchDicFilePicker();
                } else {

                    new AlertDialogBuilder(context)
                            .builder()
                            .setTitle(AppGlobals.getConfig().getMxtEncryptFragment_dialog_permission_title())
                            .setMsg(AppGlobals.getConfig().getMxtEncryptFragment_dialog_permission_msg())
                            .setPositiveButton(AppGlobals.getStringRes(R.string.btn_sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the granted callback is overridden, so a refusal simply
                                    // leaves the picker closed.
                                    askPermissions(requiredPermissions, new PermissionCallback() {
                                        @Override
                                        public void onGranted(String[] strings) {
                                            launchDicFilePicker();

                                        }
                                    });
                                }
                            })
                            .setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null)
                            .show();
                }
            }
        });

        // The arr import mirrors the dic button: a direct launch when permitted, and otherwise a
        // dialog, then a permission request, then the picker on grant.
        findView(R.id.btn_import_china_arr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermissions(requiredPermissions)) {

                    launchArrFilePicker();
                } else {

                    new AlertDialogBuilder(context)
                            .builder()
                            .setTitle(AppGlobals.getConfig().getMxtEncryptFragment_dialog_permission_title())
                            .setMsg(AppGlobals.getConfig().getMxtEncryptFragment_dialog_permission_msg())
                            .setPositiveButton(AppGlobals.getStringRes(R.string.btn_sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    askPermissions(requiredPermissions, new PermissionCallback() {
                                        @Override
                                        public void onGranted(String[] strings) {
                                            launchArrFilePicker();

                                        }
                                    });
                                }
                            })
                            .setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null)
                            .show();
                }
            }
        });


        findView(R.id.fb_note_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bundle tells MainActivity which page to open, using the CHINA_DIC_CONFIG
                // pager type under the OPEN_TYPE key.
                bundle.putInt("OPEN_TYPE", PagerEnum.CHINA_DIC_CONFIG.getType());
                startActivity(MainActivity.class, bundle);
            }
        });


        findView(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destructive reset runs only from the positive button, and cancel dismisses
                // the dialog without touching the database.
                new AlertDialogBuilder(context).builder().setTitle("温馨提醒").setMsg("是否确认恢复为软件默认训练数据").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearTrainingDatabase();
                    }
                }).setNegativeButton("取消", null).show();
            }
        });


        // Each launcher is registered once per initViews call, and the field it fills is what
        // launchDicFilePicker and launchArrFilePicker use.
        registerLaunchers();
    }


    /**
     * Empties both the WordModel and ChinaModel tables off the main thread, then reports on the
     * main thread through onResetFinished. Any exception in the database work is caught and turned
     * into FALSE, so the subscriber still receives a value.
     */
    public final void clearTrainingDatabase() {
        showLoading();
        // The emitted empty string is ignored. It exists only to drive the map step onto the new
        // thread.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Throwable {
                        try {
                            DaoSession daoSession = DbManager.getInstance().getDaoSession();
                            AbstractDao<WordModel, ?> wordDao = daoSession.getWordModelDao();
                            AbstractDao<ChinaModel, ?> chinaDao = daoSession.getChinaModelDao();

                            // deleteAll removes the rows, and detachAll then drops greenDAO's
                            // cached entity objects, so a later load cannot hand back instances of
                            // the deleted rows.
                            wordDao.deleteAll();
                            chinaDao.deleteAll();

                            wordDao.detachAll();
                            chinaDao.detachAll();
                            return Boolean.TRUE;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Boolean.FALSE;
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onResetFinished(aBoolean));
    }

    /**
     * Runs on the main thread after the wipe. It clears the stored import names and times and
     * switches the jm toggle off, then asks listeners to reload before refreshing this screen.
     */
    private void onResetFinished(Boolean aBoolean) throws Throwable {
        hideLoading();

        showToast("训练数据已重置");
        // Empty strings, not removed keys, are written here, and updateViews treats an empty value
        // as "not imported", so the labels fall back to their placeholders.
        PrefsUtils.put(HawkEnum.IMPORT_DIC_FILE_NAME.getDetail(), "");
        PrefsUtils.put(HawkEnum.IMPORT_DIC_FILE_TIME.getDetail(), "");
        PrefsUtils.put(HawkEnum.IMPORT_ARR_FILE_NAME.getDetail(), "");
        PrefsUtils.put(HawkEnum.IMPORT_ARR_FILE_TIME.getDetail(), "");
        // Resetting the jm preference here means the updateViews call below shows that switch as
        // off.
        PrefsUtils.put(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), Boolean.FALSE);
        // RELOAD_DIC_DATA is posted after the preferences are cleared, so any receiver that reads
        // them sees the reset state.
        MorseGame.getEventBus().post(new BusEvent(OttoEnum.RELOAD_DIC_DATA, ""));

        // The labels come only from the stored preferences, so the screen is refreshed after those
        // writes.
        updateViews();

    }


    /**
     * Shows the four speed choices, each wired to a setter that stores a code. Low stores -1,
     * normal 0, professional 1 and race 2, and each setter updates the label directly without
     * calling updateViews.
     */
    public final void showPlaySpeedDialog() {
        new BottomSheetBuilder(context)
                .builder()
                .setTitle("选择播放速度模式")
                .setTitleColor(R.color.theme_txt)
                .addSheetItem("低速模式", new BottomSheetBuilder.ColorItem("#0094ff"), (index, extra) -> setPlaySpeedLow(index, extra))
                .addSheetItem("普通模式", new BottomSheetBuilder.ColorItem("#0094ff"), (index, extra) -> setPlaySpeedNormal(index, extra))
                .addSheetItem("专业模式", new BottomSheetBuilder.ColorItem("#0094ff"), (index, extra) -> setPlaySpeedProfessional(index, extra))
                .addSheetItem("竞速模式", new BottomSheetBuilder.ColorItem("#0094ff"), (index, extra) -> setPlaySpeedRace(index, extra))
                .show();
    }

    /**
     * Reads the stored import names and times into the four labels, then looks up each switch and
     * sets its state, caption and click listener again. It is safe to call repeatedly because each
     * call sets the listener anew from current preferences.
     */
    public final void updateViews() {
        String dicName = PrefsUtils.get(HawkEnum.IMPORT_DIC_FILE_NAME.getDetail(), "");
        String dicTime = PrefsUtils.get(HawkEnum.IMPORT_DIC_FILE_TIME.getDetail(), "");

        // An empty or missing name shows the "not imported" placeholder, and an empty time shows
        // "-". Right after a reset, all four labels show these placeholders.
        if (TextUtils.isEmpty(dicName)) {
            chinaDicFileNameView.setText("文件名称: 未导入");
        } else {
            chinaDicFileNameView.setText("文件名称: " + dicName);
        }

        if (TextUtils.isEmpty(dicTime)) {
            chinaDicFileTimeView.setText("导入时间: -");
        } else {
            chinaDicFileTimeView.setText("导入时间: " + dicTime);
        }


        String arrName = PrefsUtils.get(HawkEnum.IMPORT_ARR_FILE_NAME.getDetail(), "");
        String arrTime = PrefsUtils.get(HawkEnum.IMPORT_ARR_FILE_TIME.getDetail(), "");

        if (TextUtils.isEmpty(arrName)) {
            arrFileNameView.setText("文件名称: 未导入");
        } else {
            arrFileNameView.setText("文件名称: " + arrName);
        }

        if (TextUtils.isEmpty(arrTime)) {
            arrFileTimeView.setText("导入时间: -");
        } else {
            arrFileTimeView.setText("导入时间: " + arrTime);
        }


        // A setting that was never stored defaults to false, so the switch starts as not enabled.
        Boolean onlyState = PrefsUtils.get(HawkEnum.CHINA_MORSE_ONLY_ONE_MODEL.getDetail(), Boolean.FALSE);
        onlyOneSwitch = findView(R.id.sw_only_one);
        onlyOneSwitch.setSwitchState(onlyState);
        onlyOneSwitch.setContent(onlyState ? "已启用" : "未启用");

        onlyOneSwitch.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The state is flipped first, so the caption and the stored value both read the
                // new state from getSwitchState.
                onlyOneSwitch.setSwitchState(!onlyOneSwitch.getSwitchState());
                onlyOneSwitch.setContent(onlyOneSwitch.getSwitchState() ? "已启用" : "未启用");
                PrefsUtils.put(HawkEnum.CHINA_MORSE_ONLY_ONE_MODEL.getDetail(), onlyOneSwitch.getSwitchState());
                // Changing this toggle posts RELOAD_DIC_DATA, so other listeners rebuild their dic
                // data from the new setting.
                MorseGame.getEventBus().post(new BusEvent(OttoEnum.RELOAD_DIC_DATA, ""));
            }
        });


        // The TTS setting is read from AppSettings, not PrefsUtils, unlike the other toggles here.
        ttsSwitch = findView(R.id.item_tts_toggle);
        ttsSwitch.setSwitchState(AppSettings.isTtsEnabled());
        ttsSwitch.setContent(AppSettings.isTtsEnabled() ? "已启用" : "未启用");

        ttsSwitch.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {


                // The toggle flips only when checkTtsAvailable reports true. Otherwise the switch
                // stays as it was, and a dialog offers a download link taken from the config.
                checkTtsAvailable(new BaseFragment.BoolCallback() {
                    @Override
                    public void onResult(boolean b) {

                        if (b) {
                            ttsSwitch.setSwitchState(!ttsSwitch.getSwitchState());
                            ttsSwitch.setContent(ttsSwitch.getSwitchState() ? "已启用" : "未启用");
                            AppSettings.setTtsEnabled(ttsSwitch.getSwitchState());
                            // INIT_TTS is posted only after the new state is saved in AppSettings,
                            // so any receiver sees the updated value.
                            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.INIT_TTS, ""));

                        } else {
                            // No usable TTS engine: offer to download one
                            new AlertDialogBuilder(context)
                                    .builder()
                                    .bindContext(context)
                                    .setTitle(AppGlobals.getConfig().getSettingFragment_tts_alert_title())
                                    .setMsg(AppGlobals.getConfig().getSettingFragment_tts_alert_msg())
                                    .setNegativeButton(AppGlobals.getConfig().getSettingFragment_tts_alert_cancel(), null)
                                    .setPositiveButton(AppGlobals.getConfig().getSettingFragment_tts_alert_down(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            String url = AppGlobals.getConfig().getSettingFragment_tts_apk_link();
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            // The Intent is built as browsable ACTION_VIEW so that
                                            // a browser or a store app handles the config link.
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setData(Uri.parse(url));
                                            // When no installed app can open the link,
                                            // ActivityNotFoundException is caught and ignored, so
                                            // the tap does nothing instead of crashing.
                                            try {
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                // no installed app handles this link
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                });


                // This runs right after checkTtsAvailable is called and outside its callback, so
                // every tap is reported whether or not TTS ends up toggled.
                AppGlobals.reportClick("SettingFragment-item_speech");
            }
        });


        Boolean orderState = PrefsUtils.get(HawkEnum.CHINA_MORSE_ORDER_STUDY.getDetail(), Boolean.FALSE);
        orderSwitch = findView(R.id.sw_order_toggle);
        orderSwitch.setSwitchState(orderState);
        orderSwitch.setContent(orderState ? "已启用" : "未启用");

        // The order toggle follows the only-one pattern: flip, caption, persist, then post
        // RELOAD_DIC_DATA.
        orderSwitch.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                orderSwitch.setSwitchState(!orderSwitch.getSwitchState());
                orderSwitch.setContent(orderSwitch.getSwitchState() ? "已启用" : "未启用");
                PrefsUtils.put(HawkEnum.CHINA_MORSE_ORDER_STUDY.getDetail(), orderSwitch.getSwitchState());
                MorseGame.getEventBus().post(new BusEvent(OttoEnum.RELOAD_DIC_DATA, ""));

            }
        });

        Boolean jmState = PrefsUtils.get(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), Boolean.FALSE);
        jmSwitch = findView(R.id.sw_jm);
        jmSwitch.setSwitchState(jmState);
        jmSwitch.setContent(jmState ? "已启用" : "未启用");

        // The jm toggle only persists its state and posts no reload event, unlike the order and
        // only-one toggles.
        jmSwitch.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                jmSwitch.setSwitchState(!jmSwitch.getSwitchState());
                jmSwitch.setContent(jmSwitch.getSwitchState() ? "已启用" : "未启用");
                PrefsUtils.put(HawkEnum.CHINA_MORSE_JM_TOGGLE.getDetail(), jmSwitch.getSwitchState());
            }
        });


        Boolean autoState = PrefsUtils.get(HawkEnum.AUTO_PLAY_MORSE.getDetail(), Boolean.FALSE);
        autoPlaySwitch = findView(R.id.item_auto_play_morse);
        autoPlaySwitch.setSwitchState(autoState);
        autoPlaySwitch.setContent(autoPlaySwitch.getSwitchState() ? "已启用" : "未启用");

        // Auto-play persists under AUTO_PLAY_MORSE and reports the click, and it posts no bus
        // event.
        autoPlaySwitch.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                autoPlaySwitch.setSwitchState(!autoPlaySwitch.getSwitchState());
                autoPlaySwitch.setContent(autoPlaySwitch.getSwitchState() ? "已启用" : "未启用");
                PrefsUtils.put(HawkEnum.AUTO_PLAY_MORSE.getDetail(), autoPlaySwitch.getSwitchState());
                AppGlobals.reportClick("ChinaMorseSettingFragment-item_auto_sound");
            }
        });


        playSpeedItem = findView(R.id.item_morse_play_speed);
        // The code defaults to 0, which is normal mode. For example, a stored 1 gives the
        // professional label. Any value outside -1 to 2 keeps the initial normal label.
        int speedModel= PrefsUtils.get(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
        String speedTip="普通模式";
        if(speedModel==-1){
            speedTip="低速模式";
        }else if(speedModel==0){
            speedTip="普通模式";
        }else if(speedModel==1){
            speedTip="专业模式";
        }else if(speedModel==2){
            speedTip="竞速模式";
        }

        playSpeedItem.setContent(speedTip);
        // Tapping the row opens the speed sheet. The chosen setter later updates this item's
        // content.
        playSpeedItem.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {

                showPlaySpeedDialog();

                AppGlobals.reportClick("SettingFragment-item_morse_play_speed");
            }
        });
    }


    /**
     * Runs on the main thread with the pair from importArrFile, where first is success and second
     * is either the file name or an error message. On success the screen is refreshed, and on
     * failure the message is shown in a dialog.
     */
    private void onArrImportResult(Pair<Boolean, String> o) throws Throwable {
        hideLoading();

        // On success the new name and time were already stored on the worker thread, so
        // updateViews shows them immediately.
        if (o.first) {
            showToast("短语模板已更新");
            updateViews();
        } else {
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle("系统提醒")
                    .setMsg(o.second)
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    /**
     * This is the dic counterpart of onArrImportResult: it refreshes the labels on success and
     * shows the error text in a dialog on failure.
     */
    private void onDicImportResult(Pair<Boolean, String> o) throws Throwable {
        hideLoading();

        if (o.first) {
            showToast("字典模板已更新");
            updateViews();
        } else {
            new AlertDialogBuilder(context)
                    .builder()
                    .setTitle("系统提醒")
                    .setMsg(o.second)
                    .setPositiveButton("确定", null)
                    .show();
        }
    }


    /**
     * The sheet index and extra are ignored, and each speed setter writes its fixed code, so the
     * dialog's item order does not affect what is stored.
     */
    private void setPlaySpeedNormal(int index, Object extra) {
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 0);
        playSpeedItem.setContent("普通模式");
    }

    private void setPlaySpeedProfessional(int index, Object extra) {
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 1);
        playSpeedItem.setContent("专业模式");
    }

    private void setPlaySpeedRace(int index, Object extra) {
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), 2);
        playSpeedItem.setContent("竞速模式");
    }

    private void setPlaySpeedLow(int index, Object extra) {
        PrefsUtils.put(HawkEnum.MORSE_PLAY_SPEED_MODEL.getDetail(), -1);
        playSpeedItem.setContent("低速模式");
    }


    /**
     * Both launcher fields stay null until registerLaunchers runs from initViews, and each picker
     * launch dereferences its own field.
     */
    public ActivityResultLauncher<Intent> dicFileLauncher;
    public ActivityResultLauncher<Intent> arrFileLauncher;


    /**
     * Opens the system content picker for the dic file. The result comes back through
     * dicFileLauncher to onDicFilePicked.
     */
    public final void launchDicFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The MIME type application/vnd.ms-excel limits the picker to legacy Excel files, and
        // CATEGORY_OPENABLE keeps to items that can be opened as streams.
        intent.setType("application/vnd.ms-excel");

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        dicFileLauncher.launch(intent);
    }

    /**
     * Uses two separate launchers, so the dic and arr results each reach their own handler without
     * sharing a request code.
     */
    public final void registerLaunchers() {
        dicFileLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    onDicFilePicked(result);
                });

        arrFileLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    onArrFilePicked(result);
                });
    }


    /**
     * This mirrors launchDicFilePicker with the same filter, and its result goes to
     * onArrFilePicked.
     */
    public final void launchArrFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/vnd.ms-excel");

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        arrFileLauncher.launch(intent);
    }


    /**
     * A cancelled or failed pick, meaning any result code other than RESULT_OK, is ignored without
     * a message.
     */
    private void onDicFilePicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {

                Intent data = result.getData();
                if (data != null) {
                    // When the picker returns several items through ClipData, each resolved path
                    // is imported on its own. Each import replaces the whole ChinaModel table on
                    // its own new thread, so the imports that finish later overwrite the earlier
                    // ones.
                    if (data.getClipData() != null) {
                        ClipData clipData = data.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            // FileUtils2 turns the content Uri into a filesystem path, and an
                            // empty result means the item cannot be read as a File, so the user is
                            // asked to choose again.
                            String path = FileUtils2.getPath(context, uri);

                            if (!TextUtils.isEmpty(path)) {
                                importDicFile(path);
                            } else {
                                showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file());
                            }

                        }
                    } else {
                        // A single pick arrives as getData. If it has neither ClipData nor a Uri,
                        // nothing happens.
                        if (data.getData() != null) {
                            Uri uri = data.getData();
                            String path = FileUtils2.getPath(context, uri);

                            if (!TextUtils.isEmpty(path)) {
                                importDicFile(path);
                            } else {
                                showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file());
                            }

                        }
                    }
                } else {
                    showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file_fail());
                }
            }
        }
    }

    /**
     * Handles arr picks the same way as onDicFilePicked, feeding each resolved path to
     * importArrFile.
     */
    private void onArrFilePicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {

                Intent data = result.getData();
                if (data != null) {
                    if (data.getClipData() != null) {
                        ClipData clipData = data.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            String path = FileUtils2.getPath(context, uri);

                            if (!TextUtils.isEmpty(path)) {
                                importArrFile(path);
                            } else {
                                showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file());
                            }

                        }
                    } else {
                        if (data.getData() != null) {
                            Uri uri = data.getData();
                            String path = FileUtils2.getPath(context, uri);

                            if (!TextUtils.isEmpty(path)) {
                                importArrFile(path);
                            } else {
                                showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file());
                            }

                        }
                    }
                } else {
                    showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file_fail());
                }
            }
        }
    }


    /**
     * Imports ChinaModel entities from the specified Excel file into the database,
     * replacing the existing ones.
     *
     * @param path Excel file path.
     */
    public final void importDicFile(String path) {
        // The loading indicator is shown on the calling thread before work starts, and
        // onDicImportResult hides it on the main thread.
        showLoading();

        // Parses the Excel file on a new thread and replaces the ChinaModel table, returning
        // (TRUE, file name) or (FALSE, message).
        Observable.just(path)
                .map(new Function<String, Pair<Boolean, String>>() {
                    @Override
                    public Pair<Boolean, String> apply(String s) throws Throwable {
                        try {
                            if (TextUtils.isEmpty(s)) {
                                return null;
                            }

                            // A path that does not exist, or that names a directory, yields the
                            // "file does not exist" failure before any database access.
                            File file = new File(s);
                            if (!file.exists() || !file.isFile()) {
                                return new Pair<>(Boolean.FALSE, "文件不存在");
                            }

                            DaoSession daoSession = DbManager.getInstance().getDaoSession();
                            AbstractDao<ChinaModel, ?> chinaDao = daoSession.getChinaModelDao();

                            FileInputStream inputStream = new FileInputStream(file);
                            List<ChinaModel> chinaModels = ExcelReader.getInstance().readChinaModels(inputStream);

                            // Only a non-empty parsed list replaces the table, so a file that
                            // yields no rows returns the "does not meet the rules" failure and
                            // leaves the existing data untouched.
                            if (AppGlobals.isNotEmpty(chinaModels)) {
                                // The old rows are deleted first, and insertInTx then writes the
                                // new ones in one transaction. detachAll drops cached entities so
                                // later reads return the imported rows.
                                chinaDao.deleteAll();
                                chinaDao.insertInTx(chinaModels);
                                chinaDao.detachAll();

                                chinaModels.clear();

                                Pair<Boolean, String> pair = new Pair<>(Boolean.TRUE, file.getName());
                                // The name and time are stored before the pair is returned, so the
                                // main-thread updateViews sees them. For example, picking dic.xls
                                // stores "dic.xls" and the label reads "文件名称: dic.xls".
                                PrefsUtils.put(HawkEnum.IMPORT_DIC_FILE_NAME.getDetail(), file.getName());
                                PrefsUtils.put(HawkEnum.IMPORT_DIC_FILE_TIME.getDetail(), DateUtils.getCurrentTime());

                                return pair;
                            } else {
                                return new Pair<>(Boolean.FALSE, "导入文件不符合规则");
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return new Pair<>(Boolean.FALSE, e.getMessage());
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringStringPair -> onDicImportResult(stringStringPair));
    }


    /**
     * Imports WordModel entities from the specified Excel file into the database,
     * replacing the existing ones.
     *
     * @param path Excel file path.
     */
    public final void importArrFile(String path) {
        // The loading indicator stays up until onArrImportResult hides it on the main thread.
        showLoading();
        // This is the arr counterpart of importDicFile: it parses WordModel rows with ExcelReader
        // and replaces the WordModel table.
        Observable.just(path)
                .map(new Function<String, Pair<Boolean, String>>() {
                    @Override
                    public Pair<Boolean, String> apply(String s) throws Throwable {
                        try {

                            if (TextUtils.isEmpty(s)) {
                                return null;
                            }

                            File file = new File(s);
                            if (!file.exists() || !file.isFile()) {
                                return new Pair<>(Boolean.FALSE, "文件不存在");
                            }

                            DaoSession daoSession = DbManager.getInstance().getDaoSession();
                            AbstractDao<WordModel, ?> wordDao = daoSession.getWordModelDao();

                            FileInputStream inputStream = new FileInputStream(file);
                            List<WordModel> wordModels = ExcelReader.getInstance().readWordModels(inputStream);

                            // As with the dic import, an empty parse result fails without deleting
                            // existing WordModel rows.
                            if (AppGlobals.isNotEmpty(wordModels)) {
                                wordDao.deleteAll();
                                wordDao.insertInTx(wordModels);
                                wordDao.detachAll();
                                wordModels.clear();

                                // On success the pair carries the bare file name, which is also
                                // stored with the current time under the arr preference keys.
                                Pair<Boolean, String> pair = new Pair<>(Boolean.TRUE, file.getName());
                                PrefsUtils.put(HawkEnum.IMPORT_ARR_FILE_NAME.getDetail(), file.getName());
                                PrefsUtils.put(HawkEnum.IMPORT_ARR_FILE_TIME.getDetail(), DateUtils.getCurrentTime());
                                return pair;
                            } else {
                                return new Pair<>(Boolean.FALSE, "导入文件不符合规则");
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return new Pair<>(Boolean.FALSE, e.getMessage());
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onArrImportResult(aBoolean));
    }
}
