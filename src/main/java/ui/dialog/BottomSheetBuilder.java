/*
 * Builds an action sheet on a plain Dialog: construct it with a Context, call builder() to inflate
 * the layout and find the title and item container, then chain setters and call show(). Every
 * setter except setTag uses a view or the dialog that builder() made, so calling one before
 * builder() throws a NullPointerException. Items are TextViews appended in order, and tapping one
 * dismisses the sheet before its listener runs.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lorlanor.dove.R;

/**
 * 底部操作菜单：标题加若干选项，点选项关闭菜单并回调
 */
public class BottomSheetBuilder {

    /**
     * which is the item's index and tag is the builder's tag at the moment of the click.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which, Object tag);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * An item's text colour in "#RRGGBB" form.
     */
    public static class ColorItem {
        /**
         * Parsed with Color.parseColor when the item is added, so a malformed string throws
         * IllegalArgumentException there.
         */
        public final String color;

        public ColorItem(String color) {
            this.color = color;
        }
    }

    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public LinearLayout itemsLayout;
    public Object tag;

    public BottomSheetBuilder(Context context) {
        this.context = context;
    }

    /**
     * Creates the sheet: full width at the bottom of the screen, cancelled by back or an outside
     * touch.
     */
    public BottomSheetBuilder builder() {
        dialog = new Dialog(context);
        // Must precede setContentView, since window features are fixed once the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_sheet_builder);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT spans the screen width, and WRAP_CONTENT lets the number of items decide
        // the height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = dialog.findViewById(R.id.tv_sheet_title);
        itemsLayout = dialog.findViewById(R.id.ll_sheet_items);
        return this;
    }

    public BottomSheetBuilder setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextView.VISIBLE);
        return this;
    }

    public BottomSheetBuilder setTitleSize(float sp) {
        // setTextSize(float) takes scaled pixels (sp).
        titleView.setTextSize(sp);
        return this;
    }

    public BottomSheetBuilder setTitleColor(@ColorRes int color) {
        // color is a colour resource id resolved on the context, not a packed ARGB value.
        titleView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Handed to every item listener as its second argument.
     */
    public BottomSheetBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Items are numbered from 0 in the order they are added.
     */
    public BottomSheetBuilder addSheetItem(String text, ColorItem color, OnSheetItemClickListener listener) {
        // The index is read before the view is added, so the first item gets 0 and the second 1;
        // children already in the container push the numbering up.
        final int which = itemsLayout.getChildCount();
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor(color.color));
        item.setGravity(Gravity.CENTER);
        // 14 dp in pixels; at density 3.0 this is 42 px on each side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            // Dismissal comes first, and with a null listener the tap only closes the sheet.
            dialog.dismiss();
            // The tag field is read when the item is clicked, so a setTag call made after
            // addSheetItem still reaches the listener.
            if (listener != null) listener.onClick(which, tag);
        });
        itemsLayout.addView(item);
        return this;
    }

    public BottomSheetBuilder setOnCancelListener(OnCancelListener listener) {
        // Only a cancel (back or outside touch) fires this; an item's dismiss() does not. A later
        // call replaces the earlier listener.
        dialog.setOnCancelListener(d -> listener.onCancel());
        return this;
    }

    public void show() {
        dialog.show();
    }
}
