/*
 * Shows one level of a feedback category tree as a list and walks down it on tap. An item with
 * children opens a further FeedbackSelectedFragment through FeedbackActivity with the path
 * extended. A leaf opens the input fragment with that path and its dictionary code. The items,
 * path and mode are kept in the argument bundle and read back in onCreate before initViews and
 * initTexts use them.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.event.SoundEvent;
import app.util.AppGlobals;
import app.util.TextBinder;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.act.FeedbackActivity;
import app.base.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import com.lorlanor.dove.dot.FeedbackDTO;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.lorlanor.dove.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackSelectedFragment extends BaseFragment {
    public List<FeedbackDTO> items;
    public boolean isTicketMode = false;
    public String parentPath;
    public String firstArgument;
    public String secondArgument;

    public FeedbackSelectedFragment(List<FeedbackDTO> items, String parentPath, boolean isTicketMode) {
        this.items = items;
        this.isTicketMode = isTicketMode;
        // The top level passes "root", which is dropped so that parentPath stays null. initTexts
        // then shows the configured tip instead of a path, and buildPath starts a new path from
        // the item name alone.
        if (!"root".equals(parentPath))
            this.parentPath = parentPath;
        // Kept in the arguments too, which the framework hands to the fragment it rebuilds.
        Bundle args = new Bundle();
        // items must be a Serializable list, or this cast throws ClassCastException.
        args.putSerializable("items", (Serializable) items);
        args.putString("parentPath", this.parentPath);
        args.putBoolean("isTicketMode", isTicketMode);
        setArguments(args);
    }

    public FeedbackSelectedFragment() {

    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle("");
        final RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView emptyTips = findView(R.id.rcv_empty_view);
        emptyTips.setText(AppGlobals.getConfig().getFeedbackSelectedFragment_empty_tip());
        recyclerView.setEmptyView(emptyTips);
        // The adapter and the click handler share the same items list, so a click position indexes
        // both.
        BaseRecyclerAdapter adapter = new FeedbackItemAdapter(context, R.layout.layout_item_feedback);
        adapter.setData(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click sound is posted first, even when the host is not a FeedbackActivity
                // and nothing else happens.
                MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLICK_NORMAL, ""));
                if (getActivity() instanceof FeedbackActivity) {
                    FeedbackActivity activity = (FeedbackActivity) getActivity();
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
     * Joins with a backslash: parentPath "A" and item "B" give "A\B". With parentPath null or
     * empty, the result is just "B".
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
            items = (List<FeedbackDTO>) getArguments().getSerializable("items");
            parentPath = getArguments().getString("parentPath");
            isTicketMode = getArguments().getBoolean("isTicketMode");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_selected;
    }

    @Override
    public void loadData() {

    }

    public class FeedbackItemAdapter extends BaseRecyclerAdapter<FeedbackDTO> {

        public FeedbackItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            FeedbackDTO item = getData().get(position);
            TextView textView = holder.getView(R.id.item_content);
            View lineView = holder.getView(R.id.item_line);
            textView.setText(item.getDicName());
            // The divider is hidden under the last row only. With 3 items, rows 0 and 1 show it
            // and row 2 does not.
            lineView.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public void initTexts() {
        String tsStr = AppGlobals.getConfig().getFeedbackInputFragment_ts();
        String fkStr = AppGlobals.getConfig().getFeedbackInputFragment_fk();
        String tipString = String.format(AppGlobals.getConfig().getFeedbackSelectedFragment_complain_title(), !isTicketMode ? fkStr : tsStr);
        // Below the top level the title is the path itself, such as "A\B". At the top it is the
        // configured tip, with ts in ticket mode and fk otherwise.
        String title = TextUtils.isEmpty(parentPath) ? tipString : parentPath;
        List<TextViewBean> updateBeans = new ArrayList<>();
        updateBeans.add(new TextViewBean(R.id.complain_title, title, ""));
        TextBinder.bind(this, updateBeans);
    }
}
