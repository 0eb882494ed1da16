/*
 * Builds the app's home navigation screen: a banner, a user ID and coin counter, a list of
 * configured web links, and grids of buttons that open pages of MainActivity or HtmlActivity.
 * Button labels come from the remote config through loadData, and bindListeners wires the views
 * that setupViews then fills with links and a home request. The home response drives the coin
 * animation, banner entries, the ad flag, notice and update dialogs, and the PK state. The
 * fragment registers with the MorseGame event bus for its whole lifetime so sound events can drive
 * its SoundPlayer, and it animates the avatar on pause and resume.
 */
package com.android.mg.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mg.api.home.HomeRequest;
import com.android.mg.api.home.HomeResponse;
import com.android.mg.state.PkState;
import com.android.mg.event.SoundEvent;
import com.android.mg.utils.SoundPlayer;
import com.android.mg.utils.ViewAnimUtils;
import com.android.mg.utils.ViewAnimator;
import com.android.mg.utils.OnSingleClickListener;
import com.android.mg.utils.TimeFormat;
import com.android.mg.utils.ListUtils;
import com.android.mg.utils.KeyboardUtils;
import com.android.mg.utils.AppResources;
import com.android.mg.utils.TextBinder;
import com.android.mg.utils.PreferenceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import com.android.mg.MorseGame;
import com.android.mg.act.HtmlActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.dialog.TipSystemDialog;
import com.android.mg.dialog.UserDetailDialog;
import com.android.mg.dialog.VersionDialog;
import com.android.mg.dot.BannerDTO;
import com.android.mg.entity.BannerAdEntity;
import com.android.mg.entity.BannerEntity;
import com.android.mg.entity.Kv;
import com.android.mg.entity.SysNotify;
import com.android.mg.entity.SysSafe;
import com.android.mg.entity.SysVersion;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.views.CoinNumberView;
import com.android.mg.views.MorseLinkView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kelin.banner.view.BannerView;
import com.lorlanor.dove.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameNavFragment extends TransitionFragment {
    /**
     * Read back from the arguments bundle in onCreate; newInstance stores them under the same
     * keys.
     */
    public String param1;
    public String param2;
    public BannerView bannerView;
    public CoinNumberView coinNumberView;
    public SoundPlayer soundPlayer;
    public TextView userIdText;
    /**
     * Assigned in bindListeners and filled by loadLinks, so bindListeners has to run before
     * setupViews.
     */
    public LinearLayout linkContainer;
    public ImageView userImage;
    /**
     * Created on each onResume and cancelled in onPause, so it is null until the first resume.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Handles buttons that open a page directly. Most cases start MainActivity with only OPEN_TYPE
     * set and then log an event under a fixed name; the two web buttons open HtmlActivity instead.
     */
    public OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_base_1:
                    Bundle bundle = new Bundle();
                    bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_STUDY.getType());
                    startActivity(MainActivity.class, bundle);
                    AppResources.recordEvent("GameNavFragment_btn_base_1");
                    break;
                case R.id.btn_base_2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("OPEN_TYPE", PagerEnum.MORSE_CONVERT.getType());
                    startActivity(MainActivity.class, bundle2);
                    AppResources.recordEvent("GameNavFragment_btn_base_2");
                    break;
                case R.id.btn_base_3:
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("OPEN_TYPE", PagerEnum.WORD_STUDY.getType());
                    startActivity(MainActivity.class, bundle3);
                    AppResources.recordEvent("GameNavFragment_btn_base_3");
                    break;
                case R.id.btn_base_4:
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("OPEN_TYPE", PagerEnum.WORD_LIST.getType());
                    startActivity(MainActivity.class, bundle4);
                    AppResources.recordEvent("GameNavFragment_btn_base_4");
                    break;
                case R.id.btn_base_5:
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("OPEN_TYPE", PagerEnum.GAME_STUDY.getType());
                    startActivity(MainActivity.class, bundle5);
                    AppResources.recordEvent("GameNavFragment_btn_base_5");
                    break;
                case R.id.btn_base_6:
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("OPEN_TYPE", PagerEnum.ABOUT_US.getType());
                    startActivity(MainActivity.class, bundle6);
                    AppResources.recordEvent("GameNavFragment_btn_base_5");
                    break;
                case R.id.btn_about_1:
                    Bundle bundle11 = new Bundle();
                    bundle11.putInt("OPEN_TYPE", PagerEnum.SHARE_APK.getType());
                    startActivity(MainActivity.class, bundle11);
                    AppResources.recordEvent("GameNavFragment_btn_about_1");
                    break;
                case R.id.btn_about_2:
                    // Opens the help page whose address is read whole from the config.
                    HtmlActivity.launch(getActivityContext(GameNavFragment.this), AppResources.getConfig().getSettingFragment_help_html());
                    AppResources.recordEvent("GameNavFragment_btn_about_2");
                    break;
                case R.id.btn_game_8:
                    // The address is built by appending a fixed path to the configured host, the
                    // same prefix that loadLinks uses.
                    HtmlActivity.launch(getHostContext(GameNavFragment.this), AppResources.getConfig().getHost_time() + "/mg/ad_raise/");
                    AppResources.recordEvent("GameNavFragment_btn_game_8");
                    break;
                case R.id.btn_vip_0:
                    Bundle bundle12 = new Bundle();
                    bundle12.putInt("OPEN_TYPE", PagerEnum.KEY_MANAGER.getType());
                    startActivity(MainActivity.class, bundle12);
                    AppResources.recordEvent("GameNavFragment_btn_vip_0");
                    break;
                case R.id.btn_vip_1:
                    Bundle bundle2x = new Bundle();
                    bundle2x.putInt("OPEN_TYPE", PagerEnum.CHAT_ENCRYPT.getType());
                    // The only case in this listener that also sets OPEN_PAGER, matching the pair
                    // of keys that openPager sends.
                    bundle2x.putInt("OPEN_PAGER", PagerEnum.CHAT_ENCRYPT.getType());
                    startActivity(MainActivity.class, bundle2x);
                    AppResources.recordEvent("GameNavFragment_btn_vip_1");
                    break;
                case R.id.btn_vip_2:
                    Bundle bundle2xx = new Bundle();
                    bundle2xx.putInt("OPEN_TYPE", PagerEnum.MXT.getType());
                    startActivity(MainActivity.class, bundle2xx);
                    AppResources.recordEvent("GameNavFragment_btn_vip_2");
                    break;
                case R.id.btn_about_4:
                    Bundle bundle221 = new Bundle();
                    bundle221.putInt("OPEN_TYPE", PagerEnum.MORSE_SETTING.getType());
                    startActivity(MainActivity.class, bundle221);
                    AppResources.recordEvent("GameNavFragment_btn_about_4");
                    break;
            }
        }
    };

    /**
     * Handles the buttons whose target page is chosen by view id in openPagerForView rather than
     * being fixed in the listener.
     */
    public View.OnClickListener gameClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            handleGameClick(GameNavFragment.this,v);
        }
    };

    /**
     * Stores both strings in the arguments bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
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
    public void setupViews() {
        // loadLinks runs first so the link list is built from config before the network call,
        // which does not show a loading indicator.
        loadLinks();
        requestData();
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        linkContainer = findViewById(R.id.morse_link_container);
        bannerView = findViewById(R.id.vp_view_pager);
        userImage = findViewById(R.id.iv_user);
        userIdText = findViewById(R.id.tv_user_id);

        //初始化UI
        int a = (int) PreferenceUtils.get(HawkEnum.USER_ID.getDetail(), -1);
        if (a == -1) {
            userIdText.setText("ID: 未登录");
        } else {
            userIdText.setText("ID: " + a);
        }

        coinNumberView = findViewById(R.id.tv_user_amount);
        // The counter uses a font from the app assets, and each change to it animates over 1800
        // ms.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/number.ttf");
        coinNumberView.setTypeface(typeFace);
        coinNumberView.setDuration(1800);
        // Everything below runs only when the counter is not animating; a running counter makes
        // the method return before the avatar load and the click wiring.
        if (coinNumberView.isRunning()) {
            return;
        }
        // Starts from 0 so the first display counts up to the saved amount, for example 0 up to
        // 350 when 350 was stored.
        coinNumberView.setStartMoney(0);

        int b = (int) PreferenceUtils.get(HawkEnum.USER_AMOUNT.getDetail(), 0);
        coinNumberView.setMoney(b);

        Glide.with(context).load(R.mipmap.user_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userImage);

        findViewById(R.id.btn_base_1).setOnClickListener(clickListener);
        findViewById(R.id.btn_base_2).setOnClickListener(clickListener);
        findViewById(R.id.btn_base_3).setOnClickListener(clickListener);
        findViewById(R.id.btn_base_4).setOnClickListener(clickListener);
        findViewById(R.id.btn_base_5).setOnClickListener(clickListener);
        findViewById(R.id.btn_base_6).setOnClickListener(clickListener);

        // Buttons game_1 to game_7 and about_3 go through gameClickListener, while game_8 and the
        // vip and other about buttons use clickListener.
        findViewById(R.id.btn_game_1).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_2).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_3).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_4).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_5).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_6).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_7).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_game_8).setOnClickListener(clickListener);

        findViewById(R.id.btn_vip_0).setOnClickListener(clickListener);
        findViewById(R.id.btn_vip_1).setOnClickListener(clickListener);
        findViewById(R.id.btn_vip_2).setOnClickListener(clickListener);

        findViewById(R.id.btn_about_1).setOnClickListener(clickListener);
        findViewById(R.id.btn_about_2).setOnClickListener(clickListener);
        findViewById(R.id.btn_about_3).setOnClickListener(gameClickListener);
        findViewById(R.id.btn_about_4).setOnClickListener(clickListener);

        findViewById(R.id.iv_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserDetail();
            }
        });
    }

    @Override
    public void onRequestError(BaseRequest request, Exception error) {
        // For a failed home request the banner gets one empty BannerEntity as its only entry.
        super.onRequestError(request, error);
        if (request instanceof HomeRequest) {
            if (bannerView != null) {
                List<BannerEntity> xx = new ArrayList<>();
                xx.add(new BannerEntity());
                bannerView.setEntries(xx);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void onRequestSuccess(BaseRequest request, T response) {
        super.onRequestSuccess(request, response);

        // For a successful home request the banner is given one BannerAdEntity entry;
        // onDataResponse sets the banner from the response list only when that list is not empty.
        if (request instanceof HomeRequest) {
            if (bannerView != null) {
                List xx = new ArrayList<>();
                xx.add(new BannerAdEntity());
                bannerView.setEntries(xx);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void onDataResponse(T response) {
        // Only HomeResponse is handled; other response types pass through with no effect.
        if (response instanceof HomeResponse) {
            BannerDTO data = ((HomeResponse) response).getData();

            int currentM = (int) coinNumberView.getNumber();
            int resM = (int) data.getMagicStone();
            // The animation starts from the value now shown. With 120 shown and 150 from the
            // server it counts from 120 to 150; with 150 already shown setMoney is skipped.
            coinNumberView.setStartMoney(currentM);
            if (resM > currentM || resM < currentM) {
                coinNumberView.setMoney((int) data.getMagicStone());
            }

            // The server amount is saved so bindListeners and onResume can show it without a
            // request.
            PreferenceUtils.put(HawkEnum.USER_AMOUNT.getDetail(),(int) data.getMagicStone());

            if (bannerView != null) {
                if (ListUtils.isNotEmpty(data.getList())) {
                    List<BannerEntity> babbEtis = data.getList();
                    bannerView.setEntries(babbEtis);
                }
            }


            SysSafe sysSafe = data.getSysSafe();
            if (sysSafe != null) {
                // An ad switch of 1 turns the stored ad flag on, and analytics is started only on
                // the change from off to on, so later responses with the switch still on do not
                // start it again. Any other value turns the flag off.
                if (sysSafe.getAdSwitch() == 1) {

                    if (!(Boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {
                        PreferenceUtils.put(HawkEnum.AD_ENABLE.getDetail(), true);
                        MorseGame.getApp().initAnalytics();
                    }
                } else {
                    PreferenceUtils.put(HawkEnum.AD_ENABLE.getDetail(), false);
                }
            }


            //系统通知
            SysNotify sysNotify = data.getSysNotify();
            if (sysNotify != null) {
                // Any notice in the response is shown in a dialog under the child fragment manager
                // with the tag TipSystemDialog.
                TipSystemDialog sysNotifyDialog = TipSystemDialog.newInstance(sysNotify);
                if (sysNotifyDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(sysNotifyDialog).commitNow();
                }

                sysNotifyDialog.show(getChildFragmentManager(), "TipSystemDialog");
            }

            SysVersion sysVersion = data.getSysVersion();
            if (sysVersion != null) {
                String sysServerVersion = sysVersion.getVerCodeName();
                String sysCurrentVersion = KeyboardUtils.getVersionName();
                // Both version names go through the same parser so the two numbers compare
                // directly; the update dialog shows only when the server's is strictly greater, so
                // an equal version shows nothing.
                long emailTime = TimeFormat.parseVersionCode(sysServerVersion);
                long currentTime = TimeFormat.parseVersionCode(sysCurrentVersion);

                if (emailTime > currentTime) {
                    VersionDialog updateDialog = VersionDialog.newInstance(sysVersion);
                    if (updateDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction().remove(updateDialog).commitNow();
                    }

                    updateDialog.show(getChildFragmentManager(), "VersionDialog");
                }
            }

            // A PK state of 0 sets PK inactive; any other value sets it active.
            if(data.getPkState()==0){
                PkState.setPkActive(false);
            }else {
                PkState.setPkActive(true);
            }
        }
    }

    /**
     * Reads a JSON array of key/value pairs from the config. Each key becomes a link label and
     * each value is appended to the configured host to form the address. Old views are removed
     * first, so repeated calls do not pile up links, and an empty result leaves the container
     * empty.
     */
    public final void loadLinks() {
        String data = AppResources.getConfig().getGameNavFragment_links();
        Type type = new TypeToken<List<Kv>>() {
        }.getType();
        List<Kv> items = new Gson().fromJson(data, type);
        linkContainer.removeAllViews();
        if (AppResources.isNotEmpty(items)) {
            for (Kv in : items) {
                MorseLinkView morseLinkView = new MorseLinkView(context);
                morseLinkView.setLink(in.getKey(), AppResources.getConfig().getHost_time() + in.getValue());
                linkContainer.addView(morseLinkView);
            }
        }
    }

    /**
     * A null view shows the config's no-function toast. Otherwise the view id picks a page type;
     * an id not listed leaves the type at -1, which is passed to openPager as is.
     */
    public final void openPagerForView(View v) {
        if (v == null) {
            showToast(AppResources.getConfig().getGameNavFragment_toast_no_function());
        } else {
            int type = -1;
            switch (v.getId()) {
                case R.id.btn_game_1:
                    type = PagerEnum.MORSE_TREAS.getType();
                    break;
                case R.id.btn_game_2:
                    type = PagerEnum.GAME_WORD.getType();
                    break;
                case R.id.btn_game_3:
                    type = PagerEnum.GOLD_SIMULATION.getType();
                    break;
                case R.id.btn_game_4:
                    type = PagerEnum.MORSE_RANK_USER.getType();
                    break;
                case R.id.btn_game_5:
                    type = PagerEnum.USER_ASSETS.getType();
                    break;
                case R.id.btn_game_6:
                    type = PagerEnum.MORSE_PK_LOG.getType();
                    break;
                case R.id.btn_game_7:
                    type = PagerEnum.GAME_MORSE.getType();
                    break;
                case R.id.btn_about_3:
                    type = PagerEnum.USER_FEEDBACK.getType();
                    break;
            }

            openPager(type);
        }
    }

    /**
     * Starts MainActivity only when PagerEnum.parseSizeEnum finds an enum for the tag. The enum's
     * type goes under OPEN_TYPE and the raw tag under OPEN_PAGER.
     */
    public final void openPager(int tag) {
        PagerEnum pagerEnum = PagerEnum.parseSizeEnum(tag);
        if (pagerEnum != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("OPEN_TYPE", pagerEnum.getType());
            bundle.putInt("OPEN_PAGER", tag);
            startActivity(MainActivity.class, bundle);
        }
    }

    public final void requestData() {
        // The last argument is false, so the home request runs without a loading indicator; its
        // results come back through onRequestSuccess, onRequestError and onDataResponse.
        sendRequestWithLoadingOption(new HomeRequest(),HomeResponse.class,false);
    }
    /**
     * A new dialog is built on each tap of the avatar and shown under the tag UserDetailDialog.
     */
    public void showUserDetail(){
        UserDetailDialog dialog = UserDetailDialog.newInstance();
        dialog.show(getChildFragmentManager(), "UserDetailDialog");
    }

    @Override
    public void loadData() {
        // Each entry pairs a view id with text and a hint from the config, and TextBinder.bind
        // applies them all to this fragment's views at once.
        List<TextViewBean> res = new ArrayList<>();
        res.add(new TextViewBean(R.id.tv_title_start, AppResources.getConfig().getGameNavFragment_tv_title_start(), ""));
        res.add(new TextViewBean(R.id.tv_title_start_tip, AppResources.getConfig().getGameNavFragment_tv_title_start_tip(), ""));

        res.add(new TextViewBean(R.id.btn_base_1, AppResources.getConfig().getGameNavFragment_btn_base_1(), ""));
        res.add(new TextViewBean(R.id.btn_base_5, AppResources.getConfig().getGameNavFragment_btn_base_5(), ""));
        res.add(new TextViewBean(R.id.btn_base_3, AppResources.getConfig().getGameNavFragment_btn_base_3(), ""));
        res.add(new TextViewBean(R.id.btn_base_4, AppResources.getConfig().getGameNavFragment_btn_base_4(), ""));
        res.add(new TextViewBean(R.id.btn_base_2, AppResources.getConfig().getGameNavFragment_btn_base_2(), ""));
        res.add(new TextViewBean(R.id.btn_base_6, AppResources.getConfig().getGameNavFragment_btn_base_6(), ""));

        res.add(new TextViewBean(R.id.tv_title_high, AppResources.getConfig().getGameNavFragment_tv_title_high(), ""));
        // The user ID view gets only a hint here; its text is set from the stored ID in
        // bindListeners and onResume.
        res.add(new TextViewBean(R.id.tv_user_id, "", AppResources.getConfig().getGameNavFragment_tv_user_id_hint()));
        res.add(new TextViewBean(R.id.btn_game_1, AppResources.getConfig().getGameNavFragment_btn_game_1(), ""));
        res.add(new TextViewBean(R.id.btn_game_7, AppResources.getConfig().getGameNavFragment_btn_game_7(), ""));
        res.add(new TextViewBean(R.id.btn_game_2, AppResources.getConfig().getGameNavFragment_btn_game_2(), ""));
        res.add(new TextViewBean(R.id.btn_game_5, AppResources.getConfig().getGameNavFragment_btn_game_5(), ""));
        res.add(new TextViewBean(R.id.btn_game_8, AppResources.getConfig().getGameNavFragment_btn_game_8(), ""));
        res.add(new TextViewBean(R.id.btn_game_3, AppResources.getConfig().getGameNavFragment_btn_game_3(), ""));
        res.add(new TextViewBean(R.id.btn_game_4, AppResources.getConfig().getGameNavFragment_btn_game_4(), ""));
        res.add(new TextViewBean(R.id.btn_game_6, AppResources.getConfig().getGameNavFragment_btn_game_6(), ""));

        res.add(new TextViewBean(R.id.tv_title_vip, AppResources.getConfig().getGameNavFragment_tv_title_vip(), ""));
        res.add(new TextViewBean(R.id.btn_vip_0, AppResources.getConfig().getGameNavFragment_btn_vip_0(), ""));
        res.add(new TextViewBean(R.id.btn_vip_1, AppResources.getConfig().getGameNavFragment_btn_vip_1(), ""));
        res.add(new TextViewBean(R.id.btn_vip_2, AppResources.getConfig().getGameNavFragment_btn_vip_2(), ""));


        res.add(new TextViewBean(R.id.tv_title_about, AppResources.getConfig().getGameNavFragment_tv_title_about(), ""));
        res.add(new TextViewBean(R.id.btn_about_1, AppResources.getConfig().getGameNavFragment_btn_about_1(), ""));
        res.add(new TextViewBean(R.id.btn_about_2, AppResources.getConfig().getGameNavFragment_btn_about_2(), ""));
        res.add(new TextViewBean(R.id.btn_about_3, AppResources.getConfig().getGameNavFragment_btn_about_3(), ""));
        res.add(new TextViewBean(R.id.btn_about_4, AppResources.getConfig().getGameNavFragment_btn_about_4(), ""));

        res.add(new TextViewBean(R.id.tv_title_apply, AppResources.getConfig().getGameNavFragment_tv_title_apply(), ""));
        res.add(new TextViewBean(R.id.tv_bottom_tip, AppResources.getConfig().getGameNavFragment_tv_bottom_tip(), ""));
        TextBinder.bind(this, res);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_game_nav;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bus registration here is matched by unregister in onDestroy, and the SoundPlayer
        // made here is released there, so both last for the fragment's whole lifetime rather than
        // its view's.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

        MorseGame.getInstance().register(this);
        soundPlayer = new SoundPlayer(getFragmentContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MorseGame.getInstance().unregister(this);

        // Checked for null because the player is only created in onCreate.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    /**
     * Puts the view back at zero degrees so the next rotation starts from upright.
     */
    public final void resetRotation(View v) {
        v.setRotation(0f);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the spin, then shrinks and fades the avatar to 0.3 over 500 ms; onResume grows it
        // back from the same values.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (userImage != null) {
            ViewAnimator.create().with(userImage)
                    .scale(500, new float[]{1f, 0.3f}, new float[]{1f, 0.3f})
                    .fade(500, 1f, 0.3f)
                    .start();

            resetRotation(userImage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isRequestInProgress() returns true, the home data is requested again and the ID
        // label is refreshed from storage; the counter is set to 0 only when the stored amount is
        // 0.
        if (isRequestInProgress()) {
            requestData();

            int a = (int) PreferenceUtils.get(HawkEnum.USER_ID.getDetail(), -1);
            if (a == -1) {
                userIdText.setText("ID: 未登录");
            } else {
                userIdText.setText("ID: " + a);
            }

            int b = (int) PreferenceUtils.get(HawkEnum.USER_AMOUNT.getDetail(), 0);
            if (b == 0) {
                coinNumberView.setMoney(0);
            }
        }

        // Reverses the pause animation, growing and fading the avatar from 0.3 back to 1 over 500
        // ms, then starts a 5000 ms rotation, replacing the animator that onPause cancelled.
        if (userImage != null) {
            ViewAnimator.create().with(userImage)
                    .scale(500, new float[]{0.3f, 1f}, new float[]{0.3f, 1f})
                    .fade(500, 0.3f, 1f)
                    .start();

            rotateAnimator = ViewAnimUtils.rotate(userImage, 5000);
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
        }
    }

    /**
     * Receives sound events from the MorseGame bus while the fragment is registered. Events with a
     * null type are ignored; stop and reset go straight to the player, Morse events play the
     * event's text, and every other type plays the sound resource that its enum holds.
     */
    @Subscribe
    public void showOttoBus(SoundEvent event) {
        OttoSoundEnum ottoLogEnum = event.getType();

        if (ottoLogEnum != null) {
            if (ottoLogEnum == OttoSoundEnum.STOP_PLAYER) {
                soundPlayer.stop();
            } else if (ottoLogEnum == OttoSoundEnum.PLAY_RESET) {
                soundPlayer.reset();
            } else if (ottoLogEnum == OttoSoundEnum.PLAY_MORSE) {
                String morse = event.getContent();
                soundPlayer.playMorse(morse);
            } else {
                soundPlayer.playResource(ottoLogEnum.getResId());
            }
        }
    }

    /**
     * Static entry point used by gameClickListener; it passes the clicked view on to
     * openPagerForView.
     */
    public static void handleGameClick(GameNavFragment fragment, View v) {
        fragment.openPagerForView(v);
    }

    /**
     * Both context helpers return the same fragment context field, one used to open the help page
     * and the other to open the game_8 page.
     */
    public static Context getHostContext(GameNavFragment fragment) {
        return fragment.context;
    }

    public static Context getActivityContext(GameNavFragment fragment) {
        return fragment.context;
    }
}
