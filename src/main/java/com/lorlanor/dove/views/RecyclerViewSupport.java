/*
 * Extends RecyclerView to show an optional empty view in place of the list while the adapter holds
 * no items, and to forward taps on that empty view to an EmptyViewClickListener. The observer
 * rechecks the item count on full data changes, insertions and removals, and setAdapter runs the
 * same check once straight away.
 */
package com.lorlanor.dove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSupport extends RecyclerView {

    public View emptyView;

    public EmptyViewClickListener clickListener;

    public RecyclerViewSupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewSupport(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Syncs visibility right away with the new adapter's count; null adapters and a missing
        // empty view leave everything unchanged.
        observer.onChanged();
    }

    /**
     * Either the empty view or the list is visible, never both, chosen by whether getItemCount()
     * is 0.
     */
    @SuppressLint("LongLogTag")
    public AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && RecyclerViewSupport.this.emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    RecyclerViewSupport.this.emptyView.setVisibility(View.VISIBLE);
                    RecyclerViewSupport.this.setVisibility(View.GONE);
                } else {
                    RecyclerViewSupport.this.emptyView.setVisibility(View.GONE);
                    RecyclerViewSupport.this.setVisibility(View.VISIBLE);
                }
            }
        }

        // Insertions and removals can cross zero items, so they rerun the full check; item change
        // and move notifications keep the defaults and do not.
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    /**
     * Setting the view does not update visibility. That happens on the next setAdapter or
     * data-set change, insertion or removal.
     */
    public void setEmptyView(final View emptyView) {
        this.emptyView = emptyView;
        if (emptyView != null) {
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports the view held in the field at tap time rather than the tapped v.
                        clickListener.onClick(RecyclerViewSupport.this.emptyView);
                    }
                }
            });
        }
    }

    /**
     * Read at tap time, so it may be set before or after setEmptyView; a new call replaces the
     * previous listener.
     */
    public void setOnclickListener(EmptyViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface EmptyViewClickListener {
        void onClick(View view);
    }
}
