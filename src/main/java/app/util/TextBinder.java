/*
 * Helpers for views. bind finds each TextViewBean's view through findView, which resolves an id
 * against a fragment, activity, dialog or view host. It then sets the text and hint after
 * HtmlCompat renders their markup. The other methods detach a view, round a view's corners through
 * its outline, and start MainActivity with a page type extra.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.entity.TextViewBean;

import java.util.List;

/**
 * 把配置文字填入界面
 */
public class TextBinder {

    /**
     * Sets each bean's text and hint on the TextView with its id inside the host (a fragment,
     * activity, dialog or view). Empty texts leave the view as the layout has it, and ids the host
     * does not hold are skipped.
     */
    public static void bind(Object host, List<TextViewBean> beans) {
        // A null list does nothing, but each bean in it must be non-null.
        if (beans == null) return;
        for (TextViewBean bean : beans) {
            View view = findView(host, bean.getResId());
            // A missing view is null and fails instanceof, so unknown ids and non-text views are
            // skipped by the same check.
            if (!(view instanceof TextView)) continue;
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty(bean.getText())) {
                textView.setText(bind(bean.getText()));
            }
            if (!TextUtils.isEmpty(bean.getHint())) {
                textView.setHint(bind(bean.getHint()));
            }
        }
    }

    /**
     * Config and server texts may carry simple HTML (line breaks, colours, links); this renders
     * it. Null or empty text is returned as it is.
     */
    public static CharSequence bind(String text) {
        // Returning early keeps null away from fromHtml.
        if (TextUtils.isEmpty(text)) return text;
        // Legacy mode separates block elements such as paragraphs with two line breaks.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static View findView(Object host, int id) {
        // A fragment whose view isn't created yet, or is already destroyed, has no root, so
        // lookups give null.
        if (host instanceof Fragment) {
            View root = ((Fragment) host).getView();
            return root == null ? null : root.findViewById(id);
        } else if (host instanceof Activity) {
            return ((Activity) host).findViewById(id);
        } else if (host instanceof Dialog) {
            return ((Dialog) host).findViewById(id);
        } else if (host instanceof View) {
            return ((View) host).findViewById(id);
        }
        // Any other host, null included, gives null, which bind treats as a missing view.
        return null;
    }

    /**
     * Takes a used row out of its parent, so the row behind it becomes the last child.
     */
    public static void removeFromParent(View view) {
        // A view with no parent, or whose parent isn't a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Clips the view to a rounded rectangle with the given radius in pixels.
     */
    public static void setCornerRadius(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read each time the outline is built, so the corners follow
                // later size changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow, not the drawn content.
        view.setClipToOutline(true);
    }

    /**
     * Opens the page of the given PagerEnum type in MainActivity.
     */
    public static void openPager(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        // The page type travels under the OPEN_TYPE key, which the receiving side has to read.
        intent.putExtra("OPEN_TYPE", type);
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-activity context without NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
