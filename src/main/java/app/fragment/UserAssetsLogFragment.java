/*
 * Lists the user's extraction records grouped by day. loadData and pull-to-refresh both call
 * requestNotes. onResponse passes a GetApplyNotesResponse list to the adapter. When a
 * PostUrgeAuditResponse arrives, it requests the notes again so the list shows current statuses.
 * Each day row shows its date and inflates one child view per record, and the record's status sets
 * that child's label text, color and timestamp. Status 6 is the only one whose label sends an urge
 * request.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.SimpleClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.lorlanor.dove.R;
import com.lorlanor.dove.api.request.GetApplyNotesRequest;
import com.lorlanor.dove.api.request.GetApplyNotesResponse;
import com.lorlanor.dove.api.request.PostUrgeAuditRequest;
import com.lorlanor.dove.api.request.PostUrgeAuditResponse;
import com.lorlanor.dove.dot.UserAmountNotesDTO;
import com.lorlanor.dove.entity.MgUserAmountExtractItem;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;

/**
 * 用户资产提领日志
 */
public class UserAssetsLogFragment extends BaseFragment {

    /**
     * Filled from the "param1" argument in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set in initRefresh; pull-to-refresh is enabled and load-more is disabled, so every refresh
     * reloads the whole list.
     */
    private SmartRefreshLayout refreshLayout;

    public static UserAssetsLogFragment newInstance(String param1, String param2) {
        UserAssetsLogFragment fragment = new UserAssetsLogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle(AppGlobals.getConfig().getUserAssetsLogFragment_top_bar_title());
        initRefresh();

        RecyclerViewSupport rcv = findView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rcv.setLayoutManager(layoutManager);
        TextView emptyTv = findView(R.id.rcv_empty_view);
        emptyTv.setText(AppGlobals.getConfig().getMorsePkLogFragment_empty_tip());
        rcv.setEmptyView(emptyTv);
        adapter = new AssetsLogAdapter(context, R.layout.layout_item_user_assets_log);
        rcv.setAdapter(adapter);

    }

    /**
     * Created in initViews; onResponse writes into it, so responses are handled only after the
     * views are set up.
     */
    private AssetsLogAdapter adapter;

    @Override
    public <T extends BaseResponse> void onResponse(T data) {
        // Responses are routed by their runtime type, and any other response type is ignored.
        if (data instanceof GetApplyNotesResponse) {
            List<UserAmountNotesDTO> result = ((GetApplyNotesResponse) data).getData();
            adapter.setData(result);
            return;
        }

        if (data instanceof PostUrgeAuditResponse) {
            // After an urge request, the full list is fetched again so the item's new status is
            // shown.
            requestNotes();
            return;
        }

    }

    private void requestNotes() {
        GetApplyNotesRequest request = new GetApplyNotesRequest();
        sendRequest(request, GetApplyNotesResponse.class);
    }

    /**
     * The request body carries one entry, "noteId", set to the item's id.
     */
    private void requestUrge(MgUserAmountExtractItem item){
        HashMap<String,Object>map=new HashMap<>();
        map.put("noteId",item.getId());
        PostUrgeAuditRequest request = new PostUrgeAuditRequest(map);
        sendRequest(request, PostUrgeAuditResponse.class);
    }


    private void initRefresh() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        int color = getResources().getColor(R.color.theme_txt);
        header.setColorSchemeColors(color);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes right away, before requestNotes gets its answer, so
                // it does not wait for the data.
                refreshLayout.closeHeaderOrFooter();
                requestNotes();
            }
        });
    }

    /**
     * Binds one day per row; a row's children are inflated from that day's item list each time it
     * is bound.
     */
    private class AssetsLogAdapter extends BaseRecyclerAdapter<UserAmountNotesDTO> {

        private final LayoutInflater inflater;

        public AssetsLogAdapter(Context context, int layoutId) {
            super(context, layoutId);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            //最后一项隐藏竖线
            View view_line = holder.getView(R.id.view_line);
            // The last row hides its connecting line. INVISIBLE keeps the line's space, so row
            // heights stay the same. With three days, rows 0 and 1 show the line and row 2 does
            // not.
            if (position == getItemCount() - 1) {
                //最后一个
                view_line.setVisibility(View.INVISIBLE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }

            UserAmountNotesDTO dto = getData().get(position);
            TextView item_date = holder.getView(R.id.tv_time);
            item_date.setText(dto.getDay());

            LinearLayout ll_content = holder.getView(R.id.ll_content);
            // Rows are recycled, so the children from a previously bound day are removed before
            // this day's items are added.
            ll_content.removeAllViews();

            List<MgUserAmountExtractItem> itemList = dto.getList();
            for (MgUserAmountExtractItem hostItem : itemList) {
                View item_child = inflater.inflate(R.layout.layout_item_user_assets_log_child, null);
                TextView tv_pay_amount = item_child.findViewById(R.id.tv_pay_amount);
                TextView tv_pay_time = item_child.findViewById(R.id.tv_pay_time);
                TextView tv_pay_state = item_child.findViewById(R.id.tv_pay_state);
                tv_pay_amount.setText(hostItem.getTitle());
                tv_pay_time.setText(DateUtils.formatDate(hostItem.getApplyDate()));
                // Every child starts with a toast listener. Only status 6 replaces it with one
                // that sends an urge request.
                tv_pay_state.setOnClickListener(new SimpleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showToast(AppGlobals.getConfig().getUserAssetsLogFragment_state_click_tip());
                    }
                });
                // The default is the status-1 text, so a status outside 1–7 shows that text with
                // the apply date and the layout's own colors.
                String txt = AppGlobals.getConfig().getUserAssetsLogFragment_state_1();
                // Statuses 1 and 6 show the apply date, statuses 2, 3 and 7 show the update time,
                // and statuses 4 and 5 show the extract date. Statuses 3 and 7 share the
                // transferring color.
                switch (hostItem.getExtractStatus()){
                    case 1:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_1();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getApplyDate()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.status_review));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.status_review));
                        break;
                    case 2:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_2();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getUpdateTime()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.status_pending));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.status_pending));
                        break;
                    case 3:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_3();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getUpdateTime()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.status_transferring));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.status_transferring));
                        break;
                    case 4:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_4();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getExtractDate()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.status_completed));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.status_completed));
                        break;
                    case 5:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_5();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getExtractDate()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.status_failed));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.status_failed));
                        break;
                    case 6:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_6();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getApplyDate()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.btn_blue));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.btn_blue));
                        // The item is stored as the view's tag, so the listener reads the record
                        // from the clicked view and passes it to requestUrge.
                        tv_pay_state.setTag(hostItem);
                        tv_pay_state.setOnClickListener(new SimpleClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                MgUserAmountExtractItem item = (MgUserAmountExtractItem) v.getTag();
                                requestUrge(item);
                            }
                        });
                        break;
                    case 7:
                        txt=AppGlobals.getConfig().getUserAssetsLogFragment_state_7();
                        tv_pay_time.setText(DateUtils.formatDate(hostItem.getUpdateTime()));
                        tv_pay_state.setTextColor(getResources().getColor(R.color.status_transferring));
                        tv_pay_time.setTextColor(getResources().getColor(R.color.status_transferring));
                        break;
                }

                // The label text is set after the switch, so the chosen status text, or the
                // default, is what appears.
                tv_pay_state.setText(txt);
                ll_content.addView(item_child);

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_assets_log;
    }

    @Override
    public void initTexts() {

    }

    @Override
    public void loadData() {
        // The list is fetched on each load; pull-to-refresh later calls the same request.
        requestNotes();
    }

}
