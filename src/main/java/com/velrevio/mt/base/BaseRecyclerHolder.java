/*
 * ViewHolder that caches findViewById results by id in a sparse array, so an id that was found is
 * searched in the item view only once per holder.
 */
package com.velrevio.mt.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public SparseArrayCompat<View> views = new SparseArrayCompat<>();

    public BaseRecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * An id that is not found stores null and is searched again on every call. The cast is
     * unchecked.
     */
    public <V extends View> V findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
