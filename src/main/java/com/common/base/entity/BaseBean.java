/*
 * One flag, false until set; nothing here unchecks other items when one is checked.
 */
package com.common.base.entity;

/**
 * Base of list items that the user can check (one checked item in a choice list).
 */
public class BaseBean {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
