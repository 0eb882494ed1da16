/*
 * Describes one purchasable plan as display strings plus int flags. It is filled either by the
 * seven-argument constructor or field by field through setters. The class holds no logic, and
 * price is kept as text, so any arithmetic on it must parse the string first.
 */
package com.lorlanor.dove.entity;

public class PayItemBean {


    public String vipTitle;
    public String vipDesc;
    public String price;
    public String priceDesc;
    /**
     * isForever and isSelect are ints used as flags. The code here only stores them and gives no
     * meaning to any particular value.
     */
    public int isForever;
    public int isSelect;
    public String hotTag;
    /**
     * planTip, position and id are not set by the seven-argument constructor. They stay null or 0
     * unless a setter is called afterwards.
     */
    public String planTip;
    public int position;
    public int id;

    public String getHotTag() {
        return hotTag;
    }

    public int getId() {
        return id;
    }

    public int getIsForever() {
        return isForever;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getPlanTip() {
        return planTip;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getVipDesc() {
        return vipDesc;
    }

    public String getVipTitle() {
        return vipTitle;
    }

    public void setHotTag(String hotTag) {
        this.hotTag = hotTag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsForever(int isForever) {
        this.isForever = isForever;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setPlanTip(String planTip) {
        this.planTip = planTip;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setVipDesc(String vipDesc) {
        this.vipDesc = vipDesc;
    }

    public void setVipTitle(String vipTitle) {
        this.vipTitle = vipTitle;
    }

    public PayItemBean(String vipTitle, String vipDesc, String price, String priceDesc, int isForever, int isSelect, String hotTag) {
        this.vipTitle = vipTitle;
        this.vipDesc = vipDesc;
        this.price = price;
        this.priceDesc = priceDesc;
        this.isForever = isForever;
        this.isSelect = isSelect;
        this.hotTag = hotTag;
    }

    /**
     * The empty constructor leaves every String null and every int 0.
     */
    public PayItemBean() {
    }
}
