/*
 * RecyclerView adapter that keeps its items in a list and delegates binding to bindItem.
 * onCreateViewHolder inflates layoutIds.get(viewType) into a BaseViewHolder and attaches the item
 * click listener if one is set. addItem, removeItem and setData change items and then send the
 * matching notify call, so the list and the RecyclerView stay in step. Both constructors start
 * with an empty list.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    /**
     * Never null after construction or setData. getItemCount and the mutators read it directly.
     */
    public List<T> items;
    /**
     * Indexed by view type: index 0 is the single layout of the int constructor.
     */
    public List<Integer> layoutIds;
    public OnItemClickListener onItemClickListener;

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(@NonNull T item) {
        // The first item added to an empty list triggers a full refresh; any later one notifies a
        // single insert at the end. For example, with 3 items, adding one notifies position 3.
        this.items.add(item);
        if (items != null && items.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Returns the live list. Changes made through it reach the RecyclerView only after a notify
     * call.
     */
    public List<T> getData() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into layoutIds. getItemViewType always returns 0 here, so only the
        // first layout is used unless a subclass overrides it.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(this.layoutIds.get(viewType), parent, false));
        // The listener is captured when the holder is created. Set it before the list is shown, or
        // holders that already exist get no click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Can pass -1 (NO_POSITION) while the item is being removed or laid out.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    public abstract void bindItem(BaseViewHolder holder, int position);

    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(int pos) {
        // An out-of-range pos throws from List.remove before anything is notified.
        items.remove(pos);
        notifyItemRemoved(pos);
        // Rebinds the items that shifted so their positions stay current, e.g. removing 2 of 5
        // rebinds positions 2 and 3.
        notifyItemRangeChanged(pos, items.size() - pos);
    }

    @SuppressLint("NotifyDataSetChanged")
    public BaseRecyclerAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    public BaseRecyclerAdapter(Context context, List<Integer> layoutIds) {
        this.context = context;
        this.layoutIds = layoutIds;
        items = new ArrayList<>();
    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutIds = new ArrayList<>();
        layoutIds.add(layoutId);
        items = new ArrayList<>();
    }

    /**
     * Static access to an adapter's listener, or null if none was set.
     */
    public static OnItemClickListener getOnItemClickListener(BaseRecyclerAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setData(List<T> items) {
        // A null list becomes empty. Any other list is kept by reference, not copied.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
