/*
 * Groups a list of MgUserAmountExtractItem under one day string. Both fields are public, have
 * accessors, and are null until set.
 */
package com.lorlanor.dove.dot;

import com.lorlanor.dove.entity.MgUserAmountExtractItem;

import java.util.List;

/**
 * @Description: 列表
 */

public class UserAmountNotesDTO {

    public String day;
    public List<MgUserAmountExtractItem> list;

    public String getDay() {
        return day;
    }

    public List<MgUserAmountExtractItem> getList() {
        return list;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setList(List<MgUserAmountExtractItem> list) {
        this.list = list;
    }
}
