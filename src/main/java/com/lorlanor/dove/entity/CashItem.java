/*
 * Data holder for one withdrawal option: amount, description, label, several int flags and
 * counters, and channel strings, with a getter and setter for each field. The only derived value
 * is isAllowedWithdraw, which compares the day count with the extract count. All other methods
 * return or store a field unchanged.
 */
package com.lorlanor.dove.entity;

import com.common.base.entity.BaseBean;

public class CashItem extends BaseBean {

    private String desc;
    //是否允许提现
    private int canWithdraw;
    /**
     * Stored as a double, so amounts such as 0.1 are held in binary floating point and may not be
     * exact.
     */
    private double amount;
    private String remark;
    //累计提现
    private int extractNum;
    /**
     * Compared against extractNum by isAllowedWithdraw.
     */
    private int dayNum;
    //是否需要审核
    private int needsApproval;
    private int levelNum;
    private String label;
    private int intercept_video;
    private String qqGroupKey;
    /**
     * The channel lists are plain strings; nothing in this class splits or matches them.
     */
    private String blackChannels;
    //提现黑名单
    private String blackChannelsWithdraw;
    private String turnChannelsWithdraw;
    private int qqGroupSuperGuest;

    /**
     * The no-arg constructor leaves numbers at 0 and strings null.
     */
    public CashItem() {
    }

    /**
     * Takes every field in declaration order. Swapping two adjacent int or String arguments still
     * compiles but stores the values in the wrong fields.
     */
    public CashItem(String desc, int canWithdraw, double amount, String remark, int extractNum, int dayNum, int needsApproval, int levelNum, String label, int intercept_video, String qqGroupKey, String blackChannels, String blackChannelsWithdraw, String turnChannelsWithdraw, int qqGroupSuperGuest) {
        this.desc = desc;
        this.canWithdraw = canWithdraw;
        this.amount = amount;
        this.remark = remark;
        this.extractNum = extractNum;
        this.dayNum = dayNum;
        this.needsApproval = needsApproval;
        this.levelNum = levelNum;
        this.label = label;
        this.intercept_video = intercept_video;
        this.qqGroupKey = qqGroupKey;
        this.blackChannels = blackChannels;
        this.blackChannelsWithdraw = blackChannelsWithdraw;
        this.turnChannelsWithdraw = turnChannelsWithdraw;
        this.qqGroupSuperGuest = qqGroupSuperGuest;
    }

    public int getCanWithdraw() {
        return canWithdraw;
    }

    public String getDesc() {
        return desc;
    }

    public double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * True only when dayNum exceeds extractNum. With dayNum 3 and extractNum 2, the difference is
     * 1 > 0, so it returns true; with 2 and 2 the difference is 0, so it returns false. It does
     * not read canWithdraw or needsApproval.
     */
    public boolean isAllowedWithdraw() {
        return getDayNum() - getExtractNum() > 0;
    }

    public int getExtractNum() {
        return extractNum;
    }

    public int getDayNum() {
        return dayNum;
    }

    /**
     * Despite the is prefix, this returns the raw int rather than a boolean; callers decide which
     * values mean yes.
     */
    public int isNeedsApproval() {
        return needsApproval;
    }

    /**
     * Also returns the raw int flag, not a boolean.
     */
    public int isQqGroupSuperGuest() {
        return qqGroupSuperGuest;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getLabel() {
        return label;
    }

    public int getIntercept_video() {
        return intercept_video;
    }

    public String getBlackChannels() {
        return blackChannels;
    }

    public String getTurnChannelsWithdraw() {
        return turnChannelsWithdraw;
    }

    public String getBlackChannelsWithdraw() {
        return blackChannelsWithdraw;
    }

    public void setBlackChannels(String blackChannels) {
        this.blackChannels = blackChannels;
    }

    public void setTurnChannelsWithdraw(String turnChannelsWithdraw) {
        this.turnChannelsWithdraw = turnChannelsWithdraw;
    }

    public void setBlackChannelsWithdraw(String blackChannelsWithdraw) {
        this.blackChannelsWithdraw = blackChannelsWithdraw;
    }

    public void setIntercept_video(int intercept_video) {
        this.intercept_video = intercept_video;
    }

    public void setQqGroupSuperGuest(int qqGroupSuperGuest) {
        this.qqGroupSuperGuest = qqGroupSuperGuest;
    }

    public void setCanWithdraw(int canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public void setQqGroupKey(String qqGroupKey) {
        this.qqGroupKey = qqGroupKey;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtractNum(int extractNum) {
        this.extractNum = extractNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNeedsApproval(int needsApproval) {
        this.needsApproval = needsApproval;
    }
}
