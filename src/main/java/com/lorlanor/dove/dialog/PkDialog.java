package com.lorlanor.dove.dialog;

import com.lorlanor.dove.base.BaseDialog;

/**
 * @Description: pk dialog
 */
public class PkDialog extends BaseDialog{

    /**
     * No views or data are set up here. Only BaseDialog's own layout and behaviour apply.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

}
