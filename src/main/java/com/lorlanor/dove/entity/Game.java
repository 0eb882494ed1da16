/*
 * Mutable holder for a value with an int i and checked and clicked flags; the fields are public
 * and also have getters and setters.
 */
package com.lorlanor.dove.entity;

public class Game {
    /**
     * The two-argument constructor leaves this at 0 and isClicked false.
     */
    public int i;
    public String value;
    public boolean isChecked;
    public boolean isClicked;


    public Game() {
    }

    public Game(String value, boolean isChecked) {
        this.value = value;
        this.isChecked = isChecked;
    }

    public Game(int i, String value, boolean isChecked, boolean isClicked) {
        this.i = i;
        this.value = value;
        this.isChecked = isChecked;
        this.isClicked = isClicked;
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

    /**
     * Writes the public isChecked field, so direct field access and this setter share the same
     * state.
     */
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
