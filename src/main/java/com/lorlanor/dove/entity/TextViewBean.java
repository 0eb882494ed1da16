/*
 * Pairs a view resource id with text and hint strings. The only constructor requires all three
 * values.
 */
package com.lorlanor.dove.entity;

import androidx.annotation.IdRes;

public class TextViewBean {

    public int resId;
    public String text;
    public String hint;
    public String getHint() {
        return hint;
    }

    public int getResId() {
        return resId;
    }

    public String getText() {
        return text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextViewBean(@IdRes int resId, String text, String hint) {
        this.resId = resId;
        this.text = text;
        this.hint = hint;
    }
}
