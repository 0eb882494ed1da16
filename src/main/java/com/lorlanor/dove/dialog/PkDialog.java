/*
 * Shows the dialog_pk layout with no view wiring or data loading; its protected constructor passes
 * a null context and theme 0 to BaseDialog.
 */
package com.lorlanor.dove.dialog;

import com.lorlanor.dove.R;
import com.lorlanor.dove.base.BaseDialog;

/**
 * @Description: pk dialog
 */
public class PkDialog extends BaseDialog{

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pk;
    }

    protected PkDialog() {
        super(null, 0);
    }

}
