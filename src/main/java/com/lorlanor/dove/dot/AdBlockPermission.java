/*
 * Holds an int vipState and a list of payTips strings behind plain accessors; vipState starts at 0
 * and payTips at null until set.
 */
package com.lorlanor.dove.dot;

import java.util.List;

/**
 * @Description: 广告权限
 */
public class AdBlockPermission {

    private int vipState;
    private List<String> payTips;

    public List<String> getPayTips() {
        return payTips;
    }

    public int getVipState() {
        return vipState;
    }

    public void setPayTips(List<String> payTips) {
        this.payTips = payTips;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }
}
