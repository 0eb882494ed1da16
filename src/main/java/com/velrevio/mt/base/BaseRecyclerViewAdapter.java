/*
 * Base adapter holding a list of items and one layout per view type. onCreateViewHolder inflates
 * the layout at the viewType index and attaches the item click listener if one is set. Subclasses
 * bind each row in bindItem.
 */
package com.velrevio.mt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    /**
     * Indexed by view type. The constructor fills index 0, and getItemViewType returns the default
     * type 0, so only that layout is used unless a subclass overrides both.
     */
    public List<Integer> layoutIds = new ArrayList<>();
    public Context context;
    public List<T> items;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        this.context = context;
        layoutIds.add(layoutId);
        items = new ArrayList<>();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        bindItem(holder, position);
    }

    public abstract void bindItem(BaseRecyclerHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final BaseRecyclerHolder holder = new BaseRecyclerHolder(LayoutInflater.from(context).inflate(layoutIds.get(viewType), viewGroup, false));
        // The listener is checked when a holder is created, so one set after holders exist never
        // reaches them. getAdapterPosition gives the position at click time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    public void setItems(List<T> items) {
        // Null becomes an empty list. A non-null list is kept as passed, not copied, and a full
        // refresh is signalled.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
