/*
 * Dialog that only supplies the dialog_pk layout; both setup hooks are empty, and its constructor
 * passes a null context and theme 0.
 */
package com.android.mg.dialog;

import com.android.mg.base.BaseDialog;
import com.lorlanor.dove.R;

public class PkDialog extends BaseDialog {

    @Override
    public void setupViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pk;
    }

    protected PkDialog() {
        super(null, 0);
    }

}
