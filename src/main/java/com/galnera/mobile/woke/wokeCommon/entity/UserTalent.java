/*
 * Talent profile that a User holds: identity and status codes, a membership rank, a follower
 * count, and shop details split into province, city, county, a detailed address and an address id.
 * Every member is a plain getter or setter with no checks. The int fields read 0 when unset, while
 * the String fields and the Integer shop address id read null, so only the latter can show that a
 * value is absent.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

/**
 * Serializable so it can be written out inside a User; with no serialVersionUID declared, changing
 * the fields changes the derived one and breaks reading earlier copies.
 */
public class UserTalent implements Serializable {

    /**
     * 城市名
     */
    private String city;

    /**
     * 区县名
     */
    private String county;

    /**
     * 雇主承诺标签
     */
    private String employerPromiseLabels;

    /**
     * 关注人数
     */
    private int followerCount;

    /**
     * 省份名
     */
    private String province;

    /**
     * 达人ID
     */
    private int talentId;
    /**
     * 达人商铺地址ID
     */
    private Integer talentShopAddressId;

    /**
     * 商户详细地址
     */
    private String talentShopDetailedAddress;

    /**
     * 简要介绍
     */
    private String talentShopIntroduce;

    /**
     * 商户名称
     */
    private String talentShopName;

    /**
     * 达人状态
     */
    private int talentStatus;

    /**
     * 达人用户ID
     */
    private int talentUserId;

    /**
     * 达人会员等级
     */
    private int talentVipRank;

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    /**
     * The labels come back as one string; nothing here splits it into separate labels.
     */
    public String getEmployerPromiseLabels() {
        return employerPromiseLabels;
    }

    /**
     * Returns the stored count as it is; nothing here increments it or keeps it from going
     * negative.
     */
    public int getFollowerCount() {
        return followerCount;
    }

    public String getProvince() {
        return province;
    }

    public int getTalentId() {
        return talentId;
    }

    /**
     * A boxed Integer, so unlike getTalentId this returns null when never set instead of 0.
     */
    public Integer getTalentShopAddressId() {
        return talentShopAddressId;
    }

    public String getTalentShopDetailedAddress() {
        return talentShopDetailedAddress;
    }

    public String getTalentShopIntroduce() {
        return talentShopIntroduce;
    }

    public String getTalentShopName() {
        return talentShopName;
    }

    public int getTalentStatus() {
        return talentStatus;
    }

    public int getTalentUserId() {
        return talentUserId;
    }

    public int getTalentVipRank() {
        return talentVipRank;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setEmployerPromiseLabels(String employerPromiseLabels) {
        this.employerPromiseLabels = employerPromiseLabels;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Accepts any int, including 0, which getTalentId can't tell apart from an id that was never
     * set.
     */
    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    public void setTalentShopAddressId(Integer talentShopAddressId) {
        this.talentShopAddressId = talentShopAddressId;
    }

    public void setTalentShopDetailedAddress(String talentShopDetailedAddress) {
        this.talentShopDetailedAddress = talentShopDetailedAddress;
    }

    public void setTalentShopIntroduce(String talentShopIntroduce) {
        this.talentShopIntroduce = talentShopIntroduce;
    }

    public void setTalentShopName(String talentShopName) {
        this.talentShopName = talentShopName;
    }

    public void setTalentStatus(int talentStatus) {
        this.talentStatus = talentStatus;
    }

    public void setTalentUserId(int talentUserId) {
        this.talentUserId = talentUserId;
    }

    public void setTalentVipRank(int talentVipRank) {
        this.talentVipRank = talentVipRank;
    }
}
