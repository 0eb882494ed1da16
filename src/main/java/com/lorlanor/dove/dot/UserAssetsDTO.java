/*
 * Holds an amount along with tip texts and a list of CashItem entries. Only amount is private, so
 * it can be reached only through getAmount and setAmount. The other fields can also be written
 * directly.
 */
package com.lorlanor.dove.dot;

import com.lorlanor.dove.entity.CashItem;

import java.util.List;

/**
 * @Description: 资产
 */
public class UserAssetsDTO {

    /**
     * Stored as a double, so decimal amounts may not be held exactly.
     */
    private double amount;
    /**
     * tips is a list and tip a single string, set independently of each other.
     */
    public List<String> tips;
    public String applyPayTip;
    public List<CashItem> cashItems;
    public String tip;

    public double getAmount() {
        return amount;
    }

    public String getApplyPayTip() {
        return applyPayTip;
    }

    public List<CashItem> getCashItems() {
        return cashItems;
    }

    public String getTip() {
        return tip;
    }

    public List<String> getTips() {
        return tips;
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApplyPayTip(String applyPayTip) {
        this.applyPayTip = applyPayTip;
    }

    public void setCashItems(List<CashItem> cashItems) {
        this.cashItems = cashItems;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }
}
