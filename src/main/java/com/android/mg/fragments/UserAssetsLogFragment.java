/*
 * Lists the user's withdrawal history grouped by day and lets the user act on entries in one
 * status. setupViews and pull-to-refresh send NoteListRequest, and handleResponse hands the
 * returned list to UserAmountNotesAdapter. The adapter inflates one child row per entry under each
 * day. Tapping the status text of a status-6 entry sends an ExtractNoteRequest for it, and the
 * ExtractNoteResponse triggers a fresh NoteListRequest, so the list is redrawn from the server.
 */
package com.android.mg.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.base.net.api.ExtractNoteRequest;
import app.core.base.net.api.ExtractNoteResponse;
import app.core.base.net.api.NoteListRequest;
import app.core.base.net.api.NoteListResponse;
import app.core.base.util.AppResources;
import app.core.base.util.DateUtils;
import app.core.base.util.OnSingleClickListener;
import c.l.a.b.a.j_2;
import c.l.a.b.e.d_2;

import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.dot.UserAmountNotesDTO;
import com.android.mg.entity.MgUserAmountExtractItem;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;

public class UserAssetsLogFragment extends TransitionFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public    String param1;
    public    String param2;
    /**
     * Assigned in bindListeners; handleResponse writes into it without a null check.
     */
    public UserAmountNotesAdapter logAdapter;
    /**
     * Found and configured in initRefresh.
     */
    public SmartRefreshLayout refreshLayout;

    public UserAssetsLogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back under the same
     * keys.
     */
    public  static UserAssetsLogFragment newInstance(String param1, String param2) {
        UserAssetsLogFragment fragment = new UserAssetsLogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_assets_log;
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getTexts().getUserAssetsLogFragment_top_bar_title());
        initRefresh();
        RecyclerViewSupport rcv = (RecyclerViewSupport) findViewById(R.id.recyclerView);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        TextView textView = (TextView) findViewById(R.id.rcv_empty_view);
        // The empty view's text comes from the MorsePkLogFragment string set; the view is
        // registered on the list before the adapter is attached.
        textView.setText(AppResources.getTexts().getMorsePkLogFragment_empty_tip());
        rcv.setEmptyView(textView);
        rcv.setAdapter(logAdapter = new UserAmountNotesAdapter(context,R.layout.layout_item_user_assets_log));
    }

    @Override
    public void setupViews() {
        loadNotes();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {

        if (response instanceof NoteListResponse) {
            NoteListResponse listResponse = (NoteListResponse) response;
           // The data is passed on as a raw List and read by the adapter as UserAmountNotesDTO
           // items, each of which is one day group with its entries.
           logAdapter.setItems((List) listResponse.getData());
        } else if (response instanceof ExtractNoteResponse) {
            // After an entry is sent back, the whole list is fetched again rather than changed in
            // place.
            loadNotes();
        }

    }

    public final void loadNotes() {
        // Called from setupViews, from the pull-to-refresh callback and after an
        // ExtractNoteResponse.
        sendRequest(new NoteListRequest(), NoteListResponse.class);
    }

    public class UserAmountNotesAdapter extends BaseRecyclerViewAdapter<UserAmountNotesDTO> {

        /**
         * Built from the adapter's context and used to create one child row per entry inside a day
         * group.
         */
        public final LayoutInflater inflater;

        public UserAmountNotesAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
                View line = holder.getView(R.id.view_line);
                // Only the last group hides its divider, and INVISIBLE keeps the divider's space
                // in the layout. With three groups, position 2 hides it.
                if (position == getItemCount() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                UserAmountNotesDTO notesDTO = (UserAmountNotesDTO) getItems().get(position);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                tvTime.setText(notesDTO.getDay());
                LinearLayout container = (LinearLayout) holder.getView(R.id.ll_content);
                // The container is emptied first because the holder can be bound again for another
                // group, which would otherwise add rows after the old ones.
                container.removeAllViews();
                for (MgUserAmountExtractItem userItem:notesDTO.getList()) {
                    View itemView = inflater.inflate(R.layout.layout_item_user_assets_log_child,null);
                    TextView tvPayAmount = itemView.findViewById(R.id.tv_pay_amount);
                    TextView tvPayTime = itemView.findViewById(R.id.tv_pay_time);
                    TextView tvPayState = itemView.findViewById(R.id.tv_pay_state);
                    tvPayAmount.setText(userItem.getTitle());
                    tvPayTime.setText(DateUtils.formatDate(userItem.getApplyDate()));
                    // Every row first gets a listener that only shows a tip toast; status 6
                    // replaces it below.
                    tvPayState.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            showToast(AppResources.getTexts().getUserAssetsLogFragment_state_click_tip());
                        }
                    });
                    // state_1 text is the fallback, so an unknown status shows the state_1 text
                    // with the apply date and the layout's default colours.
                    String statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_1();
                    // The status chooses both the label and which date is shown: the apply date
                    // for 1 and 6, the update time for 2, 3 and 7, and the extract date for 4 and
                    // 5. Each case colours both the status text and the time text.
                    switch (userItem.getExtractStatus()) {
                        case 1:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_1();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getApplyDate()));
                            tvPayState.setTextColor(getResources().getColor(R.color.status_review));
                            tvPayTime.setTextColor(getResources().getColor(R.color.status_review));
                            break;
                        case 2:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_2();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getUpdateTime()));
                            tvPayState.setTextColor(getResources().getColor(R.color.status_pending));
                            tvPayTime.setTextColor(getResources().getColor(R.color.status_pending));
                            break;
                        case 3:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_3();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getUpdateTime()));
                            tvPayState.setTextColor(getResources().getColor(R.color.status_transferring));
                            tvPayTime.setTextColor(getResources().getColor(R.color.status_transferring));
                            break;
                        case 4:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_4();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getExtractDate()));
                            tvPayState.setTextColor(getResources().getColor(R.color.status_completed));
                            tvPayTime.setTextColor(getResources().getColor(R.color.status_completed));
                            break;
                        case 5:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_5();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getExtractDate()));
                            tvPayState.setTextColor(getResources().getColor(R.color.status_failed));
                            tvPayTime.setTextColor(getResources().getColor(R.color.status_failed));
                            break;
                        case 6:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_6();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getApplyDate()));
                            tvPayState.setTextColor(getResources().getColor(R.color.btn_blue));
                            tvPayTime.setTextColor(getResources().getColor(R.color.btn_blue));
                            // This state can be acted on: tapping it sends the note back to the server
                            tvPayState.setTag(userItem);
                            tvPayState.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    // The entry is read back from the view tag set just above, so
                                    // each row's listener acts on that row's own entry.
                                    MgUserAmountExtractItem extractItem = (MgUserAmountExtractItem) v.getTag();
                                    requestItemDetail(extractItem);
                                }
                            });
                            break;
                        case 7:
                            statusTip = AppResources.getTexts().getUserAssetsLogFragment_state_7();
                            tvPayTime.setText(DateUtils.formatDate(userItem.getUpdateTime()));
                            tvPayState.setTextColor(getResources().getColor(R.color.status_transferring));
                            tvPayTime.setTextColor(getResources().getColor(R.color.status_transferring));
                            break;
                        default:
                            break;
                    }
                    tvPayState.setText(statusTip);
                    container.addView(itemView);
                }
        }
    }

    /**
     * Sends the entry's id as noteId in an ExtractNoteRequest. The response reaches
     * handleResponse, which reloads the notes.
     */
    public final void requestItemDetail(MgUserAmountExtractItem extractItem) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("noteId",extractItem.getId());
        sendRequest(new ExtractNoteRequest(body), ExtractNoteResponse.class);
    }

    /**
     * Builds a MaterialHeader tinted with theme_txt and a ClassicsFooter and hands both to the
     * SmartRefreshLayout, along with two boolean settings and a callback. The callback calls c on
     * the layout it receives and then loadNotes, so a pull sends a new note list request.
     */
    public final void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        MaterialHeader header = new MaterialHeader(context);
        header.r(getResources().getColor(R.color.theme_txt));
        refreshLayout.J(header);
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.H(footer);
        refreshLayout.g(true);
        refreshLayout.D(false);
        refreshLayout.G(new d_2() {
            @Override
            public void e(j_2 layout) {
                layout.c();
                loadNotes();
            }
        });
    }
}
