/*
 * Carries one product issue's display data as strings and ints, plus two view-state flags for
 * editing and focus, all of which Java serialization can write because every field is a String,
 * int or boolean. Most setters return this, so a caller can chain assignments in one expression,
 * e.g. new ProductBean().setGoods_name(n).setAmount(2). setDetail_url and setIsfoucs return void
 * and must be called as separate statements. toString reports the issue fields and the amount and
 * select counters, but leaves out miss, edit, isfoucs and detail_url.
 */
package com.java.onebuy.Http.Bean;

import java.io.Serializable;

/**
 * No field is transient, so default serialization writes edit and isfoucs along with the issue
 * data.
 */
public class ProductBean implements Serializable {
    private String goods_issue_id;
    private String goods_issue_no;
    private String goods_name;//商品名称
    private String goods_thumb;//商品缩略图
    /**
     * The issue counts are kept as text, so arithmetic needs parsing first; for example
     * Integer.parseInt("100") gives 100, while null or non-numeric text throws
     * NumberFormatException.
     */
    private String goods_issue_total_times;//该期总需
    private String goods_issue_joined_times;//该商品总已参加
    private String goods_issue_last_times;//剩余需要的包
    private String goods_issue_join_point;//商品中标状态
    private String isScore;//是否有积分夺宝
    private String is_coupon;//是否可以使用优惠卷
    private String goods_start_time;//开始时间
    private String goods_end_time;//结束时间
    /**
     * These ints start at 0 on a new instance, and their setters store any value given, negatives
     * included.
     */
    private int amount;//商品个数
    private int select;//已选
    private int miss;
    /**
     * edit and isfoucs start false and are not part of toString, so logged output shows no view
     * state.
     */
    private boolean edit;//标记是否是编辑状态
    private boolean isfoucs;//标识专注状态
    private String detail_url;

    public String getIs_coupon() {
        return is_coupon;
    }

    /**
     * Returns this so calls can be chained; every setter returning ProductBean follows the same
     * pattern.
     */
    public ProductBean setIs_coupon(String is_coupon) {
        this.is_coupon = is_coupon;
        return this;
    }

    public String getGoods_start_time() {
        return goods_start_time;
    }

    public ProductBean setGoods_start_time(String goods_start_time) {
        this.goods_start_time = goods_start_time;
        return this;
    }

    public String getGoods_end_time() {
        return goods_end_time;
    }

    public ProductBean setGoods_end_time(String goods_end_time) {
        this.goods_end_time = goods_end_time;
        return this;
    }

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Returns void, unlike most setters here, so it ends a chain and has to be called on its own.
     */
    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    /**
     * The getter has the same name as the field; its pair is setIsfoucs, which returns void rather
     * than this.
     */
    public boolean isfoucs() {
        return isfoucs;
    }

    public void setIsfoucs(boolean isfoucs) {
        this.isfoucs = isfoucs;
    }

    public String getGoods_issue_id() {
        return goods_issue_id;
    }

    public ProductBean setGoods_issue_id(String goods_issue_id) {
        this.goods_issue_id = goods_issue_id;
        return this;
    }

    public String getGoods_issue_no() {
        return goods_issue_no;
    }

    public ProductBean setGoods_issue_no(String goods_issue_no) {
        this.goods_issue_no = goods_issue_no;
        return this;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public ProductBean setGoods_name(String goods_name) {
        this.goods_name = goods_name;
        return this;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public ProductBean setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
        return this;
    }

    public String getGoods_issue_total_times() {
        return goods_issue_total_times;
    }

    public ProductBean setGoods_issue_total_times(String goods_issue_total_times) {
        this.goods_issue_total_times = goods_issue_total_times;
        return this;
    }

    public String getGoods_issue_joined_times() {
        return goods_issue_joined_times;
    }

    public ProductBean setGoods_issue_joined_times(String goods_issue_joined_times) {
        this.goods_issue_joined_times = goods_issue_joined_times;
        return this;
    }

    public String getGoods_issue_last_times() {
        return goods_issue_last_times;
    }

    public ProductBean setGoods_issue_last_times(String goods_issue_last_times) {
        this.goods_issue_last_times = goods_issue_last_times;
        return this;
    }

    public String getGoods_issue_join_point() {
        return goods_issue_join_point;
    }

    public ProductBean setGoods_issue_join_point(String goods_issue_join_point) {
        this.goods_issue_join_point = goods_issue_join_point;
        return this;
    }

    /**
     * Reads the edit flag with a get prefix, and its setter setEdit returns this so it can be
     * chained.
     */
    public boolean getEdit(){
        return edit;
    }

    public ProductBean setEdit(boolean edit) {
        this.edit = edit;
        return this;
    }

    public String getIsScore() {
        return isScore;
    }

    public ProductBean setIsScore(String isScore) {
        this.isScore = isScore;
        return this;
    }

    public int getAmount() {
        return amount;
    }

    public ProductBean setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public int getSelect() {
        return select;
    }

    public ProductBean setSelect(int select) {
        this.select = select;
        return this;
    }

    public int getMiss() {
        return miss;
    }

    public ProductBean setMiss(int miss) {
        this.miss = miss;
        return this;
    }

    /**
     * Each String field is wrapped in single quotes, so an unset value prints as 'null' and an
     * empty one as ''; the two ints print bare.
     */
    @Override
    public String toString() {
        return "ProductBean{" +
                "goods_issue_id='" + goods_issue_id + '\'' +
                ", goods_issue_no='" + goods_issue_no + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_thumb='" + goods_thumb + '\'' +
                ", goods_issue_total_times='" + goods_issue_total_times + '\'' +
                ", goods_issue_joined_times='" + goods_issue_joined_times + '\'' +
                ", goods_issue_last_times='" + goods_issue_last_times + '\'' +
                ", goods_issue_join_point='" + goods_issue_join_point + '\'' +
                ", isScore='" + isScore + '\'' +
                ", is_coupon='" + is_coupon + '\'' +
                ", goods_start_time='" + goods_start_time + '\'' +
                ", goods_end_time='" + goods_end_time + '\'' +
                ", amount=" + amount +
                ", select=" + select +
                '}';
    }
}
