/*
 * Adds spacing pixels above every RecyclerView item except the first, so gaps appear only between
 * items.
 */
package ui.effect;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no gap. So does NO_POSITION (-1), which getChildAdapterPosition returns
        // for views that are not bound or are being removed.
        if (position > 0) {
            outRect.top = spacing;
        }
    }
}
