/*
 * Builds the home navigation screen and runs the sound, banner and donation flows behind it. On
 * setup it shows the user ID and coin counter from preferences, a flipper of tips, a banner, a
 * link list built from config, and a grid of buttons that open MainActivity pages through an
 * "OPEN_TYPE" code or open a web page. It registers on the event bus in onCreate and unregisters
 * in onDestroy; in between, SoundEvent posts play Morse audio, sound effects or speech. The banner
 * request is sent on load and on every resume, and its reply also updates stored amounts, ad
 * flags, notices, the version prompt and PK mode. Donations chain request by request through
 * onResponse: plan, pay dialog, order, pay manager, then an order check whose result is saved to
 * preferences.
 */
package app.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.kelin.banner.BannerEntry;
import app.base.BaseFragment;
import app.dialog.PayDialog;
import app.dialog.SystemTipDialog;
import app.dialog.UserInfoDialog;
import app.dialog.VersionDialog;
import app.util.ViewAnimator;
import app.util.AnimUtils;
import app.util.VersionCompare;
import app.util.SimpleClickListener;
import app.util.TextSplitter;
import app.util.SystemUtils;
import app.util.AppGlobals;
import app.util.PrefsUtils;
import app.util.TextBinder;
import app.morse.core.util.helper.AdChecker;
import app.util.morse.MorseCodec;
import pay.gateway.AliPayManager;
import pay.gateway.WxPayManager;
import app.util.SoundPlayer;
import app.util.MorsePlayer;
import app.util.AppContext;
import app.settings.AppSettings;
import app.event.SoundEvent;
import com.squareup.otto.Subscribe;
import device.OaidHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kelin.banner.view.BannerView;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.api.request.CheckAliOrderRequest;
import com.lorlanor.dove.api.request.CheckAliOrderResponse;
import com.lorlanor.dove.api.request.CheckWxOrderRequest;
import com.lorlanor.dove.api.request.CheckWxOrderResponse;
import com.lorlanor.dove.api.request.CreateAlipayOrderRequest;
import com.lorlanor.dove.api.request.CreateAlipayOrderResponse;
import com.lorlanor.dove.api.request.CreateWxOrderRequest;
import com.lorlanor.dove.api.request.CreateWxOrderResponse;
import com.lorlanor.dove.api.request.GetBannerRequest;
import com.lorlanor.dove.api.request.GetBannerResponse;
import com.lorlanor.dove.api.request.GetVipPlanRequest;
import com.lorlanor.dove.api.request.GetVipPlanResponse;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.dot.BannerDTO;
import com.lorlanor.dove.dot.UnifiedOrderResponse;
import com.lorlanor.dove.entity.BannerAdEntity;
import com.lorlanor.dove.entity.BannerEntity;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.entity.PayItemBean;
import com.lorlanor.dove.entity.SysNotify;
import com.lorlanor.dove.entity.SysSafe;
import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.ToastUtils;
import com.lorlanor.dove.views.CoinNumberView;
import com.lorlanor.dove.views.MorseLinkView;
import widget.dialog.AlertDialogBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * buildLinks, called from loadData, uses linkContainer without a null check, and only initViews
 * assigns that field, so loadData must run after initViews.
 */
public class GameNavFragment extends BaseFragment {

    /**
     * Read from the "param1" and "param2" arguments that newInstance stores; they stay null when
     * the fragment is created without arguments.
     */
    public String param1;
    public String param2;

    public ImageView userAvatar;
    public BannerView bannerView;
    public CoinNumberView amountView;
    public TextView userIdView;
    public ViewFlipper tipFlipper;
    public LinearLayout linkContainer;
    /**
     * onResume replaces this with a fresh animator each time and onPause cancels it, so it only
     * holds the most recent rotation.
     */
    public ObjectAnimator avatarRotateAnimator;
    public SoundPlayer soundPlayer;
    /**
     * Created by initTts only when speech or accessibility is switched on in settings; stopTts
     * shuts it down.
     */
    public TextToSpeech tts;
    public View payContainer;
    public View notifyDot;
    /**
     * Each add in showOttoBus comes right after a clear, so this holds at most the one running
     * Morse playback; clearing it cancels that playback before a new one starts, and onDestroy
     * disposes it for good.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only inside the TextToSpeech init callback, so it stays false until the engine finishes
     * its asynchronous start with a usable Chinese locale.
     */
    public boolean ttsReady = false;

    @Override
    public void loadData() {
        // Links are read from the cached config at once, while the banner arrives later through
        // onResponse or one of the two error callbacks.
        buildLinks();
        requestBanner();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_nav;
    }

    /**
     * The values travel in the arguments bundle rather than constructor fields, so they survive
     * fragment recreation and are read back in onCreate.
     */
    public static GameNavFragment newInstance(String param1, String param2) {
        GameNavFragment fragment = new GameNavFragment();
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
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // Without this registration showOttoBus never receives SoundEvent posts; the matching
        // unregister is in onDestroy.
        MorseGame.getEventBus().register(this);
        soundPlayer = new SoundPlayer(getHostActivity());
        // The engine is started here so it has time to finish its asynchronous init before the
        // first PLAY_TTS or accessibility read-out.
        initTts();
    }

    /**
     * Handles SoundEvent posts by type: stop and reset cancel playback, PLAY_MORSE starts new
     * playback, INIT_TTS rebuilds or shuts down the speech engine, PLAY_TTS speaks or asks the
     * user to enable speech, and any other type plays the sound resource the enum supplies.
     */
    @Subscribe
    public void showOttoBus(SoundEvent soundEvent) {

        OttoSoundEnum type = soundEvent.getType();
        // An event without a type is ignored, so the sound-effect fallback below never calls
        // getResId on null.
        if (type == null) {
            return;
        }
        // STOP_PLAYER and PLAY_RESET do the same thing here: drop the running subscription and
        // stop the codec.
        if (type == OttoSoundEnum.STOP_PLAYER) {
            disposables.clear();
            MorseCodec.getInstance().stop();
        } else if (type == OttoSoundEnum.PLAY_RESET) {
            disposables.clear();
            MorseCodec.getInstance().stop();
        } else if (type == OttoSoundEnum.PLAY_MORSE) {
            String content = soundEvent.getContent();
            // Stopping old playback first means a second PLAY_MORSE replaces the first instead of
            // overlapping it.
            disposables.clear();
            MorseCodec.getInstance().stop();
            // MorsePlayer.play runs on the io scheduler, off the main thread; the empty callbacks
            // swallow errors, and keeping the Disposable lets the next stop or play cancel it.
            Disposable play = Observable.just(content)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(morse -> MorsePlayer.getInstance().play(morse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                    }, e -> {
                    });
            disposables.add(play);
        } else if (type == OttoSoundEnum.INIT_TTS) {
            // Follows the current settings: either switch on rebuilds the engine, both off shut it
            // down.
            if (AppSettings.isTtsEnabled() || AppSettings.isAccessibilityEnabled()) {
                initTts();
            } else {
                stopTts();
            }
        } else if (type == OttoSoundEnum.PLAY_TTS) {
            String text = soundEvent.getContent();
            try {
                // Only the speech setting is checked here, not accessibility; with it off, a
                // dialog offers to open the MORSE_SETTING page instead.
                if (AppSettings.isTtsEnabled()) {
                    if (!TextUtils.isEmpty(text)) {
                        speak(text);
                    }
                } else {
                    // The dialog is built on the activity AppContext reports as current, not on
                    // this fragment's context.
                    new AlertDialogBuilder(AppContext.getCurrentActivity()).builder()
                            .setTitle("温馨提醒")
                            .setMsg("您的语音合成功能未开启，请去设置中开启后重试")
                            .setPositiveButton("去开启", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_SETTING.getType());
                                    startActivity(MainActivity.class, bundle);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            } catch (Exception e) {
                // Any failure while checking settings, speaking or building the dialog is printed
                // and dropped, so the event bus dispatch continues.
                e.printStackTrace();
            }
        } else {
            // Every type not handled above is treated as a sound effect whose resource id comes
            // from the enum.
            if (soundPlayer != null) {
                soundPlayer.play(type.getResId());
            }
        }
    }

    /**
     * Does nothing when both settings are off, leaving any existing engine as it was; otherwise a
     * new engine is created and finishes starting later in onInit.
     */
    public final void initTts() {
        if (AppSettings.isTtsEnabled() || AppSettings.isAccessibilityEnabled()) {
            tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // A rate of 1.0 is the engine's normal speaking speed.
                        tts.setSpeechRate(1.0F);
                        int result = tts.setLanguage(Locale.CHINA);
                        // setLanguage returns negative codes for missing data or an unsupported
                        // locale; any other result, such as locale available, marks the engine
                        // ready.
                        ttsReady = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Playback is cancelled and released before speech shutdown and bus unregistration, so no
        // event arriving during teardown starts new audio.
        this.disposables.dispose();
        MorsePlayer.getInstance().release();
        stopTts();
        super.onDestroy();
        // Paired with the register(this) call in onCreate.
        MorseGame.getEventBus().unregister(this);
        // The sound player is created in onCreate, so its release belongs in the matching
        // onDestroy.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the banner and the user ID and amount from preferences each time the screen
        // returns; a stored USER_ID of -1, the default, shows the not-logged-in label.
        if (isReady()) {
            requestBanner();
            int userId = PrefsUtils.get(HawkEnum.USER_ID.getDetail(), -1);
            if (userId == -1) {
                userIdView.setText("ID: " + "未登录");
            } else {
                userIdView.setText("ID: " + userId);
            }
            int amount = PrefsUtils.get(HawkEnum.USER_AMOUNT.getDetail(), 0);
            amountView.setMoney(amount);
            refreshPayVisibility();
        }
        if (userAvatar != null) {
            // Grows the avatar from 30% scale and alpha to full over 500 ms, the reverse of the
            // shrink in onPause.
            ViewAnimator.create()
                    .target(userAvatar)
                    .scale(500L, new float[]{0.3F, 1F}, new float[]{0.3F, 1F})
                    .alpha(500L, 0.3F, 1F)
                    .start();
            // A new rotation with a 5000 ms duration is built on every resume; pause support is
            // checked before starting it.
            avatarRotateAnimator = AnimUtils.rotate(userAvatar, 5000L);
            if (avatarRotateAnimator.isPaused()) {
                avatarRotateAnimator.resume();
            } else {
                avatarRotateAnimator.start();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tips flip only while the fragment is started; onStop halts the flipping.
        if (tipFlipper != null && !tipFlipper.isFlipping()) {
            tipFlipper.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tipFlipper != null) {
            tipFlipper.stopFlipping();
        }
    }

    /**
     * Clears the angle left by a cancelled rotation so the avatar is upright when the spin
     * restarts.
     */
    public final void resetRotation(View view) {
        view.setRotation(0F);
    }

    public void speak(String text) {
        // Until the engine has finished init with a usable language, every call shows a toast and
        // speaks nothing.
        if (!ttsReady) {
            ToastUtils.INSTANCE.show("语音合成启动失败，请退出后重试");
            return;
        }
        if (tts != null && ttsReady && !TextUtils.isEmpty(text)) {
            // QUEUE_FLUSH drops anything still being spoken, so a fast run of taps reads only the
            // latest label.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public final void stopTts() {
        if (tts != null) {
            tts.stop();
            // shutdown frees the engine; to speak again, initTts must create a new one.
            tts.shutdown();
        }
    }

    /**
     * Fills the flipper with three default tip lines, or with a JSON list cached under PAY_TIPS
     * when one exists; each tip becomes a bold, single-line, left-aligned 16sp black TextView.
     */
    public final void initTipFlipper() {
        tipFlipper = findView(R.id.tv_pay_tip);

        // 加载动画并设置到ViewFlipper
        Animation slideInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
        tipFlipper.setInAnimation(slideInAnim);

        // 设置ViewFlipper的退出动画
        Animation slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
        tipFlipper.setOutAnimation(slideOutAnim);

        if (tipFlipper == null) {
            return;
        }
        // Clearing first keeps a repeat call from adding the tips twice.
        tipFlipper.removeAllViews();
        List<String> tips = new ArrayList<>();
        tips.add("打赏 1 元永久去除广告");
        tips.add("解答功能无限制使用");
        tips.add("听声识别无限制使用");
        String cache = PrefsUtils.get(HawkEnum.PAY_TIPS.getDetail(), null);
        // A non-empty cached JSON array of strings replaces the three defaults entirely instead of
        // adding to them.
        if (!TextUtils.isEmpty(cache)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            tips = new Gson().fromJson(cache, type);
        }
        if (TextSplitter.isNotEmpty(tips)) {
            for (String tip : tips) {
                TextView tv = new TextView(context);
                tv.setText(tip);
                tv.setGravity(Gravity.LEFT);
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
                tv.setSingleLine(true);
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                tipFlipper.addView(tv);
            }
        }
    }

    /**
     * Parses the config's link JSON into key/value pairs; each key is the label and each value is
     * appended to the host_time prefix, so a value "/p" opens prefix + "/p".
     */
    public final void buildLinks() {
        String json = AppGlobals.getConfig().getGameNavFragment_links();
        // 获取 Type 类型
        Type type = new TypeToken<List<Kv>>() {
        }.getType();
        List<Kv> targets = new Gson().fromJson(json, type);
        // Clearing first keeps links from piling up when loadData runs again.
        linkContainer.removeAllViews();
        if (AppGlobals.isNotEmpty(targets)) {
            for (Kv link : targets) {
                MorseLinkView morseLinkView = new MorseLinkView(context);
                morseLinkView.bindLink(link.getKey(), AppGlobals.getConfig().getHost_time() + link.getValue());
                linkContainer.addView(morseLinkView);
            }
        }
    }

    /**
     * Binds views and sets their first state; the early return after the amount setup means the
     * avatar image and every click listener below are only set when the counter is not already
     * animating.
     */
    @Override
    public void initViews() {
        initTitleBar();
        initTipFlipper();
        notifyDot = findView(R.id.view_notify_state);
        linkContainer = findView(R.id.morse_link_container);
        bannerView = findView(R.id.vp_view_pager);
        if (bannerView != null) {
            // Starts with a single ad entry as a placeholder until the banner reply or an error
            // callback replaces the entries.
            List<BannerEntry<?>> list = new ArrayList<>();
            list.add(new BannerAdEntity());
            bannerView.setEntries(list);
        }
        bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry data, int position) {
                // Each banner entry's value is taken as a page URL; entries with an empty value do
                // nothing when clicked.
                String url = (String) data.getValue();
                if (!TextUtils.isEmpty(url)) {
                    HtmlActivity.start(context, url);
                }
            }
        });
        userAvatar = findView(R.id.iv_user);
        userIdView = findView(R.id.tv_user_id);
        // Same ID label rule as onResume: -1 means no stored user.
        int userId = PrefsUtils.get(HawkEnum.USER_ID.getDetail(), -1);
        if (userId == -1) {
            userIdView.setText("ID: " + "未登录");
        } else {
            userIdView.setText("ID: " + userId);
        }
        amountView = findView(R.id.tv_user_amount);
        // The counter uses a number font loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/number.ttf");
        amountView.setTypeface(typeface);
        // Counting from the start value to the target takes 1800 ms.
        amountView.setDuration(1800L);
        if (amountView.isAnimating()) {
            return;
        }
        // Starting at 0 makes the counter count up to the stored amount when the screen opens.
        amountView.setStartMoney(0);
        int amount = PrefsUtils.get(HawkEnum.USER_AMOUNT.getDetail(), 0);
        amountView.setMoney(amount);
        Glide.with(context).load(R.mipmap.user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userAvatar);

        // navClickListener opens pages or web views directly; gameClickListener goes through
        // openGameTarget. The two are mixed, so btn_game_8 uses the nav listener and btn_about_3
        // the game listener.
        findView(R.id.btn_base_1).setOnClickListener(navClickListener);
        findView(R.id.btn_base_2).setOnClickListener(navClickListener);
        findView(R.id.btn_base_3).setOnClickListener(navClickListener);
        findView(R.id.btn_base_4).setOnClickListener(navClickListener);
        findView(R.id.btn_base_5).setOnClickListener(navClickListener);
        findView(R.id.btn_base_6).setOnClickListener(navClickListener);
        findView(R.id.btn_base_7).setOnClickListener(navClickListener);
        findView(R.id.btn_base_8).setOnClickListener(navClickListener);

        findView(R.id.btn_game_1).setOnClickListener(gameClickListener);
        findView(R.id.btn_game_2).setOnClickListener(gameClickListener);
        findView(R.id.btn_game_3).setOnClickListener(gameClickListener);
        findView(R.id.btn_game_4).setOnClickListener(gameClickListener);
        findView(R.id.btn_game_5).setOnClickListener(gameClickListener);
        // Tapping the user ID or the amount opens the same USER_ASSETS page as btn_game_5.
        userIdView.setOnClickListener(gameClickListener);
        amountView.setOnClickListener(gameClickListener);
        findView(R.id.btn_game_6).setOnClickListener(gameClickListener);
        findView(R.id.btn_game_7).setOnClickListener(gameClickListener);
        findView(R.id.btn_game_8).setOnClickListener(navClickListener);

        findView(R.id.btn_vip_0).setOnClickListener(navClickListener);
        findView(R.id.btn_vip_1).setOnClickListener(navClickListener);
        findView(R.id.btn_vip_2).setOnClickListener(navClickListener);
        findView(R.id.btn_vip_3).setOnClickListener(navClickListener);

        findView(R.id.btn_about_1).setOnClickListener(navClickListener);
        findView(R.id.btn_about_2).setOnClickListener(navClickListener);
        findView(R.id.btn_about_3).setOnClickListener(gameClickListener);
        findView(R.id.btn_about_4).setOnClickListener(navClickListener);

        findView(R.id.iv_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserDialog();
            }
        });

        payContainer = findView(R.id.pay_container);
        // The pay button starts the donation chain that continues in onResponse.
        findView(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVipPlan();
            }
        });
    }

    /**
     * Reads the label aloud when accessibility is on, then opens MainActivity with the button's
     * OPEN_TYPE code and reports a click tag; btn_about_2 and btn_game_8 open web pages instead,
     * and any other id only gets the read-out.
     */
    public SimpleClickListener navClickListener = new SimpleClickListener() {
        @Override
        public void onViewClick(View view) {
            speakViewText(view);
            int id = view.getId();
            if (id == R.id.btn_base_1) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_STUDY.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_1");
            } else if (id == R.id.btn_base_2) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_CONVERT.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_2");
            } else if (id == R.id.btn_base_3) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.WORD_STUDY.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_3");
            } else if (id == R.id.btn_base_4) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.WORD_LIST.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_4");
            } else if (id == R.id.btn_base_5) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.GAME_STUDY.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_5");
            } else if (id == R.id.btn_base_6) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.ABOUT_US.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_6");
            } else if (id == R.id.btn_base_7) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.CHINA_MORSE.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_7");
            } else if (id == R.id.btn_base_8) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_LISTENER.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_base_8");
            } else if (id == R.id.btn_vip_0) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.KEY_MANAGER.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_vip_0");
            } else if (id == R.id.btn_vip_1) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.CHAT_ENCRYPT.getType());
                // This button alone also passes "OPEN_PAGER", set to the same code as OPEN_TYPE.
                bundle.putInt("OPEN_PAGER", PagerEnum.CHAT_ENCRYPT.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_vip_1");
            } else if (id == R.id.btn_vip_2) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MXT.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_vip_2");
            } else if (id == R.id.btn_vip_3) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.NOTIFY_LOG.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_vip_3");
            } else if (id == R.id.btn_about_1) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.SHARE_APK.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_about_1");
            } else if (id == R.id.btn_about_2) {
                // The help page URL comes straight from config, with no host prefix.
                HtmlActivity.start(context, AppGlobals.getConfig().getSettingFragment_help_html());
                AppGlobals.reportClick("GameNavFragment_btn_about_2");
            } else if (id == R.id.btn_about_4) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_SETTING.getType());
                startActivity(MainActivity.class, bundle);
                AppGlobals.reportClick("GameNavFragment_btn_about_4");
            } else if (id == R.id.btn_game_8) {
                // This page is built from the host_time prefix plus a fixed path.
                HtmlActivity.start(context, AppGlobals.getConfig().getHost_time() + "/mg/ad_raise/");
                AppGlobals.reportClick("GameNavFragment_btn_game_8");
            }
        }
    };

    /**
     * Opens MainActivity only when PagerEnum.fromType finds an entry, sending the enum's code as
     * "OPEN_TYPE" and the code passed in as "OPEN_PAGER".
     */
    public final void openPager(int type) {
        PagerEnum pagerEnum = PagerEnum.fromType(type);
        if (pagerEnum != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("OPEN_TYPE", pagerEnum.getType());
            bundle.putInt("OPEN_PAGER", type);
            startActivity(MainActivity.class, bundle);
        }
    }

    public View.OnClickListener gameClickListener = new SimpleClickListener() {
        @Override
        public void onViewClick(View view) {
            openGameTarget(view);
        }
    };

    /**
     * Maps the view id to a pager code; a null view shows the config's no-function toast, and an
     * unmatched id leaves the code at -1, which openPager hands to fromType.
     */
    public final void openGameTarget(View view) {
        if (view == null) {
            showToast(AppGlobals.getConfig().getGameNavFragment_toast_no_function());
            return;
        }
        speakViewText(view);
        int id = view.getId();
        int pagerType = -1;
        if (id == R.id.btn_game_1) {
            pagerType = PagerEnum.MORSE_TREAS.getType();
        } else if (id == R.id.btn_game_2) {
            pagerType = PagerEnum.GAME_WORD.getType();
        } else if (id == R.id.btn_game_3) {
            pagerType = PagerEnum.GOLD_SIMULATION.getType();
        } else if (id == R.id.btn_game_4) {
            pagerType = PagerEnum.MORSE_RANK_USER.getType();
        } else if (id == R.id.btn_game_5) {
            // Three different ids, btn_game_5, the amount and the user ID, all open USER_ASSETS.
            pagerType = PagerEnum.USER_ASSETS.getType();
        } else if (id == R.id.tv_user_amount) {
            pagerType = PagerEnum.USER_ASSETS.getType();
        } else if (id == R.id.tv_user_id) {
            pagerType = PagerEnum.USER_ASSETS.getType();
        } else if (id == R.id.btn_game_6) {
            pagerType = PagerEnum.MORSE_PK_LOG.getType();
        } else if (id == R.id.btn_game_7) {
            pagerType = PagerEnum.GAME_MORSE.getType();
        } else if (id == R.id.btn_about_3) {
            pagerType = PagerEnum.USER_FEEDBACK.getType();
        }
        openPager(pagerType);
    }

    /**
     * Only reads text when accessibility is on; a view that is not a TextView throws
     * ClassCastException, which is caught and printed, so nothing is spoken.
     */
    public final void speakViewText(View view) {
        try {
            TextView tv = (TextView) view;
            if (AppSettings.isAccessibilityEnabled()) {
                speak(tv.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the spin and then zeroing the rotation leaves the avatar upright while it
        // shrinks to 30% scale and alpha over 500 ms.
        if (avatarRotateAnimator != null) {
            avatarRotateAnimator.cancel();
        }
        if (userAvatar != null) {
            ViewAnimator.create()
                    .target(userAvatar)
                    .scale(500L, new float[]{1F, 0.3F}, new float[]{1F, 0.3F})
                    .alpha(500L, 1F, 0.3F)
                    .start();
            resetRotation(userAvatar);
        }
    }

    public void showUserDialog() {
        // The dialog is shown through the child fragment manager, so it belongs to this fragment.
        UserInfoDialog.newInstance().show(getChildFragmentManager(), "UserDetailDialog");
    }

    public final void requestBanner() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The app's version name is sent with the request.
        hashMap.put("version", SystemUtils.getVersionName());
        sendRequestWithLoading(new GetBannerRequest(hashMap), GetBannerResponse.class, false);
    }

    /**
     * Applies a banner reply in a fixed order: pay button visibility, level threshold, counter,
     * banner entries, safety flags, notice dialog, notice dot, version prompt, then PK mode.
     */
    public final void applyBannerData(BannerDTO data) {
        refreshPayVisibility();
        PrefsUtils.put(HawkEnum.USER_LEVEL.getDetail(), data.getLevelThreshold());

        // The counter animates from what it shows now; for example, showing 120 with a server
        // value of 80 sets start 120 and counts down to 80, while an equal value leaves the view
        // untouched. The new value is saved either way.
        int startMoney = (int) amountView.getNumber();
        int toMoney = (int) data.getMagicStone();
        amountView.setStartMoney(startMoney);
        if (toMoney > startMoney) {
            amountView.setMoney(toMoney);
        } else if (toMoney < startMoney) {
            amountView.setMoney(toMoney);
        }
        PrefsUtils.put(HawkEnum.USER_AMOUNT.getDetail(), toMoney);

        // The default ad entry stays when the reply has no banner list.
        if (bannerView != null && TextSplitter.isNotEmpty(data.getList())) {
            List<BannerEntity> entries = data.getList();
            bannerView.setEntries(entries);
        }
        SysSafe sysSafe = data.getSysSafe();
        if (sysSafe != null) {
            // Each switch is saved as a boolean that is true only when the server sends 1; for
            // example, an adSwitch of 0 or 2 stores false.
            PrefsUtils.put(HawkEnum.AD_ENABLE.getDetail(), sysSafe.getAdSwitch() == 1);
            PrefsUtils.put(HawkEnum.DISABLE_SPLASH_AD.getDetail(), sysSafe.getSplashAd() == 1);
            PrefsUtils.put(HawkEnum.DISABLE_FUNCTION.getDetail(), sysSafe.getFunctionSwitch() == 1);
        }

        SysNotify sysNotify = data.getSysNotify();
        if (sysNotify != null) {
            SystemTipDialog tipDialog = SystemTipDialog.newInstance(sysNotify);
            // Any dialog already shown under this tag is removed with commitNow, which runs at
            // once, so two notice dialogs never stack.
            if (getChildFragmentManager().findFragmentByTag("TipSystemDialog") != null) {
                getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag("TipSystemDialog")).commitNow();
            }
            tipDialog.show(getChildFragmentManager(), "TipSystemDialog");
            // A targetType of 1 sets NOTIFY_READ_STATE, and the updateNotifyDot call below then
            // shows the dot.
            if (sysNotify.getTargetType() == 1) {
                PrefsUtils.put(HawkEnum.NOTIFY_READ_STATE.getDetail(), true);
            }
        }
        updateNotifyDot();

        SysVersion sysVersion = data.getSysVersion();
        if (sysVersion != null) {
            String netVersion = sysVersion.getVerCodeName();
            String localVersion = SystemUtils.getVersionName();
            // The prompt appears only when the server's version parses higher than the installed
            // one; equal or older versions show nothing.
            if (VersionCompare.parse(netVersion) > VersionCompare.parse(localVersion)) {
                VersionDialog versionDialog = VersionDialog.newInstance(sysVersion);
                if (getChildFragmentManager().findFragmentByTag("VersionDialog") != null) {
                    getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag("VersionDialog")).commitNow();
                }
                versionDialog.show(getChildFragmentManager(), "VersionDialog");
            }
        }

        // A pkState of 0 turns PK off; any other value turns it on.
        if (data.getPkState() == 0) {
            AppSettings.setPkEnabled(false);
        } else {
            AppSettings.setPkEnabled(true);
        }
    }

    public final void updateNotifyDot() {
        boolean hasNotify = PrefsUtils.get(HawkEnum.NOTIFY_READ_STATE.getDetail(), false);
        if (hasNotify) {
            notifyDot.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's layout space, so nearby views do not shift when it
            // toggles.
            notifyDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the pay area when AdChecker reports ad-free and shows it otherwise; called after each
     * banner reply and each payment result.
     */
    public final void refreshPayVisibility() {
        if (AdChecker.isAdFree()) {
            if (payContainer != null) {
                payContainer.setVisibility(View.GONE);
            }
        } else {
            if (payContainer != null) {
                payContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestError(BaseRequest request, Exception exception) {
        super.onRequestError(request, exception);
        // When the banner request throws, the banner falls back to a plain entry, not the ad
        // entry.
        if (request instanceof GetBannerRequest) {
            if (bannerView != null) {
                List<BannerEntry<?>> list = new ArrayList<>();
                list.add(new BannerEntity());
                bannerView.setEntries(list);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void onRequestFailed(BaseRequest request, T response) {
        super.onRequestFailed(request, response);
        // When the server answers with failure, the fallback entry depends on ad-free status:
        // plain if ad-free, ad otherwise.
        if (request instanceof GetBannerRequest) {
            if (bannerView != null) {
                List<BannerEntry<?>> list = new ArrayList<>();
                if (AdChecker.isAdFree()) {
                    list.add(new BannerEntity());
                } else {
                    list.add(new BannerAdEntity());
                }
                bannerView.setEntries(list);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
        // Routes every reply by its class; the donation chain runs plan reply, pay dialog, order
        // reply, pay manager callback, then check-order reply.
        if (response instanceof GetVipPlanResponse) {
            PayItemBean dto = ((GetVipPlanResponse) response).getData();
            showDonateDialog(dto);
        } else if (response instanceof GetBannerResponse) {
            BannerDTO dto = ((GetBannerResponse) response).getData();
            applyBannerData(dto);
        } else if (response instanceof CreateWxOrderResponse) {
            UnifiedOrderResponse dto = ((CreateWxOrderResponse) response).getData();
            // The Wx callback reports cancel and failure in separate dialogs; success sends a
            // check-order request.
            WxPayManager.getInstance().pay(dto, new WxPayManager.WxPayCallback() {
                @Override
                public void onCancel(int type, String orderId) {
                    new AlertDialogBuilder(context).builder()
                            .setTitle("系统提醒")
                            .setMsg("已取消支付")
                            .setPositiveButton("确认", null)
                            .show();
                }

                @Override
                public void onFailed(int type, String orderId) {
                    new AlertDialogBuilder(context).builder()
                            .setTitle("系统提醒")
                            .setMsg("支付失败")
                            .setPositiveButton("确认", null)
                            .show();
                }

                @Override
                public void onSuccess(String orderId) {
                    refreshPayVisibility();
                    // The check sends the order id together with the device fingerprint; the map
                    // is kept in a field and rebuilt on every success.
                    wxOrderParams = new HashMap<>();
                    wxOrderParams.put("orderId", orderId);
                    wxOrderParams.put("fingerprint", SystemUtils.getDeviceInfo());
                    sendRequest(new CheckWxOrderRequest(wxOrderParams), CheckWxOrderResponse.class);
                }
            });
        } else if (response instanceof CreateAlipayOrderResponse) {
            String payUrl = ((CreateAlipayOrderResponse) response).getData();
            // An empty pay string means no order could be created, so a toast is shown instead of
            // opening the pay manager.
            if (!TextUtils.isEmpty(payUrl)) {
                AliPayManager.getInstance().pay(getHostActivity(), payUrl, new AliPayManager.AliPayCallback() {
                    @Override
                    public void start() {
                        // start and onFinished pair up to show and hide the loading indicator
                        // around the payment.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String outTradeNo, String orderId, String payResult) {
                        refreshPayVisibility();
                        // The Ali check sends the order id, the trade number and the fingerprint.
                        aliOrderParams = new HashMap<>();
                        aliOrderParams.put("orderId", orderId);
                        aliOrderParams.put("outTradeNo", outTradeNo);
                        aliOrderParams.put("fingerprint", SystemUtils.getDeviceInfo());
                        sendRequest(new CheckAliOrderRequest(aliOrderParams), CheckAliOrderResponse.class);
                    }

                    @Override
                    public void onFinished() {
                        hideLoading();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        new AlertDialogBuilder(context).builder()
                                .setTitle("打赏失败")
                                .setMsg(errMsg)
                                .setPositiveButton("关闭", null)
                                .show();
                    }
                });
            } else {
                showToast("订单生成失败");
            }
        } else if (response instanceof CheckAliOrderResponse) {
            // The server's result code is saved whatever its value before visibility is refreshed;
            // 1 shows the thanks dialog, any other value the delayed-activation message.
            int result = ((CheckAliOrderResponse) response).getData().intValue();
            PrefsUtils.put(HawkEnum.AD_BLOCK_PERMISSION.getDetail(), result);
            refreshPayVisibility();
            if (result == 1) {
                new AlertDialogBuilder(context).builder()
                        .setTitle("打赏成功")
                        .setMsg("感谢您的支持！您的鼓励是我们前进的最大动力，我们将继续努力提供更好的内容。")
                        .setPositiveButton("确认", null)
                        .show();
            } else {
                new AlertDialogBuilder(context).builder()
                        .setTitle("打赏成功，服务开通延迟")
                        .setMsg("感谢您的支持！免广告服务预计在5分钟内生效。如未生效，请联系客服并提供订单号，我们将第一时间为您处理。")
                        .setPositiveButton("确认", null)
                        .show();
            }
        } else if (response instanceof CheckWxOrderResponse) {
            // Same handling as the Ali check: the code is saved, and only 1 counts as immediate
            // activation.
            int wxResult = ((CheckWxOrderResponse) response).getData().intValue();
            PrefsUtils.put(HawkEnum.AD_BLOCK_PERMISSION.getDetail(), wxResult);
            refreshPayVisibility();
            if (wxResult == 1) {
                new AlertDialogBuilder(context).builder()
                        .setTitle("打赏成功")
                        .setMsg("感谢您的支持！您的鼓励是我们前进的最大动力，我们将继续努力提供更好的内容。")
                        .setPositiveButton("确认", null)
                        .show();
            } else {
                new AlertDialogBuilder(context).builder()
                        .setTitle("打赏成功，服务开通延迟")
                        .setMsg("感谢您的支持！免广告服务预计在5分钟内生效。如未生效，请联系客服并提供订单号，我们将第一时间为您处理。")
                        .setPositiveButton("确认", null)
                        .show();
            }
        }
    }

    /**
     * These hold the parameters of the most recent order check for each pay method and are
     * replaced on every successful payment.
     */
    public HashMap<String, Object> aliOrderParams;
    public HashMap<String, Object> wxOrderParams;

    /**
     * A pay type of 0 creates an Ali order and 1 creates a Wx order; any other value sends
     * nothing. Both requests carry the OAID hash, the plan id and the device fingerprint.
     */
    public final void createPayOrder(int type, PayItemBean payItemBean) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("oaidHash", OaidHelper.getOaidHash(context));
        hashMap.put("vipPlanId", payItemBean.getId());
        hashMap.put("fingerprint", SystemUtils.getDeviceInfo());
        if (type == 0) {
            sendRequest(new CreateAlipayOrderRequest(hashMap), CreateAlipayOrderResponse.class);
        } else if (type == 1) {
            sendRequest(new CreateWxOrderRequest(hashMap), CreateWxOrderResponse.class);
        }
    }

    /**
     * A null plan shows a retry toast; otherwise the chosen pay type and plan go from the dialog
     * straight to createPayOrder.
     */
    public final void showDonateDialog(PayItemBean data) {
        if (data == null) {
            showToast("打赏失败，请重试!");
            return;
        }
        PayDialog payDialog = PayDialog.create(context);
        payDialog.setListener(new PayDialog.PayListener() {
            @Override
            public void onPay(int payType, PayItemBean data) {
                AppGlobals.reportClick("用户尝试调用支付");
                createPayOrder(payType, data);
            }

            @Override
            public void onCancel() {

            }
        });
        payDialog.setPayItem(data);
        payDialog.show();
    }

    /**
     * The plan reply comes back through onResponse, which opens the donation dialog.
     */
    public final void requestVipPlan() {
        AppGlobals.reportClick("用户同意打赏协议");
        sendRequest(new GetVipPlanRequest(), GetVipPlanResponse.class);
    }

    /**
     * Pairs each view id with its config text and hint and hands them to TextBinder; tv_user_id
     * gets only a hint, and btn_base_7, btn_base_8 and btn_vip_3 are not in the list.
     */
    @Override
    public void initTexts() {
        List<TextViewBean> tvs = new ArrayList<>();
        tvs.add(new TextViewBean(R.id.tv_title_start, AppGlobals.getConfig().getGameNavFragment_tv_title_start(), ""));
        tvs.add(new TextViewBean(R.id.tv_title_start_tip, AppGlobals.getConfig().getGameNavFragment_tv_title_start_tip(), ""));
        tvs.add(new TextViewBean(R.id.btn_base_1, AppGlobals.getConfig().getGameNavFragment_btn_base_1(), ""));
        tvs.add(new TextViewBean(R.id.btn_base_5, AppGlobals.getConfig().getGameNavFragment_btn_base_5(), ""));
        tvs.add(new TextViewBean(R.id.btn_base_3, AppGlobals.getConfig().getGameNavFragment_btn_base_3(), ""));
        tvs.add(new TextViewBean(R.id.btn_base_4, AppGlobals.getConfig().getGameNavFragment_btn_base_4(), ""));

        tvs.add(new TextViewBean(R.id.btn_base_2, AppGlobals.getConfig().getGameNavFragment_btn_base_2(), ""));
        tvs.add(new TextViewBean(R.id.btn_base_6, AppGlobals.getConfig().getGameNavFragment_btn_base_6(), ""));
        tvs.add(new TextViewBean(R.id.tv_title_high, AppGlobals.getConfig().getGameNavFragment_tv_title_high(), ""));
        tvs.add(new TextViewBean(R.id.tv_user_id, "", AppGlobals.getConfig().getGameNavFragment_tv_user_id_hint()));
        tvs.add(new TextViewBean(R.id.btn_game_1, AppGlobals.getConfig().getGameNavFragment_btn_game_1(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_7, AppGlobals.getConfig().getGameNavFragment_btn_game_7(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_2, AppGlobals.getConfig().getGameNavFragment_btn_game_2(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_5, AppGlobals.getConfig().getGameNavFragment_btn_game_5(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_8, AppGlobals.getConfig().getGameNavFragment_btn_game_8(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_3, AppGlobals.getConfig().getGameNavFragment_btn_game_3(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_4, AppGlobals.getConfig().getGameNavFragment_btn_game_4(), ""));
        tvs.add(new TextViewBean(R.id.btn_game_6, AppGlobals.getConfig().getGameNavFragment_btn_game_6(), ""));
        tvs.add(new TextViewBean(R.id.tv_title_vip, AppGlobals.getConfig().getGameNavFragment_tv_title_vip(), ""));
        tvs.add(new TextViewBean(R.id.btn_vip_0, AppGlobals.getConfig().getGameNavFragment_btn_vip_0(), ""));
        tvs.add(new TextViewBean(R.id.btn_vip_1, AppGlobals.getConfig().getGameNavFragment_btn_vip_1(), ""));
        tvs.add(new TextViewBean(R.id.btn_vip_2, AppGlobals.getConfig().getGameNavFragment_btn_vip_2(), ""));
        tvs.add(new TextViewBean(R.id.tv_title_about, AppGlobals.getConfig().getGameNavFragment_tv_title_about(), ""));
        tvs.add(new TextViewBean(R.id.btn_about_1, AppGlobals.getConfig().getGameNavFragment_btn_about_1(), ""));
        tvs.add(new TextViewBean(R.id.btn_about_2, AppGlobals.getConfig().getGameNavFragment_btn_about_2(), ""));
        tvs.add(new TextViewBean(R.id.btn_about_3, AppGlobals.getConfig().getGameNavFragment_btn_about_3(), ""));
        tvs.add(new TextViewBean(R.id.btn_about_4, AppGlobals.getConfig().getGameNavFragment_btn_about_4(), ""));
        tvs.add(new TextViewBean(R.id.tv_title_apply, AppGlobals.getConfig().getGameNavFragment_tv_title_apply(), ""));
        tvs.add(new TextViewBean(R.id.tv_bottom_tip, AppGlobals.getConfig().getGameNavFragment_tv_bottom_tip(), ""));
        TextBinder.bind(this, tvs);
    }
}
