/*
 * Adapts View.OnClickListener so subclasses implement onViewClick, which receives every click
 * unchanged.
 */
package app.util;

import android.view.View;

public abstract class SimpleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        onViewClick(view);

    }

    public abstract void onViewClick(View view);
}
