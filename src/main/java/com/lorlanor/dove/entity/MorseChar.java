/*
 * Pairs one character string with a boolean flag recording whether it matched. The fields are
 * public and are also exposed through getters and setters.
 */
package com.lorlanor.dove.entity;

public class MorseChar {
    public String charItem;
    /**
     * Defaults to false when the object is built with the empty constructor.
     */
    public boolean matchState;


    public String getCharItem() {
        return charItem;
    }

    public boolean getMatchState() {
        return matchState;
    }

    public void setCharItem(String charItem) {
        this.charItem = charItem;
    }

    public void setMatchState(boolean matchState) {
        this.matchState = matchState;
    }

    public MorseChar() {
    }

    public MorseChar(String charItem, boolean matchState) {
        this.charItem = charItem;
        this.matchState = matchState;
    }
}
