/*
 * Lists the stored Mxt records from the local database, grouped by day with the newest day first,
 * as a list of day groups that each hold a nested list of records. Loading runs the query and
 * grouping on a new thread and hands the groups to the main thread, where the group adapter
 * replaces its data. Each group bind creates a fresh child adapter and stores it in the shared
 * itemAdapter field. Adding a record opens MainActivity in encrypt mode through a result launcher,
 * and a RESULT_OK return reloads the groups. A record's menu can open it for decoding, share its
 * file after copying its password, delete its row and file, or show its path and size.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import widget.dialog.AlertDialogBuilder;
import ui.dialog.BottomSheetBuilder;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.db.DbManager;
import app.util.AppGlobals;
import app.util.ClipboardUtils;
import app.util.DateUtils;
import app.util.FileSizeFormatter;
import app.util.FileUtils;
import app.util.ShareUtils;
import app.util.TextBinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.DecodeActivity;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Mxt;
import com.lorlanor.dove.db.tables.MxtDao;
import com.lorlanor.dove.entity.GroupMxtData;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.RcvRecyclerView;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MxtFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the fragment arguments in onCreate; each stays null when the arguments are
     * missing or lack that key.
     */
    public String firstArg;
    public String secondArg;

    /**
     * Registered by registerResultLauncher from initViews; AndroidX only allows this registration
     * before the fragment reaches STARTED.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Both listeners close its header or footer first, and onGroupsLoaded closes it again once the
     * data arrives.
     */
    public SmartRefreshLayout refreshLayout;

    public MxtGroupAdapter groupAdapter;

    /**
     * Overwritten on every group bind, so it holds the child adapter of whichever group was bound
     * most recently, not one adapter per group.
     */
    public MxtAdapter itemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mxt;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T result) {

    }

    @Override
    public void initTexts() {
        List<TextViewBean> textList = new ArrayList<>();
        // The empty view's message uses the same config text as the toast shown when no records
        // load.
        textList.add(new TextViewBean(R.id.empty_view_message, AppGlobals.getConfig().getMxtFragment_empty_view_message(), ""));
        TextBinder.bind(this, textList);
    }

    public MxtFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MxtFragment.
     */
    public static MxtFragment newInstance(String param1, String param2) {
        MxtFragment fragment = new MxtFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
        // The title bar is set up before its title is set.
        setTopBarTitle(AppGlobals.getConfig().getMxtFragment_title());
        registerResultLauncher();
        refreshLayout = findView(R.id.swipeRefreshLayout);
        // refreshLayout must be assigned on the line above before setupRefreshLayout configures
        // it.
        setupRefreshLayout();
        RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        // 设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setEmptyView(findView(R.id.rcv_empty_view));
        // A tap on the empty view opens the same encrypt screen as the add button, through the
        // launcher so that a successful return reloads the list.
        recyclerView.setOnclickListener(new RecyclerViewSupport.EmptyViewClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putInt("OPEN_TYPE", PagerEnum.MXT_ENCRYPT.getType());
                Intent intent = new Intent(getMxtContext(MxtFragment.this), MainActivity.class);
                intent.putExtras(data);
                getActivityLauncher(MxtFragment.this).launch(intent);
            }
        });
        // The group adapter is kept in a field because onGroupsLoaded later replaces its data.
        recyclerView.setAdapter(this.groupAdapter = new MxtGroupAdapter(context, R.layout.item_mxt_group));
        findView(R.id.iv_add_mxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putInt("OPEN_TYPE", PagerEnum.MXT_ENCRYPT.getType());
                Intent intent = new Intent(getMxtAddContext(MxtFragment.this), MainActivity.class);
                intent.putExtras(data);
                getActivityLauncher(MxtFragment.this).launch(intent);
            }
        });
        findView(R.id.btn_open_app_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store page opens in the in-app HtmlActivity.
                HtmlActivity.start(getMxtStoreContext(MxtFragment.this), "http://www.app-host.example/mg/mxt_app_store.html");
            }
        });
    }

    public final void registerResultLauncher() {
        // 注册执行Activity
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Both the empty-view tap and the add button launch through this launcher, so
                    // either one reloads the list on return.
                    onActivityResult(result);
                });
    }

    private void onActivityResult(ActivityResult result) {
        // Any other result code, including a user backing out, leaves the list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // 直接刷新数据
            loadGroupedMxts();
        }
    }

    public final void setupRefreshLayout() {
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(getResources().getColor(R.color.color_swipe_refresh));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        // With load-more disabled, the load-more listener below only runs if load-more is switched
        // on elsewhere.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed at once, before the reload runs.
                refreshLayout.closeHeaderOrFooter();
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.closeHeaderOrFooter();
                triggerLoadGroups(MxtFragment.this);
            }
        });
    }

    @Override
    public void loadData() {
        loadGroupedMxts();
    }

    public final void loadGroupedMxts() {
        // The empty string only triggers the pipeline; the map step ignores it and runs the query
        // on the new thread.
        Observable.just("")
                .map(s -> {
                    List<Mxt> allMxt = DbManager.getInstance().getDaoSession().getMxtDao().queryBuilder()
                            .orderDesc(MxtDao.Properties.Day)
                            .list();
                    // The query returns rows ordered by Day descending, and LinkedHashMap keeps
                    // insertion order, so groups come out newest day first; days d3, d3, d1 give
                    // d3 with two records, then d1 with one, each group keeping the query order.
                    Map<String, List<Mxt>> daysMap = new LinkedHashMap<>();
                    for (Mxt mxt : allMxt) {
                        String day = mxt.getDay();
                        if (!daysMap.containsKey(day)) {
                            daysMap.put(day, new ArrayList<>());
                        }
                        daysMap.get(day).add(mxt);
                    }
                    List<GroupMxtData> result = new ArrayList<>();
                    Set<Map.Entry<String, List<Mxt>>> mxtEntrySet = daysMap.entrySet();
                    for (Map.Entry<String, List<Mxt>> entry : mxtEntrySet) {
                        result.add(new GroupMxtData(entry.getKey(), entry.getValue()));
                    }
                    return result;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mxts -> onGroupsLoaded(mxts),
                        e -> {
                        });
    }

    private void onGroupsLoaded(List<GroupMxtData> mxts) throws Throwable {
        // The null check covers a result that arrives when refreshLayout is not set.
        if (refreshLayout != null) {
            refreshLayout.closeHeaderOrFooter();
        }
        // A null list and an empty list are handled the same way.
        if (mxts != null && mxts.size() > 0) {
            groupAdapter.setData(mxts);
        } else {
            // 清空原有数据，支持删除最终的项目，显示空白页
            groupAdapter.setData(null);
            showToast(AppGlobals.getConfig().getMxtFragment_empty_view_message());
        }
    }

    public final void showItemMenu(Mxt item) {
        // The record is stored as the sheet's tag, and each item handler casts its obj argument
        // back to Mxt, so these handlers depend on the sheet passing that tag through.
        new BottomSheetBuilder(context)
                .builder()
                .setTitle(item.getName())
                .setTitleSize(16.0F)
                .setTitleColor(R.color.blue)
                .setTag(item)
                .addSheetItem(AppGlobals.getConfig().getMxtFragment_sheet_item_1(), new BottomSheetBuilder.ColorItem("#000000"), (index, obj) -> openDecodeView(index, obj))
                .addSheetItem(AppGlobals.getConfig().getMxtFragment_sheet_item_2(), new BottomSheetBuilder.ColorItem("#000000"), (index, obj) -> shareMxtFile(index, obj))
                .addSheetItem(AppGlobals.getConfig().getMxtFragment_sheet_item_3(), new BottomSheetBuilder.ColorItem("#ff0000"), (index, obj) -> deleteItem(index, obj))
                .addSheetItem(AppGlobals.getConfig().getMxtFragment_sheet_item_4(), new BottomSheetBuilder.ColorItem("#000000"), (index, obj) -> showItemInfoDialog(index, obj))
                .show();
    }

    private void showItemInfoDialog(int index, Object data) {
        Mxt mxt = (Mxt) data;
        // The config template must take the path first and the formatted size second, since the
        // arguments are passed in that order.
        String msg = String.format(AppGlobals.getConfig().getMxtFragment_sheet_item_4_dialog_msg(), mxt.getPath(), FileSizeFormatter.formatSize(mxt.getSize()));
        new AlertDialogBuilder(context).builder()
                .setTitle(mxt.getName())
                .setMsg(msg)
                .setPositiveButton(AppGlobals.getConfig().getMxtFragment_sheet_item_4_dialog_sure(), null)
                .show();
    }

    private void openDecodeView(int index, Object data) {
        Mxt mxt = (Mxt) data;
        Intent intent = new Intent(context, DecodeActivity.class);
        // The action is set to DecodeActivity's class name, and the record goes along as JSON
        // under OPEN_DATA, the same extras a direct row tap sends.
        intent.setAction(DecodeActivity.class.getName());
        intent.putExtra("OPEN_DATA", new Gson().toJson(mxt));
        startActivity(intent);
    }

    private void shareMxtFile(int index, Object data) {
        Mxt mxt = (Mxt) data;
        // 将文件密码复制到系统剪切板里面
        ClipboardUtils.copy(mxt.getPassword());
        ShareUtils.shareFile(getHostActivity(), new File(mxt.getPath()));
    }

    private void deleteItem(int index, Object data) {
        deleteMxtFile((Mxt) data);
    }

    public final void deleteMxtFile(Mxt mxt) {
        // Both the success and the error path reach onDeleteResult, which hides this loading
        // indicator.
        showLoading();
        Observable.just(mxt)
                .map(m -> {
                    // The database row is deleted before the file, whatever happens to the file
                    // afterwards.
                    DbManager.getInstance().getDaoSession().getMxtDao().delete(m);
                    if (FileUtils.deleteFile(new File(m.getPath()))) {
                        return m;
                    }
                    return null;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // RxJava rejects a null result, so a failed file delete arrives here as an error
                .subscribe(this::onDeleteResult, e -> onDeleteResult(null));
    }

    private void onDeleteResult(Mxt mxt) throws Throwable {
        // This runs on the main thread for both outcomes; a null record means the delete failed.
        hideLoading();
        if (mxt != null) {
            showToast(AppGlobals.getConfig().getMxtFragment_delete_success());
            // removeItemById drops the entry from itemAdapter, the child adapter most recently
            // bound, then the groups reload so every group and its header match the stored records.
            itemAdapter.removeItemById(mxt);
            loadGroupedMxts();
        } else {
            showToast(AppGlobals.getConfig().getMxtFragment_delete_fail());
        }
    }

    public class MxtGroupAdapter extends BaseRecyclerAdapter<GroupMxtData> {

        public MxtGroupAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Each group row shows its day label and a nested list of that day's records.
            GroupMxtData data = getData().get(position);
            TextView tv_time = holder.getView(R.id.tv_time);
            tv_time.setText(data.getDay());
            View view_line = holder.getView(R.id.view_line);
            // INVISIBLE hides the last group's divider but keeps its space, so every group row has
            // the same height.
            if (position == (getItemCount() - 1)) {
                // 最后一个分组则不显示分割线
                view_line.setVisibility(View.INVISIBLE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
            RcvRecyclerView rcv_child = holder.getView(R.id.rcv_child);
            // The child's layout manager and adapter are rebuilt on every bind, including when a
            // view is recycled for another group.
            rcv_child.setLayoutManager(new LinearLayoutManager(context));
            itemAdapter = new MxtAdapter(getMxtAdapterContext(MxtFragment.this), R.layout.item_mxt);
            // 复用的视图已带分割线，不再重复添加
            if (rcv_child.getItemDecorationCount() == 0) {
                rcv_child.addItemDecoration(new DividerItemDecoration(getMxtGroupContext(MxtFragment.this), DividerItemDecoration.VERTICAL));
            }
            rcv_child.setAdapter(itemAdapter);
            // Data is set after setAdapter, so the child list fills from this group's records.
            itemAdapter.setData(data.getMxtList());
        }
    }

    public class MxtAdapter extends BaseRecyclerAdapter<Mxt> {

        public MxtAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            Mxt mxt = getData().get(position);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_file_size = holder.getView(R.id.tv_file_size);
            TextView tv_file_time = holder.getView(R.id.tv_file_time);
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            // The menu icon and the row each keep the record as their tag, and the click handlers
            // read the record back from the clicked view.
            View iv_menu = holder.getView(R.id.iv_menu);

            tv_name.setText(mxt.getName());
            tv_file_size.setText(FileSizeFormatter.formatSize(mxt.getSize()));
            tv_file_time.setText(DateUtils.formatTime(mxt.getTime()));

            File file = new File(mxt.getPath());
            // The icon resource is chosen from the file at the record's path, and Glide loads it
            // with its request tied to the row view.
            int iconRes = FileUtils.getFileIconRes(file);
            Glide.with(holder.itemView).load(iconRes).into(iv_icon);

            // 文件选项事件
            iv_menu.setTag(mxt);
            iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mxt mxt = (Mxt) v.getTag();
                    // The menu entry goes through the static helper to reach the fragment's
                    // showItemMenu.
                    showItemOptions(MxtFragment.this, mxt);
                }
            });

            // 文件点击事件
            holder.itemView.setTag(mxt);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mxt mxt = (Mxt) v.getTag();
                    Intent intent = new Intent(getMxtItemContext(MxtFragment.this), DecodeActivity.class);
                    intent.setAction(DecodeActivity.class.getName());
                    intent.putExtra("OPEN_DATA", new Gson().toJson(mxt));
                    MxtFragment.this.startActivity(intent);
                }
            });
        }

        public void removeItemById(Mxt mxt) {
            // The match is by id, and only the first matching row is removed.
            if (AppGlobals.isNotEmpty(getData())) {
                for (int i = 0; i < getData().size(); i++) {
                    Mxt _mxt = getData().get(i);
                    if (_mxt.get_id() == mxt.get_id()) {
                        // 更新数据
                        getItemAdapter(MxtFragment.this).removeItem(i);
                        return;
                    }
                }
            } else {
                // 直接刷新页面
                notifyDataSetChanged();
            }
        }
    }

    /**
     * These static helpers expose the fragment's context, launcher and methods to the inner
     * adapters and listeners.
     */
    public static Context getMxtContext(MxtFragment fragment) {
        return fragment.context;
    }

    public static ActivityResultLauncher getActivityLauncher(MxtFragment fragment) {
        return fragment.activityLauncher;
    }

    public static Context getMxtAddContext(MxtFragment fragment) {
        return fragment.context;
    }

    public static Context getMxtStoreContext(MxtFragment fragment) {
        return fragment.context;
    }

    public static void triggerLoadGroups(MxtFragment fragment) {
        fragment.loadGroupedMxts();
    }

    public static MxtAdapter getItemAdapter(MxtFragment fragment) {
        return fragment.itemAdapter;
    }

    public static MxtAdapter setItemAdapter(MxtFragment fragment, MxtAdapter adapter) {
        // Assigns the field and returns the same adapter.
        return fragment.itemAdapter = adapter;
    }

    public static Context getMxtAdapterContext(MxtFragment fragment) {
        return fragment.context;
    }

    public static Context getMxtGroupContext(MxtFragment fragment) {
        return fragment.context;
    }

    public static void showItemOptions(MxtFragment fragment, Mxt mxt) {
        fragment.showItemMenu(mxt);
    }

    public static Context getMxtItemContext(MxtFragment fragment) {
        return fragment.context;
    }

}
