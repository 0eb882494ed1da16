/*
 * ViewHolder that memoises child lookups. getView checks the SparseArrayCompat by id, calls
 * findViewById only on a miss and stores the result. Each holder keeps its own cache, which lives
 * as long as the holder is recycled.
 */
package app.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches child views by id so that repeated binds skip findViewById.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * View ids mapped to the views found under itemView.
     */
    public SparseArrayCompat<View> views;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArrayCompat<>();
    }

    /**
     * 查询item上面的view
     *
     * @param id viewId
     * @param <V> 范型处理
     * @return view
     */
    public <V extends View> V getView(@IdRes int id) {
        // An id with no matching view stores null, so the lookup runs again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong V throws ClassCastException where the caller
        // assigns the result.
        return (V) view;
    }
}
