/*
 * Shows a training list of characters backed by ChinaModel database rows, with per-item and
 * overall success scores. loadData runs seedChinaModels, which copies the China table into
 * ChinaModel once, when it is empty, and then calls loadScores. loadScores reads the rows whose
 * State is 1, computes each score and the average, and hands them to ChinaAdapter. The search,
 * reset, refresh and list-toggle actions all rework the same ChinaModel rows. Each database step
 * runs on a new background thread through RxJava, and its result is handled on the main thread,
 * where the views set up in initViews are updated.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import widget.dialog.AlertDialogBuilder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.base.BaseViewHolder;
import app.config.AppConfig;
import app.db.DbManager;
import app.util.DisplayUtils;
import app.util.TextSplitter;
import app.util.DateUtils;
import app.util.AppGlobals;
import app.event.BusEvent;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.ad.widget.ItemAdvertFlow;
import com.lorlanor.dove.db.tables.China;
import com.lorlanor.dove.db.tables.ChinaModel;
import com.lorlanor.dove.db.tables.ChinaModelDao;
import com.lorlanor.dove.db.tables.DaoSession;
import com.lorlanor.dove.dialog.InputChinaDialog;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 背诵模块
 */

public class ChinaTrainingFragment extends BaseFragment {
    /**
     * Shows the overall score text and turns red when the average is below 60.
     */
    public TextView scoreView;
    public String paramOne;
    public String paramTwo;

    /**
     * Filled icon when at least one row has State 1, outline icon otherwise; updated by loadScores
     * and loadCollectState.
     */
    public ImageView collectIcon;

    public ChinaAdapter adapter;

    public SmartRefreshLayout refreshLayout;

    /**
     * The two strings travel in the arguments Bundle under "param1" and "param2" and are read back
     * in onCreate.
     */
    public static ChinaTrainingFragment newInstance(String param1, String param2) {
        ChinaTrainingFragment fragment = new ChinaTrainingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle("我的训练清单");
        initRefreshLayout();

        scoreView = findView(R.id.tv_score);
        RecyclerViewSupport rcvSupport = findView(R.id.recyclerView);
        rcvSupport.setLayoutManager(new LinearLayoutManager(context));
        TextView emptyView = findView(R.id.rcv_empty_view);
        emptyView.setText("清单为空，搜索并标记");
        rcvSupport.setEmptyView(emptyView);
        // Two layouts are registered for the adapter: the character row and the advert row.
        List<Integer> layoutIds = new ArrayList<>();
        layoutIds.add(R.layout.item_china_dic_config);
        layoutIds.add(R.layout.layout_item_ad);
        adapter = new ChinaAdapter(context, layoutIds);
        rcvSupport.setAdapter(adapter);
        collectIcon = findView(R.id.iv_coll);
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新成绩表
                loadScores();
            }
        });
        // Asks for confirmation first; only the positive button starts resetChinaTraining, and
        // "取消" just closes the dialog.
        findView(R.id.iv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialogBuilder(context)
                        .builder()
                        .setTitle("温馨提醒")
                        .setMsg("是否重新开始训练<br/><br/>该操作不会清空现有训练清单")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetChinaTraining();
                            }
                        }).setNegativeButton("取消", null).show();

            }
        });
        //搜索
        findView(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog passes the typed text to onSearch, which stores a new group of
                // matched characters and shows them.
                new InputChinaDialog(getHostActivity()).showInputDialog(keyword -> onSearch(keyword));
            }

            private void onSearch(String keyword) {
                saveSearchedChinas(keyword);
            }

        });
    }

    //重置训练成绩
    public final void resetChinaTraining() {
        // The empty string only starts the chain; the work happens inside map on a new thread.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String str) {
                        try {
                            ChinaModelDao chinaModelDao = DbManager.getInstance().getDaoSession().getChinaModelDao();
                            // Every ChinaModel row is reset, not only those in the list, while
                            // State, Order_group and Order stay unchanged, so the list itself
                            // survives.
                            List<ChinaModel> all = chinaModelDao.loadAll();
                            for (ChinaModel model : all) {
                                model.setCount(0);
                                model.setScore(0);
                                model.setSuccess_count(0);
                            }
                            // Writes all rows in one transaction, so a failure leaves none of them
                            // half reset.
                            chinaModelDao.updateInTx(all);
                            return Boolean.TRUE;
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        return Boolean.FALSE;
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onResetResult(result), throwable -> onResetError(throwable));
    }

    /**
     * On success, posts RELOAD_DIC_DATA on the event bus so other subscribers can reload, then
     * refreshes this list; on FALSE only a failure toast is shown.
     */
    private void onResetResult(Boolean result) throws Throwable {
        if (result) {
            MorseGame.getEventBus().post(new BusEvent(OttoEnum.RELOAD_DIC_DATA, ""));
            loadScores();

        } else {
            showToast("重置失败");
        }
    }

    private void onResetError(Throwable throwable) throws Throwable {
        showToast(throwable.getMessage());
    }

    //保存搜索重点词汇到清单列表里面去
    @SuppressLint("CheckResult")
    public final void saveSearchedChinas(String keyword) {
        showLoading();
        Observable.just(keyword).map(
                s -> {
                    // For empty input the chain emits no list; RxJava 3 treats a null from map as
                    // an error, so onListError runs and the loading indicator is only hidden.
                    if (TextUtils.isEmpty(s)) {
                        return null;
                    }
                    // Splits the keyword into single characters, which are matched against the
                    // China column in one IN query.
                    List<String> chars = TextSplitter.splitChars(s);
                    //查询与搜索内容匹配的记录
                    AbstractDao chinaModelDao = DbManager.getInstance().getDaoSession().getChinaModelDao();
                    QueryBuilder queryBuilder = chinaModelDao.queryBuilder();
                    queryBuilder.where(ChinaModelDao.Properties.China.in(chars));
                    List<ChinaModel> matchedModels = queryBuilder.list();
                    // Indexes the matches by character; if two rows share a character, the row put
                    // last wins.
                    Map<String, ChinaModel> modelByChar = new HashMap<>();
                    for (ChinaModel model : matchedModels) {
                        modelByChar.put(model.getChina(), model);
                    }

                    // Looks up the highest existing Order_group so the search gets a group number
                    // above all others.
                    List<ChinaModel> list = chinaModelDao
                            .queryBuilder()
                            .orderDesc(ChinaModelDao.Properties.Order_group)
                            .limit(1)
                            .list();
                    // An empty table gives 0, so the first search gets group 1; if the highest
                    // group is 4, this search becomes group 5.
                    int groupId = (list.isEmpty()) ? 0 : list.get(0).getOrder_group();
                    ++groupId;
                    List<ChinaModel> models = new ArrayList<>();
                    // Walks the keyword's characters in typed order so Order records each
                    // character's position; characters with no matching row are skipped.
                    for (int i = 0; i < chars.size(); i++) {
                        ChinaModel m = modelByChar.get(chars.get(i));
                        if (m == null) {
                            continue;
                        }
                        m.setOrder_group(groupId);
                        m.setCreate_time(DateUtils.getCurrentTime());
                        m.setUpdate_time(DateUtils.getCurrentTime());
                        // A character typed twice maps to the same model object, so it is added
                        // twice and its Order ends as the later index.
                        m.setOrder(i);
                        models.add(m);
                    }
                    // Only the group, times and order are written; State is not changed here, so
                    // these rows enter the State-based list only if they were already in it.
                    chinaModelDao.updateInTx(models);

                    // The matched models are displayed by onListLoaded in typed order, in place of
                    // the scored list.
                    return models;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onListLoaded(result),
                        throwable -> onListError(throwable));
    }


    public final void initRefreshLayout() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(context.getColor(R.color.theme_txt));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // The header is closed at once, and loadScores shows its own loading indicator instead of
        // the pull-refresh spinner.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshLayout1.closeHeaderOrFooter();
            loadScores();
        });
    }


    //查询当前清单中的数据量
    public final void loadCollectState() {
        // Counts the rows with State 1 off the main thread; showCollectState picks the icon from
        // that count.
        Observable.just("").map((Function<String, Long>) o -> {
                    QueryBuilder<ChinaModel> queryBuilder = DbManager.getInstance().getDaoSession()
                            .getChinaModelDao().queryBuilder();
                    queryBuilder.where(ChinaModelDao.Properties.State.eq(1));
                    return queryBuilder.count();
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        number -> showCollectState(number),
                        throwable -> onCollectError(throwable));
    }

    private void showCollectState(Long number) throws Throwable {
        // Any count above zero counts as a non-empty list.
        if (number > 0) {
            collectIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_coll_64_true));
        } else {
            collectIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_coll_64_false_black));
        }
    }


    private void onCollectError(Throwable throwable) throws Throwable {
        showToast(throwable.getMessage());
    }

    /**
     * Builds the training list and the overall score; called after seeding, reset, refresh and the
     * list icon tap.
     */
    @SuppressLint("CheckResult")
    public final void loadScores() {
        showLoading();
        Observable.just("").map(o -> {
            QueryBuilder<ChinaModel> queryBuilder = DbManager.getInstance().getDaoSession()
                    .getChinaModelDao().queryBuilder();
            // Only rows with State 1 are in the list; the newest search group comes first, and
            // within a group the typed order is kept.
            queryBuilder.where(ChinaModelDao.Properties.State.eq(1));
            queryBuilder.orderDesc(ChinaModelDao.Properties.Order_group);
            queryBuilder.orderAsc(ChinaModelDao.Properties.Order);
            List<ChinaModel> list = queryBuilder.list();
            //集合非空判断
            if (AppGlobals.isNotEmpty(list)) {
                //成绩
                int totalScore = 0;
                for (int i = 0; i < list.size(); i++) {
                    ChinaModel m = list.get(i);
                    int count = m.getCount();
                    int success_count = m.getSuccess_count();
                    // An untrained row, with no attempts and no successes, scores 0 but still
                    // counts in the average's divisor.
                    if (count == 0 && success_count <= 0) {
                        m.setScore(0);
                        continue;
                    }
                    // A percentage rounded to a whole number: 3 successes in 4 attempts gives
                    // round(0.75 × 100) = 75, and 1 in 3 gives round(33.33) = 33.
                    int score = (int) Math.round(success_count / (double) count * 100);
                    // The score is set on the loaded objects only; this method never writes it
                    // back to the database.
                    m.setScore(score);
                    totalScore += score;
                }

                // Averages over every listed row: scores 75, 33 and 0 give round(108 / 3) = 36.
                int averageScore = (int) Math.round(totalScore / (double) (list.size()));
                return new Pair<>(list, averageScore);
            } else {
                // An empty list gets an overall score of 0, which onScoresLoaded shows in red.
                return new Pair<>(list, 0);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> onScoresLoaded(pair), throwable -> onScoresError(throwable));

    }

    /**
     * On a query error only the loading indicator is hidden; the adapter keeps its previous rows
     * and the score text is not changed.
     */
    private void onScoresError(Throwable throwable) throws Throwable {
        hideLoading();

    }

    private void onScoresLoaded(Pair<List<ChinaModel>, Integer> pair) throws
            Throwable {
        hideLoading();

        // Picks the icon from the loaded list itself, which gives the same result as
        // loadCollectState's State 1 count.
        if (AppGlobals.isNotEmpty(pair.first)) {
            collectIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_coll_64_true));
        } else {
            collectIcon.setImageDrawable(context.getDrawable(R.mipmap.ic_coll_64_false_black));
        }
        adapter.setData(pair.first);
        int overallScore = pair.second;
        scoreView.setText("综合成绩: " + overallScore + " 分");
        // Below 60 is shown in red, 60 and above in the theme color.
        if (overallScore < 60) {
            scoreView.setTextColor(context.getColor(R.color.red));
        } else {
            scoreView.setTextColor(context.getColor(R.color.theme_txt));
        }

    }


    /**
     * Fills the ChinaModel table from the China table, which it uses as source data, and then
     * loads the list.
     */
    @SuppressLint("CheckResult")
    public final void seedChinaModels() {
        showLoading();
        Observable.just("").map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String str) {
                        DaoSession daoSession = DbManager.getInstance().getDaoSession();
                        AbstractDao chinaDao = daoSession.getChinaDao();
                        AbstractDao chinaModelDao = daoSession.getChinaModelDao();

                        // Copies only when ChinaModel has no rows, so later calls leave existing
                        // training data untouched.
                        if (chinaModelDao.count() == 0) {
                            List<China> all = chinaDao.loadAll();
                            if (AppGlobals.isNotEmpty(all)) {
                                List<ChinaModel> models = new ArrayList<>();

                                for (China china : all
                                ) {

                                    // New rows take only the character and its number; every other
                                    // field keeps the ChinaModel default.
                                    ChinaModel m = new ChinaModel();
                                    m.setChina(china.getChina());
                                    m.setNum(china.getNum());
                                    models.add(m);
                                }
                                chinaModelDao.insertInTx(models);
                                // Clears the DAO's cached entities after the bulk insert, so later
                                // queries build fresh objects from the database.
                                chinaModelDao.detachAll();
                                models.clear();

                            }

                        }
                        // TRUE is returned whether or not anything was copied, so onSeedDone
                        // always goes on to loadScores.
                        return Boolean.TRUE;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSeedDone(result), throwable -> onSeedError(throwable));
    }

    /**
     * A seeding error only hides the loading indicator, and no list is loaded.
     */
    private void onSeedError(Throwable throwable) throws Throwable {
        hideLoading();
    }

    private void onSeedDone(Boolean result) throws Throwable {
        hideLoading();
        loadScores();
    }


    private void onListError(Throwable throwable) throws Throwable {
        hideLoading();
    }

    /**
     * Shows the rows matched by a search, which may include rows not yet in the list (State 0).
     */
    private void onListLoaded(List<ChinaModel> result) throws Throwable {
        hideLoading();
        adapter.setData(result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_china_dic_config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData() {
        seedChinaModels();
    }

    @Override
    public <T extends BaseResponse> void onResponse(T result) {

    }

    @Override
    public void initTexts() {

    }

    /**
     * Binds ChinaModel rows to the character layout or the advert layout and lets the user add a
     * row to the list or remove it.
     */
    public class ChinaAdapter extends BaseRecyclerAdapter<ChinaModel> {

        public ChinaAdapter(Context context, List<Integer> layoutIds) {
            super(context, layoutIds);
        }

        @Override
        public void bindItem(BaseViewHolder baseViewHolder, int position) {
            // View type 0 is a character row; any other type is bound as an advert.
            if (baseViewHolder.getItemViewType() == 0) {
                ChinaModel dic = getData().get(position);
                // Stores the adapter position on the model at each bind.
                dic.setPosition(position);
                TextView chinaView = baseViewHolder.getView(R.id.tv_china);
                TextView numView = baseViewHolder.getView(R.id.tv_china_num);
                TextView countView = baseViewHolder.getView(R.id.tv_count);
                TextView swView = baseViewHolder.getView(R.id.btn_sw);
                chinaView.setText(dic.getChina());
                numView.setText(dic.getNum() + "");
                int score = dic.getScore();
                String count = dic.getSuccess_count() + "/" + dic.getCount();
                // A zero score shows the ratio when attempts exist, such as "0/3", and "待训练" when
                // there are none.
                if (score == 0) {
                    if (dic.getCount() > 0) {
                        countView.setText(count);
                    } else {
                        countView.setText("待训练");
                    }
                } else {
                    countView.setText(count);
                }
                // Untrained rows score 0 and so also show red, the same as scores under 60.
                if (score >= 60) {
                    countView.setTextColor(ChinaTrainingFragment.this.context.getColor(R.color.wx));
                } else {
                    countView.setTextColor(ChinaTrainingFragment.this.context.getColor(R.color.red));
                }
                if (dic.getState() == 0) {
                    swView.setText("加入清单");
                    swView.setTextColor(ChinaTrainingFragment.this.context.getColor(R.color.color_theme_txt));
                    chinaView.setTextColor(ChinaTrainingFragment.this.context.getColor(R.color.color_theme_txt));
                } else {
                    swView.setText("已加入");
                    swView.setTextColor(ChinaTrainingFragment.this.context.getColor(R.color.green));
                    chinaView.setTextColor(ChinaTrainingFragment.this.context.getColor(R.color.green));
                }
                // State 1 means the row is in the list and shows as "已加入"; State 0 shows "加入清单".
                swView.setSelected(dic.getState() == 1);
                // The model travels with the button through its tag, so the click handler toggles
                // the row that was bound last, not a captured position.
                swView.setTag(dic);
                swView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换加入清单的状态
                        ChinaModel m = (ChinaModel) v.getTag();
                        // Flips State between 1 and 0; any value other than 1 becomes 1. The
                        // update is written at once on the main thread.
                        m.setState(m.getState() == 1 ? 0 : 1);
                        DbManager.getInstance().getDaoSession().getChinaModelDao().update(m);
                        // Rebinds every row so the button and character colors follow the new
                        // State; the row stays visible until the list is reloaded.
                        notifyDataSetChanged();
                        //刷新状态图标
                        loadCollectState();
                    }
                });
            } else {
                ItemAdvertFlow advertFlow = baseViewHolder.getView(R.id.ad_flow_view);
                // The advert is sized to the shorter screen side, since subtracting dpToPx(0)
                // leaves it unchanged.
                int width = DisplayUtils.getMinScreenSize() - DisplayUtils.dpToPx(0.0F);
                advertFlow.loadAd(width, AppConfig
                        .getInstance()
                        .getAdConfig());
            }

        }

        /**
         * Rows whose _id is -1 are advert rows (type 1); all others are character rows (type 0).
         */
        @Override
        public int getItemViewType(int position) {
            //_id 为 -1 的条目显示广告
            return getData().get(position).get_id() == -1 ? 1 : 0;
        }
    }
}
