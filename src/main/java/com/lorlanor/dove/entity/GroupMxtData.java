/*
 * Pairs a day string with a list of Mxt records. The constructor stores the list reference as
 * given and the getter returns that same list, so changes made through either are shared.
 */
package com.lorlanor.dove.entity;

import com.lorlanor.dove.db.tables.Mxt;

import java.util.List;

public class GroupMxtData {
    private String day;
    private List<Mxt> mxtList;

    public GroupMxtData(String day, List<Mxt> mxtList) {
        this.day = day;
        this.mxtList = mxtList;
    }

    public String getDay() {
        return day;
    }

    public List<Mxt> getMxtList() {
        return mxtList;
    }
}
