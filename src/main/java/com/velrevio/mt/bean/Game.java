/*
 * Mutable holder for one game item: an int index i, a String value, and two booleans recording
 * whether it is checked and whether it was clicked. The fields are public and also have accessors,
 * so both routes change the same state.
 */
package com.velrevio.mt.bean;

public class Game {
    /**
     * 序号
     */
    public int i;
    /**
     * 值
     */
    public String value;
    /**
     * 是否选中
     */
    public boolean isChecked;
    /**
     * 是否点击
     */
    public boolean isClicked;

    public Game(int i, String value, boolean isChecked, boolean isClicked) {
        this.i = i;
        this.value = value;
        this.isChecked = isChecked;
        this.isClicked = isClicked;
    }

    /**
     * Leaves i at 0 and isClicked false, so items built this way all share index 0 until setI is
     * called.
     */
    public Game(String value, boolean isChecked) {
        this.value = value;
        this.isChecked = isChecked;
    }

    public Game() {

    }

    public int getI() {
        return i;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
