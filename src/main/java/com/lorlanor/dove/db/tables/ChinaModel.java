/*
 * Carries one CHINA_MODEL row: the num and china strings, practice counters, state and ordering
 * ints, text timestamps and a saved position. ChinaModelDao builds it with the twelve-argument
 * constructor in column order, or refills a no-arg instance through the setters. When binding an
 * insert or update, it reads the getters.
 */
package com.lorlanor.dove.db.tables;

public class ChinaModel {
    /**
     * A boxed Long, so that null can mean not yet inserted; ChinaModelDao.hasKey tests for that
     * null.
     */
    private Long _id;
    private String num;
    private String china;
    private int success_count;//成功的次数
    private int count;//已经练习的次数
    private int score;//该练习的得分
    private int state;
    private int order_group;
    private int order;
    /**
     * Timestamps are kept as plain strings, and this class checks no format.
     */
    private String create_time;//创建的时间
    private String update_time;//更新的时间
    private int position;//存储练习的当前位置

    /**
     * Arguments follow the table's column order, matching the positional call in
     * ChinaModelDao.readEntity. Reordering them here would swap values there without a compile
     * error wherever types agree, as among the seven int fields.
     */
    public ChinaModel(Long id, String num, String china, int success_count, int count, int score, int state, int order_group, int order, String create_time, String update_time, int position) {
        this._id = id;
        this.num = num;
        this.china = china;
        this.success_count = success_count;
        this.count = count;
        this.score = score;
        this.state = state;
        this.order_group = order_group;
        this.order = order;
        this.create_time = create_time;
        this.update_time = update_time;
        this.position = position;
    }

    public String getChina() {
        return china;
    }

    public int getCount() {
        return count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNum() {
        return num;
    }

    public int getOrder() {
        return order;
    }

    public int getOrder_group() {
        return order_group;
    }

    public int getPosition() {
        return position;
    }

    public int getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public Long get_id() {
        return _id;
    }

    public void setChina(String china) {
        this.china = china;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrder_group(int order_group) {
        this.order_group = order_group;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    /**
     * Leaves _id and the strings null and every int 0; if the object is saved as is, those zeros
     * are written to the NOT NULL int columns.
     */
    public ChinaModel() {

    }
}
