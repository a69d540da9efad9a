/*
 * Represents one record of an employer following a talent's shop: the follow record id, the follow
 * time, the follower employer id, the talent id, the shop picture and the talent's details as a
 * nested UserTalent. It is a Serializable mutable bean with plain accessors.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * 关注店铺实体
 */
public class FollowShop implements Serializable {
    private int followShopId;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long followTime;
    private int followerEmployerId;
    private int talentId;
    private String talentShopPic;
    /**
     * Java serialization of a FollowShop also serializes this UserTalent, so UserTalent must be
     * serializable as well or writing fails with NotSerializableException.
     */
    private UserTalent userTalent;

    public int getFollowShopId() {
        return this.followShopId;
    }

    public long getFollowTime() {
        return this.followTime;
    }

    public int getFollowerEmployerId() {
        return this.followerEmployerId;
    }

    public int getTalentId() {
        return this.talentId;
    }

    public String getTalentShopPic() {
        return this.talentShopPic;
    }

    public UserTalent getUserTalent() {
        return this.userTalent;
    }

    public void setFollowShopId(int followShopId) {
        this.followShopId = followShopId;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    public void setFollowerEmployerId(int followerEmployerId) {
        this.followerEmployerId = followerEmployerId;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    public void setTalentShopPic(String talentShopPic) {
        this.talentShopPic = talentShopPic;
    }

    public void setUserTalent(UserTalent userTalent) {
        this.userTalent = userTalent;
    }
}
