/*
 * Describes a talent together with its shop: province, city and county strings, shop address id,
 * detailed address, introduction and name. It also holds a follower count, status and VIP rank
 * codes, the talent and talent-user ids, and a nested User. Every field has exactly one getter and
 * one setter, and no field is computed from another.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID. User and that User's UserEmployer are Serializable too,
 * so a UserTalent can be written by Java serialization along with both nested objects.
 */
public class UserTalent implements Serializable {

    /**
     * followerCount : 0
     * talentId : 3
     * talentShopAddressId : 9
     * talentShopIntroduce : 2
     * talentStatus : 0
     * talentUserId : 5
     * talentVipRank : 0
     */

    private String city;
    private String county;
    private int followerCount;
    private String province;
    private int talentId;
    /**
     * The address id and the detailed address text are separate fields; changing one leaves the
     * other as it was.
     */
    private int talentShopAddressId;
    private String talentShopDetailedAddress;
    private String talentShopIntroduce;
    private String talentShopName;
    private int talentStatus;
    /**
     * talentUserId is kept apart from user. Nothing keeps it equal to user.getUserId(), and user
     * is null until setUser is called.
     */
    private int talentUserId;
    private int talentVipRank;
    private User user;

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getProvince() {
        return province;
    }

    public int getTalentId() {
        return talentId;
    }

    public int getTalentShopAddressId() {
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

    public User getUser() {
        return user;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    public void setTalentShopAddressId(int talentShopAddressId) {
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

    public void setUser(User user) {
        this.user = user;
    }

}
