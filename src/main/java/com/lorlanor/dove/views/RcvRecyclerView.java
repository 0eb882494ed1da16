/*
 * Extends RecyclerView to measure with an almost unbounded height, so every item is laid out at
 * full size. It also swaps visibility between itself and an optional empty view whenever the
 * adapter reports a full data change.
 */
package com.lorlanor.dove.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RcvRecyclerView extends RecyclerView {

    public View mEmptyView;

    private Adapter<?> mObservedAdapter;

    public RcvRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //关闭越界滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two
        // bits hold the mode; AT_MOST lets the content take as much height as it needs.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        //高度几乎不受限制，使内容全部展开
        super.onMeasure(widthSpec, expandSpec);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches from the previous adapter so its later changes cannot toggle this view's
        // visibility.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(observer);
        }
        mObservedAdapter = null;
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            mObservedAdapter = adapter;
        }
        // Syncs visibility with the new adapter's count right away; nothing happens until
        // setEmptyView has supplied a view.
        observer.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    /**
     * Only onChanged is overridden, so item-range notifications such as notifyItemInserted do not
     * re-check the count.
     */
    public AdapterDataObserver observer = new AdapterDataObserver() {
        @SuppressLint("LongLogTag")
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && mEmptyView != null) {
                if (adapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
