/*
 * Flat holder of one product's fields: id, title, thumb, money, yunjiage, qishu, q_end_time and
 * the three renshu counts, all as strings, plus two int fields, amount and select. There is no
 * logic and no link between the fields. For example, shenyurenshu is not computed from zongrenshu
 * and canyurenshu, so whoever sets them must keep them consistent.
 */
package com.java.onebuy.Http.Old.Http.Model;

public class ProductModel {
    /**
     * amount and select are primitive ints, so unlike the string fields they read as 0, not null,
     * before being set.
     */
    private int amount;
    /**
     * canyurenshu, shenyurenshu and zongrenshu are strings, so summing or comparing them needs
     * parsing first.
     */
    private String canyurenshu;
    private String id;
    /**
     * isStore is a String, not a boolean, so callers compare its text.
     */
    private String isStore;
    private String money;
    private String q_end_time;
    private String qishu;
    private int select;
    private String shenyurenshu;
    private String thumb;
    private String title;
    private String yunjiage;
    private String zongrenshu;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(String canyurenshu) {
        this.canyurenshu = canyurenshu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsStore() {
        return isStore;
    }

    public void setIsStore(String isStore) {
        this.isStore = isStore;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getQ_end_time() {
        return q_end_time;
    }

    public void setQ_end_time(String q_end_time) {
        this.q_end_time = q_end_time;
    }

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getShenyurenshu() {
        return shenyurenshu;
    }

    public void setShenyurenshu(String shenyurenshu) {
        this.shenyurenshu = shenyurenshu;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYunjiage() {
        return yunjiage;
    }

    public void setYunjiage(String yunjiage) {
        this.yunjiage = yunjiage;
    }

    public String getZongrenshu() {
        return zongrenshu;
    }

    public void setZongrenshu(String zongrenshu) {
        this.zongrenshu = zongrenshu;
    }
}
