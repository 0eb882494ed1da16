/*
 * Shows every stored Notify record in a list with 6dp spacing and a fixed empty-view message.
 * Records load on a new thread and reach the main thread, where the adapter replaces its data and
 * the fragment marks itself loaded; a load error shows its message as a toast. Loading happens
 * through loadData, on pull-to-refresh, and on each resume once isReady() is true. Tapping a row
 * opens its link in HtmlActivity, and a long press asks for confirmation, deletes the record and
 * reloads the list.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import widget.dialog.AlertDialogBuilder;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.db.DbManager;
import ui.effect.SpacingItemDecoration;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.db.tables.Notify;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.FunctionButton;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NotifyLogFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the fragment arguments in onCreate; each stays null when the arguments are
     * missing or lack that key.
     */
    public String firstArg;
    public String secondArg;

    /**
     * Created in initViews; showNotifications replaces its data after each load.
     */
    public NotifyLogAdapter notifyAdapter;
    public SmartRefreshLayout refreshLayout;

    public NotifyLogFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notify_log;
    }

    @Override
    public <T extends BaseResponse> void onResponse(T result) {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotifyLogFragment.
     */
    public static NotifyLogFragment newInstance(String param1, String param2) {
        NotifyLogFragment fragment = new NotifyLogFragment();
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
        setTopBarTitle("通知记录");
        setupRefreshLayout();
        RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This converts 6dp to pixels for the current screen, and the int cast drops any fraction;
        // at density 2.0 it gives 12 px, and at 1.5 it gives 9 px.
        int itemOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpacingItemDecoration(itemOffset));
        // The empty view's text is set directly here rather than taken from config, and it shows
        // whenever the adapter has no records.
        TextView empty_view = findView(R.id.rcv_empty_view);
        empty_view.setText("暂无通知");
        recyclerView.setEmptyView(empty_view);
        // The adapter is kept in a field because every load replaces its data.
        recyclerView.setAdapter(notifyAdapter = new NotifyLogAdapter(context, R.layout.item_notify_log));
    }

    public final void setupRefreshLayout() {
        // Unlike the other refresh setups here, this method looks up the refresh layout itself.
        refreshLayout = findView(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(context.getColor(R.color.theme_txt));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; no load-more listener is set.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.closeHeaderOrFooter();
                reloadNotifications(NotifyLogFragment.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload on each resume waits until isReady() is true, so the list also refreshes when
        // returning from an opened link.
        if (isReady()) {
            loadNotifications();
        }
    }

    public final void loadNotifications() {
        // The empty string only triggers the pipeline; loadAll runs on the new thread and returns
        // rows in the DAO's default order.
        Observable.just("")
                .map(s -> DbManager.getInstance().getDaoSession().getNotifyDao().loadAll())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showNotifications(list),
                        e -> showLoadError(e));
    }

    private void showNotifications(List<Notify> notifyList) throws Throwable {
        // The fragment is marked loaded before the data is shown, so the flag is set even when the
        // list is empty.
        setLoaded(true);
        notifyAdapter.setData(notifyList);
    }

    private void showLoadError(Throwable e) throws Throwable {
        // The toast shows the error's message text.
        showToast(e.getMessage());
    }

    @Override
    public void loadData() {
        loadNotifications();
    }

    @Override
    public void initTexts() {

    }

    public class NotifyLogAdapter extends BaseRecyclerAdapter<Notify> {

        public NotifyLogAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            Notify notify = getData().get(position);
            FunctionButton notifyItemButton = holder.getView(R.id.fb_notify_item);
            notifyItemButton.setTitle(notify.getTitle());
            notifyItemButton.setTag(notify);
            // The click handlers read the record from the button's tag, not from the position
            // captured at bind time.
            notifyItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Notify data = (Notify) v.getTag();
                    HtmlActivity.start(getNotifyContext(NotifyLogFragment.this), data.getLink());
                }
            });
            notifyItemButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Notify data = (Notify) v.getTag();
                    // The record is passed on as the dialog's tag.
                    new AlertDialogBuilder(getNotifyDialogContext(NotifyLogFragment.this))
                            .builder()
                            .setTitle("温馨提醒")
                            .setMsg("是否确认删除此通知记录?")
                            .setTag(data)
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The positive button's view is read as carrying the tag set
                                    // on the builder, and that record is the one deleted.
                                    Notify data = (Notify) v.getTag();
                                    // The delete runs on the main thread, and the list reloads
                                    // only after it finishes.
                                    DbManager.getInstance().getDaoSession().getNotifyDao().delete(data);
                                    reloadNotifications(NotifyLogFragment.this);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    /**
     * These static helpers give the adapter's listeners the fragment's reload and its stored
     * context.
     */
    public static void reloadNotifications(NotifyLogFragment fragment) {
        fragment.loadNotifications();
    }

    public static Context getNotifyContext(NotifyLogFragment fragment) {
        return fragment.context;
    }

    public static Context getNotifyDialogContext(NotifyLogFragment fragment) {
        return fragment.context;
    }
}
