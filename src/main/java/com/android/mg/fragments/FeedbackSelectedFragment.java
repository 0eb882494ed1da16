package com.android.mg.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.mg.events.SoundEvent;
import com.android.mg.utils.AppResources;
import com.android.mg.utils.TextBinder;

import com.android.mg.MorseGame;
import com.android.mg.act.FeedbackActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.dot.FeedbackDTO;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one level of the feedback category tree. An item with children opens the next level, and a
 * leaf opens the input screen with its dicCode. The path built from the names so far is handed on.
 */
public class FeedbackSelectedFragment extends TransitionFragment {
    public List<FeedbackDTO> items;
    public boolean isTicketMode = false;
    public String parentPath;
    public String firstArgument;
    public String secondArgument;

    /**
     * "root" marks the top level. parentPath then stays null, so buildPath returns bare names and
     * the title falls back to the formatted tip.
     */
    public FeedbackSelectedFragment(List<FeedbackDTO> items, String parentPath, boolean isTicketMode) {
        this.items = items;
        this.isTicketMode = isTicketMode;
        if (!"root".equals(parentPath))
            this.parentPath = parentPath;
    }

    public FeedbackSelectedFragment() {

    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle("");
        final RecyclerViewSupport recyclerView = (RecyclerViewSupport) findViewById2(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView emptyTips = (TextView) findViewById2(R.id.rcv_empty_view);
        emptyTips.setText(AppResources.getStrings().getFeedbackSelectedFragment_empty_tip());
        // The empty tip appears when the list has no items, including when the no-argument
        // constructor left it null.
        recyclerView.setEmptyView(emptyTips);
        BaseRecyclerViewAdapter adapter = new FeedbackItemAdapter(context, R.layout.layout_item_feedback);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click sound plays even when the host is not a FeedbackActivity and no
                // navigation follows.
                MorseGame.getInstance().postEvent(new SoundEvent(OttoSoundEnum.CLICK_NORMAL, ""));
                if (getActivity() instanceof FeedbackActivity) {
                    FeedbackActivity activity = (FeedbackActivity) getActivity();
                    // The adapter was given this same list, so the position indexes it directly.
                    FeedbackDTO item = items.get(position);
                    if (item.hasMore()) {
                        activity.showSelectedFragment(buildPath(item.getDicName()), item.getChildren());
                    } else {
                        activity.showInputFragment(buildPath(item.getDicName()), item.getDicCode(), null, null);
                    }
                }
            }
        });
    }

    /**
     * Joins names with a single backslash, e.g. parentPath "A" and item "B" give "A\B". At the top
     * level only "B" is returned.
     */
    public final String buildPath(String item) {
        if (!TextUtils.isEmpty(parentPath)) {
            return parentPath + "\\" + item;
        }
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_feedback_selected;
    }

    @Override
    public void setupViews() {

    }

    public class FeedbackItemAdapter extends BaseRecyclerViewAdapter<FeedbackDTO> {

        public FeedbackItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            FeedbackDTO item = (FeedbackDTO) getItems().get(position);
            TextView textView = (TextView) holder.getView(R.id.item_content);
            View lineView = (View) holder.getView(R.id.item_line);
            textView.setText(item.getDicName());
            // The divider is hidden under the last row only, e.g. with 3 items rows 0 and 1 show
            // it.
            lineView.setVisibility(position == getItems().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public <T extends BaseResponse> void onDataResponse(T response) {

    }

    @Override
    public void loadData() {
        String tsStr = AppResources.getStrings().getFeedbackInputFragment_ts();
        String fkStr = AppResources.getStrings().getFeedbackInputFragment_fk();
        String tipString = String.format(AppResources.getStrings().getFeedbackSelectedFragment_complain_title(), !isTicketMode ? fkStr : tsStr);
        // Nested levels show their path as the title instead of the generic tip.
        String title = TextUtils.isEmpty(parentPath) ? tipString : parentPath;
        List<TextViewBean> updateBeans = new ArrayList<>();
        updateBeans.add(new TextViewBean(R.id.complain_title, title, ""));
        TextBinder.bindTexts(this, updateBeans);
    }
}
