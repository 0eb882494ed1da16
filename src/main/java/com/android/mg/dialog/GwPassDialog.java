/*
 * Level-passed dialog fragment that shows the solved word, its translation and a tip with the
 * solve time and a percentage, then offers speak, collect, reward and next actions. Its data comes
 * from the static mgWordDto that newInstance sets, so newInstance must run before the fragment
 * builds its views, and a later newInstance replaces the data for any dialog not yet set up.
 * Button clicks post a click-sound event and forward to the optional PassActionListener.
 * Collecting toggles a Word row with a query on an io thread and updates the button's selected
 * state on the main thread.
 */
package com.android.mg.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.android.mg.data.AppDatabase;
import com.android.mg.event.SoundEvent;
import com.android.mg.common.AppResources;
import com.android.mg.common.DateUtils;
import com.android.mg.common.MorseCodec;
import com.android.mg.common.ListUtils;
import com.android.mg.common.PreferenceUtils;
import com.android.mg.common.TextBinder;
import com.android.mg.common.ViewAnimUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mg.MorseGame;
import com.android.mg.base.BaseDialogFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.db.tables.Word;
import com.android.mg.db.tables.WordDao;
import com.android.mg.dot.LoginDTO;
import com.android.mg.dot.MgWordDTO;
import com.android.mg.entity.MgWord;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.utils.ToastUtils;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GwPassDialog extends BaseDialogFragment {

    /**
     * 过关回调接口
     */
    public interface PassActionListener {
        // 下一关
        void onNextWord();

        // 领金钱
        void onRewardRequested(MgWord mgWord);

        // 发音
        void onSpeakWord(MgWord mgWord);
    }

    public LottieAnimationView lottieView;
    /**
     * Copied from mgWordDto when listeners are set up; every button handler and both database
     * tasks read it.
     */
    public MgWord mgWord;
    public PassActionListener listener;
    /**
     * Static, so all instances share it and it holds the last value passed to newInstance.
     */
    public static MgWordDTO mgWordDto;
    /**
     * Its selected state mirrors whether the word has a saved row.
     */
    public TextView collectButton;

    /**
     * 设置过关回调接口
     */
    public void setListener(PassActionListener listener) {
        this.listener = listener;
    }

    public static GwPassDialog newInstance(MgWordDTO dto) {
        GwPassDialog.mgWordDto = dto;
        GwPassDialog dialog = new GwPassDialog();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gw_pass;
    }

    @Override
    public void initViews() {
        // Title and button labels get their text here. The word and translation views are bound
        // with empty text and a hint string; their real text is set in initListeners.
        List<TextViewBean> data = new ArrayList<>();
        data.add(new TextViewBean(R.id.pass_title, AppResources.getStrings().getGwPassDialog_pass_title(), ""));
        data.add(new TextViewBean(R.id.tv_word, "", AppResources.getStrings().getGwPassDialog_tv_word_hint()));
        data.add(new TextViewBean(R.id.tv_china, "",AppResources.getStrings().getGwPassDialog_tv_china_hint()));
        data.add(new TextViewBean(R.id.btn_say_word, AppResources.getStrings().getGwPassDialog_btn_say_word(), ""));
        data.add(new TextViewBean(R.id.btn_coll_word, AppResources.getStrings().getGwPassDialog_btn_coll_word(), ""));
        data.add(new TextViewBean(R.id.pass_money, AppResources.getStrings().getGwPassDialog_pass_money(), ""));
        data.add(new TextViewBean(R.id.pass_unit, AppResources.getStrings().getGwPassDialog_pass_unit(), ""));
        data.add(new TextViewBean(R.id.pass_height, AppResources.getStrings().getGwPassDialog_pass_height(), ""));
        data.add(new TextViewBean(R.id.tv_get_more_money, AppResources.getStrings().getGwPassDialog_tv_get_more_money(), ""));
        data.add(new TextViewBean(R.id.btn_next_word, AppResources.getStrings().getGwPassDialog_btn_next_word(), ""));
        TextBinder.bind(this, data);
    }

    @Override
    public void initListeners() {
        // 手点效果
        lottieView = (LottieAnimationView) getViewById(R.id.pass_handle);
        lottieView.setAnimation(R.raw.lottie_hand_click);
        lottieView.s();

        View rootView = getViewById(R.id.dialog_root);
        rootView.setBackgroundColor(Color.parseColor("#33000000"));//暗灰色

        mgWord = mgWordDto.getMgWord();

        LoginDTO dto = mgWordDto.getLoginDTO();

        String sDistTime = mgWord.getDistTime();
        String sSubmitTime = mgWord.getSubmitTime();
        // The difference between the two parsed times is divided by 1000 with long division, which
        // truncates, e.g. an interval of 12800 gives 12 seconds.
        long distTime = DateUtils.parseTime(sDistTime);
        long submitTime = DateUtils.parseTime(sSubmitTime);
        long interval = submitTime - distTime;
        long seconds = interval / 1000;

        TextView tvCn = (TextView) getViewById(R.id.tv_china);
        TextView tvWord = (TextView) getViewById(R.id.tv_word);
        TextView tvPassTip = (TextView) getViewById(R.id.tv_pass_tip);
        Typeface typeface = Typeface.createFromAsset(AppResources.getContext().getAssets(), "fonts/english.ttf");
        tvWord.setTypeface(typeface);

        // The format string receives the seconds and the percentage parsed with Double.valueOf; a
        // percentage string that is not a number makes Double.valueOf throw NumberFormatException
        // here.
        String tips = String.format(AppResources.getStrings().getGwPassDialog_tv_pass_tip(), seconds, Double.valueOf(dto.getPercentageStr()));

        tvCn.setText(mgWord.getChina());
        tvWord.setText(mgWord.getWord());
        tvPassTip.setText(TextBinder.toSpannable(tips));

        View getGoldView = getViewById(R.id.btn_get_more_money);
        getGoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
                if (listener != null) {
                    // With a listener and the AD_ENABLE preference true, the click requests a
                    // reward; otherwise it moves on as the next button does. Without a listener
                    // the dialog only closes.
                    if ((boolean) PreferenceUtils.get(HawkEnum.AD_ENABLE.getDetail(), false)) {
                        // 领金钱回调
                        listener.onRewardRequested(mgWord);
                    } else {
                        listener.onNextWord();
                    }
                }
                dismiss();
            }
        });

        // 下一关回调
        View nextView = getViewById(R.id.btn_next_word);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
                if (listener != null) {
                    listener.onNextWord();
                }
                dismiss();
            }
        });

        // 发音
        View sayView = getViewById(R.id.btn_say_word);
        sayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
                if (listener != null) {
                    // Unlike the other buttons, speaking does not dismiss the dialog.
                    listener.onSpeakWord(mgWord);
                }
            }
        });

        // 收藏
        collectButton = (TextView) getViewById(R.id.btn_coll_word);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectWordAsync();
            }
        });

        // 0.5秒渐显领金钱
        ViewAnimUtils.fadeIn(getGoldView, 500L);
        // 检测是否已收藏
        checkCollectedAsync();
    }

    /**
     * Cancelling the dialog, e.g. with back or an outside touch, is treated like the next button,
     * so a set listener still hears onNextWord.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onNextWord();
        }
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lottieView != null) {
            lottieView.e();
        }
    }

    @Override
    public <T extends BaseResponse> void onRequestComplete(T response) {

    }

    /**
     * The toggle runs on the io scheduler and its Boolean result is delivered on the main thread,
     * where the button and toast are updated; Observable.just(null) only serves as a trigger.
     */
    public final void collectWordAsync() {
        Observable.just(null)
                 .map(o -> toggleCollect(o))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collected -> onCollectResult(collected));
    }

    /**
     * Deletes every row matching the word if any exists; otherwise it inserts one row with the
     * word's Morse encoding and its translation. It then recounts, so an uncollected word ends
     * with count 1 and returns true, and a collected one, even if stored twice, ends with 0 and
     * returns false.
     */
    private Boolean toggleCollect(Object nothing) {
        WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
        String word = mgWord.getWord();
        List<Word> list = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(word)).list();
        if (ListUtils.isNotEmpty(list)) {
            // 取消收藏
            wordDao.deleteInTx(list);
        } else {
            // 收藏
            Word wordEntity = new Word(word, MorseCodec.getInstance().encode(word), mgWord.getChina());
            wordDao.insert(wordEntity);
        }
        long count = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(word)).count();
        // Clears the DAO's cached entities so later queries read rows from the database instead of
        // reusing cached objects.
        wordDao.detachAll();
        return count > 0;
    }

    /**
     * Sets the button state and shows the saved or the removed toast to match the new state.
     */
    private void onCollectResult(Boolean collected) {
        collectButton.setSelected(collected);
        if (collected) {
            // 收藏提示
            ToastUtils.INSTANCE.show(AppResources.getStrings().getGwPassDialog_tip_0());
        } else {
            // 取消提示
            ToastUtils.INSTANCE.show(AppResources.getStrings().getGwPassDialog_tip_1());
        }
    }

    /**
     * Runs the same count as the end of toggleCollect without changing any rows, so opening the
     * dialog only reflects the stored state and shows no toast.
     */
    public final void checkCollectedAsync() {
        Observable.just(null)
                .map(nothing -> {
                    WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
                    String word = mgWord.getWord();
                    long count = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(word)).count();
                    wordDao.detachAll();
                    return count > 0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetched -> {
                    setCollectedState(fetched);
                });

    }

    private void setCollectedState(Boolean collected) {
        collectButton.setSelected(collected);
    }

}
