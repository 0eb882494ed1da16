/*
 * Shows the result after a word is passed: the word in a bundled font, its Chinese meaning, time
 * taken and a percentage from the login data, plus a looping hand animation. create stores the
 * MgWordDTO statically, loadData binds configured labels, and initViews reads the word, builds the
 * tip text and wires buttons that play a click sound and call the listener. Collecting toggles the
 * word's row in the local Word table on a background thread and updates the collect button on the
 * main thread; checkCollected sets its initial state the same way. Cancelling the dialog is
 * treated like choosing the next word.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog2;
import app.db.DbManager;
import app.event.SoundEvent;
import app.util.morse.MorseCodec;

import app.util.AnimUtils;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.PrefsUtils;
import app.util.TextBinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.dot.MgWordDTO;
import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener calls decide what happens next; this dialog itself only handles collecting the word.
 */
public class WordPassDialog extends BaseDialog2 {
    /**
     * Static handoff from create(). initViews reads it, so create must run first, and each call
     * replaces the data for any instance bound later.
     */
    public static MgWordDTO wordData;

    /**
     * Optional; every button checks it, and the dialog still closes where the button dismisses.
     */
    public WordPassListener listener;

    public LottieAnimationView animationView;

    /**
     * Set in initViews from wordData; the collection queries read the word from it, not from their
     * string argument.
     */
    public MgWord mgWord;
    /**
     * Its selected state mirrors whether the word is currently in the Word table.
     */
    public TextView collectView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gw_pass;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    /**
     * Binds configured texts; tv_word and tv_china get an empty text plus a configured value in
     * the third bean slot, and their real text is set in initViews.
     */
    @Override
    public void loadData() {
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.pass_title, AppGlobals.getConfig().getGwPassDialog_pass_title(), ""));
        list.add(new TextViewBean(R.id.tv_word, "", AppGlobals.getConfig().getGwPassDialog_tv_word_hint()));
        list.add(new TextViewBean(R.id.tv_china, "", AppGlobals.getConfig().getGwPassDialog_tv_china_hint()));
        list.add(new TextViewBean(R.id.btn_say_word, AppGlobals.getConfig().getGwPassDialog_btn_say_word(), ""));
        list.add(new TextViewBean(R.id.btn_coll_word, AppGlobals.getConfig().getGwPassDialog_btn_coll_word(), ""));
        list.add(new TextViewBean(R.id.pass_money, AppGlobals.getConfig().getGwPassDialog_pass_money(), ""));
        list.add(new TextViewBean(R.id.pass_unit, AppGlobals.getConfig().getGwPassDialog_pass_unit(), ""));
        list.add(new TextViewBean(R.id.pass_height, AppGlobals.getConfig().getGwPassDialog_pass_height(), ""));
        list.add(new TextViewBean(R.id.tv_get_more_money, AppGlobals.getConfig().getGwPassDialog_tv_get_more_money(), ""));
        list.add(new TextViewBean(R.id.btn_next_word, AppGlobals.getConfig().getGwPassDialog_btn_next_word(), ""));
        TextBinder.bind(this, list);
    }

    @Override
    public void initViews() {

        //0.显示动画
        animationView = findView(R.id.pass_handle);
        animationView.setAnimation(R.raw.lottie_hand_click);
        animationView.playAnimation();


        findView(R.id.dialog_root).setBackgroundColor(Color.parseColor("#33000000"));


        // wordData must already hold an MgWord here, so create has to run before the dialog is
        // shown.
        mgWord = wordData.getMgWord();

        //1.显示登录信息
        LoginDTO loginDTO = wordData.getLoginDTO();
        String startTime = mgWord.getDistTime();
        String endTime = mgWord.getSubmitTime();
        long start = DateUtils.parseTime(startTime);
        long end = DateUtils.parseTime(endTime);
        // Elapsed milliseconds; e.g. times parsing to 1000 and 46500 give 45500, shown as 45
        // seconds after integer division below.
        long between_ms = end - start;

        TextView tv_china = findView(R.id.tv_china);
        TextView tv_word = findView(R.id.tv_word);
        TextView tv_pass_tip = findView(R.id.tv_pass_tip);

        // 获取 AssetManager
        Typeface typeface = Typeface.createFromAsset(AppGlobals.getContext().getAssets(), "fonts/english.ttf");
        // 设置字体
        tv_word.setTypeface(typeface);

        // The config format string receives seconds as a long and the percentage parsed with
        // Double.valueOf, which throws NumberFormatException for non-numeric text.
        String resultTip = String.format(AppGlobals.getConfig().getGwPassDialog_tv_pass_tip(), between_ms / 1000, Double.valueOf(loginDTO.getPercentageStr()));

        tv_china.setText(mgWord.getChina());
        tv_word.setText(mgWord.getWord());
        tv_pass_tip.setText(TextBinder.bind(resultTip));

        //1.显示按钮
        View getMoneyBtn = findView(R.id.btn_get_more_money);
        // With a listener, the AD_ENABLE preference chooses between onWatchAd and onNext; the
        // dialog closes in all cases.
        getMoneyBtn.setOnClickListener(v -> {
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
            if (listener != null) {
                boolean ad_enable = PrefsUtils.get(HawkEnum.AD_ENABLE.getDetail(), false);
                if (ad_enable) {
                    listener.onWatchAd(mgWord);
                } else {
                    this.listener.onNext();
                }
            }
            dismiss();
        });


        findView(R.id.btn_next_word).setOnClickListener(v -> {
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
            if (listener != null) this.listener.onNext();
            dismiss();
        });

        // Unlike the other buttons, this one leaves the dialog open so the word can be replayed.
        findView(R.id.btn_say_word).setOnClickListener(v -> {
            MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_MENU, ""));
            if (listener != null) this.listener.onSayWord(mgWord);
        });

        collectView = findView(R.id.btn_coll_word);
        collectView.setOnClickListener(v -> {
            collectWord();
        });

        //动画显示按钮
        AnimUtils.fadeIn(getMoneyBtn, 500);

        // Sets the collect button's initial state asynchronously, so it may briefly show
        // unselected.
        checkCollected();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) listener.onNext();
        dismiss();
    }


    @Override
    public void onPause() {
        super.onPause();
        // animationView is still null if initViews has not run.
        if (animationView != null) animationView.cancelAnimation();
    }


    public static WordPassDialog create(MgWordDTO wordDTO) {
        WordPassDialog.wordData = wordDTO;
        return new WordPassDialog();
    }

    public interface WordPassListener {
        void onNext();

        void onSayWord(MgWord mgWord);

        void onWatchAd(MgWord mgWord);
    }

    public void setListener(WordPassListener listener) {
        this.listener = listener;
    }


    /**
     * The toggle runs on a new thread and showCollectResult runs on the main thread, because the
     * database work must not block the UI while view updates must happen on the UI thread.
     */
    public final void collectWord() {
        Observable.just("")
                .map(s -> toggleWordCollection(s))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> showCollectResult(b));
    }

    /**
     * The parameter is replaced by the current word; any row with an equal word counts as
     * collected.
     */
    private Boolean isWordCollected(String word) throws Throwable {
        Boolean isCollected = false;

        // 获取数据库访问对象
        WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
        word = this.mgWord.getWord(); // 获取当前单词

        // 检查单词是否已收藏
        long count = wordDao.queryBuilder()
                .where(WordDao.Properties.Word.eq(word))
                .count();

        isCollected = count > 0;

        // Clears the DAO's cached entities after the query.
        wordDao.detachAll();

        return isCollected;
    }

    /**
     * Same thread split as collectWord, but it only reads and sets the button state without a
     * toast.
     */
    public final void checkCollected() {
        Observable.just("")
                .map(s -> isWordCollected(s))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> updateCollectView(b));
    }

    private void updateCollectView(Boolean isCollected) throws Throwable {
        this.collectView.setSelected(isCollected);
    }

    /**
     * Deletes every row matching the word, including duplicates, or inserts one row with its Morse
     * encoding and Chinese meaning, then recounts so the result reflects the table rather than the
     * branch taken. Example: two matching rows are both deleted, the count is 0, and false is
     * returned.
     */
    private Boolean toggleWordCollection(String word) throws Throwable {
        Boolean isCollected = false;

        // 获取数据库访问对象
        WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
        word = this.mgWord.getWord(); // 获取当前单词

        // 检查单词是否已收藏
        List<Word> localWords = wordDao.queryBuilder()
                .where(WordDao.Properties.Word.eq(word))
                .list();

        if (AppGlobals.isNotEmpty(localWords)) {
            // 如果已收藏，则取消收藏
            wordDao.deleteInTx(localWords);
        } else {
            // 如果未收藏，则添加到收藏列表
            Word w = new Word(word, MorseCodec.getInstance().encode(word), this.mgWord.getChina());
            wordDao.insert(w);
        }

        // 检查收藏状态
        long count = wordDao.queryBuilder()
                .where(WordDao.Properties.Word.eq(word))
                .count();

        isCollected = count > 0;

        wordDao.detachAll();

        return isCollected;
    }

    /**
     * true shows the collected tip and false the removed tip, both from config.
     */
    private void showCollectResult(Boolean isCollected) throws Throwable {
        collectView.setSelected(isCollected);
        if (isCollected) {
            ToastUtils.INSTANCE.show(AppGlobals.getConfig().getGwPassDialog_tip_0());
        } else {
            ToastUtils.INSTANCE.show(AppGlobals.getConfig().getGwPassDialog_tip_1());
        }
    }
}
