/*
 * Shows stored Mxt records grouped by their day value, as a list of day sections that each hold a
 * nested list of records. loadGroupedData reads every record from the database, groups them into
 * GroupMxtData and passes the result to onListLoaded on the main thread, which fills GroupAdapter.
 * Each group row then builds its own MxtItemAdapter. Tapping a record opens DecodeActivity with
 * the record as JSON, and its menu offers decode, share, delete and info actions. Adding a record
 * opens MainActivity through resultLauncher5; a RESULT_OK return, either refresh-layout callback
 * or a successful delete reloads the whole grouped list.
 */
package com.android.mg.fragments;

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

import ui.widget.dialog.ActionSheetBuilder;
import ui.widget.dialog.DialogBuilder;
import core.common.app.db.AppDatabase;
import core.common.app.utils.AppResources;
import core.common.app.utils.DateUtils;
import core.common.app.utils.FileSharer;
import core.common.app.utils.FileSizeFormat;
import core.common.app.utils.FileUtils;
import core.common.app.utils.PasswordUtils;
import core.common.app.utils.TextBinder;
import c.l.a.b.a.j_2;

import com.android.mg.act.DecodeActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.PagerEnum;
import com.android.mg.db.tables.Mxt;
import com.android.mg.db.tables.MxtDao;
import com.android.mg.entity.GroupMxtData;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.RcvRecyclerView;
import com.android.mg.views.RecyclerViewSupport;
import com.google.gson.Gson;
import com.lorlanor.dove.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k.d_2;

import rx.android.schedulers.AndroidSchedulers;

public class MxtFragment extends TransitionFragment {

    /**
     * Filled from the fragment arguments in onCreate, under the same keys newInstance writes.
     */
    public String param1;
    public String param2;
    /**
     * Created in bindListeners; onListLoaded writes into it, so a load must not finish before
     * bindListeners has run.
     */
    public GroupAdapter groupAdapter;

    public SmartRefreshLayout refreshLayout;

    /**
     * Null until registerResultLauncher runs; both add actions launch through it.
     */
    public ActivityResultLauncher<Intent> resultLauncher5;
    /**
     * Replaced each time a group row is bound, so it points at the adapter of the most recently
     * bound group; onDeleteResult removes through it.
     */
    public MxtItemAdapter itemAdapter;

    /**
     * Stores both strings in the argument bundle so they are restored into param1 and param2 in
     * onCreate, including when the system recreates the fragment.
     */
    public static MxtFragment newInstance(String param1, String param2) {
        MxtFragment fragment = new MxtFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_mxt;
    }

    @Override
    public void loadData() {
        List<TextViewBean> list = new ArrayList<>();
        // Binds the localized empty-list message into the empty view's TextView through
        // TextBinder.
        list.add(new TextViewBean(R.id.empty_view_message, AppResources.getStrings().getMxtFragment_empty_view_message(), ""));
        TextBinder.bind(this, list);

    }

    @Override
    public void setupViews() {
        // A full reload; the first refresh-layout callback also comes back through here.
        loadGroupedData();
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getStrings().getMxtFragment_title());
        // Must run before either click listener below can fire, because both use resultLauncher5.
        registerResultLauncher();
        // Assigned before initRefreshLayout, which configures this field directly.
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        initRefreshLayout();
        RecyclerViewSupport rcvRecyclerView = findViewById(R.id.recyclerView);
        rcvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerViewSupport shows rcv_empty_view in place of the list when there are no
        // groups.
        rcvRecyclerView.setEmptyView(findViewById(R.id.rcv_empty_view));
        // A click on the list view itself starts the same MainActivity flow as the add button,
        // opened with the MXT_ENCRYPT type.
        rcvRecyclerView.setOnclickListener(new RecyclerViewSupport.OnItemClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MXT_ENCRYPT.getType());
                Intent goIntent = new Intent(context, MainActivity.class);
                goIntent.putExtras(bundle);
                resultLauncher5.launch(goIntent);
            }
        });
        rcvRecyclerView.setAdapter(groupAdapter = new GroupAdapter(context, R.layout.item_mxt_group));
        findViewById(R.id.iv_add_mxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MXT_ENCRYPT.getType());
                Intent goIntent = new Intent(context, MainActivity.class);
                goIntent.putExtras(bundle);
                resultLauncher5.launch(goIntent);
            }
        });

    }

    /**
     * 注册结果启动器，用来接收界面回退数据
     */
    public final void registerResultLauncher() {
        // AndroidX requires this registration before the fragment reaches the started state. The
        // callback hands every returned result to onEditResult.
        resultLauncher5 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(result));
    }

    /**
     * 初始化刷新布局
     */
    public final void initRefreshLayout() {
        MaterialHeader header = new MaterialHeader(context);
        header.r(getResources().getColor(R.color.color_swipe_refresh));
        refreshLayout.J(header);
        refreshLayout.H(new ClassicsFooter(context));
        refreshLayout.g(true);
        refreshLayout.D(false);
        // Both callbacks call c() on the layout and then reload the grouped list; this one reaches
        // loadGroupedData through setupViews.
        refreshLayout.G(new c.l.a.b.e.d_2() {
            @Override
            public void e(j_2 refreshLayout) {
                refreshLayout.c();
                setupViews();
            }
        });
        refreshLayout.F(new c.l.a.b.e.b_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                refreshLayout.c();
                loadGroupedData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is constructed without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    /**
     * 异步加载，按日期分组
     */
    public final void loadGroupedData() {
        // The mapping lambda returns the grouped list, and the results are delivered on the
        // Android main thread to onListLoaded. The error callback is empty, so a failed query
        // changes nothing on screen.
        d_2.e(null)
                .g(it -> {
                    List<Mxt> all = AppDatabase.getInstance().getDaoSession().getMxtDao().queryBuilder()
                            .n(MxtDao.Properties.Day).l();

                    // A LinkedHashMap keeps groups in the order each day first appears in the
                    // query result. For example, records with days A, A, B, A give groups A with
                    // three records and B with one.
                    Map<String, List<Mxt>> grouped = new LinkedHashMap<>();
                    for (Mxt item : all) {
                        String key = item.getDay();
                        // The first record of a day creates its list; later records of that day
                        // are appended to it.
                        if (!grouped.containsKey(key)) {
                            grouped.put(key, new ArrayList<>());
                        }
                        grouped.get(key).add(item);
                    }

                    List<GroupMxtData> result = new ArrayList<>();
                    for (Map.Entry<String, List<Mxt>> entry : grouped.entrySet()) {
                        result.add(new GroupMxtData(entry.getKey(), entry.getValue()));
                    }
                    return result;
                }).t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s((data) -> {
                    onListLoaded(data);
                }, (error) -> {

                });

    }

    /**
     * Stops the refresh indicator if the layout exists, then shows the groups. A null or empty
     * list clears the adapter and also shows the empty-list message as a toast.
     */
    private void onListLoaded(List list) {
        if (refreshLayout != null) {
            refreshLayout.c();
        }
        if (list != null && list.size() > 0) {
            groupAdapter.setItems(list);
        } else {
            groupAdapter.setItems(null);//清空
            showToast(AppResources.getStrings().getMxtFragment_empty_view_message());
        }
    }

    /**
     * 显示ActionSheet
     */
    public final void showActionSheet(Mxt item) {
        // The record is attached as sheet data, so each entry callback receives it back as an
        // Object and casts it to Mxt. The index argument is ignored by every handler.
        new ActionSheetBuilder(context)
                .create()
                .setTitle(item.getName())
                .setData(item)
                .addItem(AppResources.getStrings().getMxtFragment_sheet_item_1(), (index, data) -> {
                    openDecodeActivity(index, data);
                })
                .addItem(AppResources.getStrings().getMxtFragment_sheet_item_2(), (index, data) -> {
                    removeFile(index, data);
                })
                .addColoredItem(AppResources.getStrings().getMxtFragment_sheet_item_3(), new ActionSheetBuilder.ColoredItem("#ff0000"), (index, data) -> {
                    deleteMxt(index, data);
                })
                .addItem(AppResources.getStrings().getMxtFragment_sheet_item_4(), (index, data) -> {
                    showFileInfoDialog(index, data);
                })
                .show();
    }

    /**
     * 打开解密界面，进入解密页
     */
    private void openDecodeActivity(int index, Object data) {
        // Sends the whole record serialized by Gson under OPEN_DATA; the row click in
        // MxtItemAdapter builds the same intent.
        Mxt mxt = (Mxt) data;
        Intent goIntent = new Intent(context, DecodeActivity.class);
        goIntent.setAction(DecodeActivity.class.getName());
        goIntent.putExtra("OPEN_DATA", new Gson().toJson(mxt));
        startActivity(goIntent);
    }

    /**
     * 处理密码后分享文件
     */
    private void removeFile(int index, Object data) {
        // Calls PasswordUtils.apply with the record's password before sharing the file at the
        // record's path.
        Mxt mxt = (Mxt) data;
        PasswordUtils.apply(mxt.getPassword());
        FileSharer.share(getAppCompatActivity(), new File(mxt.getPath()));
    }

    /**
     * 删除记录和文件
     */
    private void deleteMxt(int index, Object data) {
        Mxt mxt = (Mxt) data;
        //异步删除
        deleteMxtAsync(mxt);
    }

    private void showFileInfoDialog(int index, Object item) {
        Mxt mxt = (Mxt) item;
        // The format string receives the file path and the formatted size, with a newline put
        // before the size.
        String message = String.format(AppResources.getStrings().getMxtFragment_sheet_item_4_dialog_msg(), mxt.getPath(), "\n" + FileSizeFormat.format(mxt.getSize()));
        new DialogBuilder(context).create()
                .setTitle(mxt.getName())
                .setMessage(message)
                .setPositiveButton(AppResources.getStrings().getMxtFragment_sheet_item_4_dialog_sure(), null)
                .show();
    }

    public final void deleteMxtAsync(Mxt mxt) {
        // A loading state is shown here and hidden in onDeleteResult or in the error callback.
        showLoading3();
        // The database row is deleted before the file. A failed file delete returns null, which
        // onDeleteResult reports as a failure even though the row is already gone.
        d_2.e(mxt)
                .g((item) -> {
                    //数据库删除
                    AppDatabase.getInstance().getDaoSession().getMxtDao().delete(item);
                    //文件删除
                    boolean success = FileUtils.deleteFile(new File(item.getPath()));
                    if (success) {
                        return item;
                    } else {
                        return null;
                    }
                }).t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s(
                        (data) -> {
                            //移除某个值
                            onDeleteResult(data);
                        },
                        (error) -> {
                            //删除出错，提示失败
                            hideLoading();
                            showToast(AppResources.getStrings().getMxtFragment_delete_fail());
                        });
    }

    /**
     * 删除动作结束，处理结果
     */
    private void onDeleteResult(Mxt data) {
        // A non-null record means both deletes ran. It is removed from itemAdapter at once, and
        // the list is then queried again so that emptied day groups disappear.
        hideLoading();
        if (data != null) {
            showToast(AppResources.getStrings().getMxtFragment_delete_success());
            //移除adapter中的某个图形
            itemAdapter.removeMxt(data);
            //重新查询，刷新记录所在的分组
            loadGroupedData();
        } else {
            showToast(AppResources.getStrings().getMxtFragment_delete_fail());
        }
    }

    /**
     * 启动页面后结果返回处理
     */
    private void onEditResult(ActivityResult result) {
        // A cancelled or failed return leaves the list unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            //数据库列表重新查询
            loadGroupedData();
        }
    }

    @Override
    public <T extends BaseResponse> void onResponseReceived(T baseResponse) {

    }

    /**
     * Binds one day group per row: the day label, a divider line and a nested list of that day's
     * records.
     */
    public class GroupAdapter extends BaseRecyclerViewAdapter<GroupMxtData> {

        public GroupAdapter(Context context, int itemViewId) {
            super(context, itemViewId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int viewType) {
            // The position passed as viewType is used as the index into the group list.
            GroupMxtData item = getItems().get(viewType);
            TextView tvTime = holder.getView(R.id.tv_time);
            View view_line = holder.getView(R.id.view_line);
            RcvRecyclerView rcv_child = holder.getView(R.id.rcv_child);
            tvTime.setText(item.getDay());
            // The divider is hidden only on the last group. With three groups, position 2 equals
            // getItemCount() - 1 and its line becomes INVISIBLE.
            if (viewType == getItemCount() - 1) {
                view_line.setVisibility(View.INVISIBLE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
            rcv_child.setLayoutManager(new LinearLayoutManager(context));
            // A new child adapter is created on every bind and also stored in the fragment's
            // itemAdapter field.
            itemAdapter = new MxtItemAdapter(MxtFragment.this.context, R.layout.item_mxt);
            rcv_child.addItemDecoration(new DividerItemDecoration(MxtFragment.this.context, DividerItemDecoration.VERTICAL));
            rcv_child.setAdapter(itemAdapter);
            itemAdapter.setItems(item.getMxtList());
        }

    }

    /**
     * Binds one record row with its name, formatted size, formatted time and a file-type icon
     * taken from its path.
     */
    public class MxtItemAdapter extends BaseRecyclerViewAdapter<Mxt> {

        public MxtItemAdapter(Context context, int itemViewId) {
            super(context, itemViewId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int viewType) {
            Mxt item = getItems().get(viewType);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvSize = holder.getView(R.id.tv_file_size);
            TextView tvTime = holder.getView(R.id.tv_file_time);
            ImageView iv_icon = holder.getView(R.id.iv_icon);
            View iv_menu = holder.getView(R.id.iv_menu);
            tvName.setText(item.getName());
            tvSize.setText(FileSizeFormat.format(item.getSize()));
            tvTime.setText(DateUtils.formatTime(item.getTime()));
            int icon = FileUtils.getFileIcon(new File(item.getPath()));
            c.e.a.b_2.t(holder.itemView)
                    .q(icon)
                    .s0(iv_icon);
            // The record is stored as a view tag, so each click listener reads the record that is
            // currently bound rather than one captured earlier.
            iv_menu.setTag(item);
            iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mxt item = (Mxt) v.getTag();
                    showActionSheet(item);
                }
            });
            holder.itemView.setTag(item);
            // A tap on the row opens the decode page directly; the menu icon opens the full action
            // sheet instead.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mxt item = (Mxt) v.getTag();
                    Intent goIntent = new Intent(MxtFragment.this.context, DecodeActivity.class);
                    goIntent.setAction(DecodeActivity.class.getName());
                    goIntent.putExtra("OPEN_DATA", new Gson().toJson(item));
                    startActivity(goIntent);
                }
            });
        }

        /**
         * Finds the first record whose id equals the target's id and removes that position through
         * the fragment's itemAdapter, then stops. If this adapter has no items, it only calls
         * notifyDataSetChanged.
         */
        public void removeMxt(Mxt target) {
            if (AppResources.isNotEmpty(getItems())) {
                for (int i = 0; i < getItems().size(); i++) {
                    Mxt item = getItems().get(i);
                    if (item.get_id() == target.get_id()) {
                        itemAdapter.removeItem(i);
                        return;
                    }
                }
            } else {
                notifyDataSetChanged();
            }
        }

    }


}
