/*
 * A row filled through setters and read through getters; as a MultiItemEntity, its getItemType
 * tells a multi-type adapter which layout to use for it.
 */
package com.bridenex.kangaroo.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the account total revenue list (itemType 1: an account). */
public class AccountTotalRevenueAdapterTypeBean implements MultiItemEntity {
    /**
     * No constructor sets fields, so each one stays at 0 or null until its setter runs.
     */
    private int day_num;
    private int game_id;
    private String goods_name;
    private int id;
    private String img_url;
    /**
     * Income values are kept as text, ready to show as given; any sum needs parsing first.
     */
    private String now_week_income;
    private int region_id;
    private String region_name;
    private String server;
    private int server_id;
    private String server_name;
    private String title;
    private String total_income;
    private String type;
    private String sn;
    /**
     * Defaults to 0 until setItemType is called; per the class comment, 1 marks an account row.
     */
    private int itemType;

    /**
     * Each setter overwrites its field with no checks; null strings are stored as given.
     */
    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setNow_week_income(String now_week_income) {
        this.now_week_income = now_week_income;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getId() {
        return id;
    }

    public String getServer() {
        return server;
    }

    /**
     * title, goods_name, region_name, server_name and server are separate fields, each returned as
     * set, possibly null.
     */
    public String getTitle() {
        return title;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getServer_name() {
        return server_name;
    }

    /**
     * sn is returned as stored; nothing here formats or checks it.
     */
    public String getSn() {
        return sn;
    }

    /**
     * Returns the int as set, 0 if setDay_num never ran.
     */
    public int getDay_num() {
        return day_num;
    }

    public String getNow_week_income() {
        return now_week_income;
    }

    public String getTotal_income() {
        return total_income;
    }
}
