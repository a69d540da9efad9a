/*
 * Pairs a follower employer id with a talent id to name one shop follow; both are primitive ints
 * that read 0 until set.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 关注达人店铺模型
 **/
public class FollowTalentShopModel {
    private int followerEmployerId;
    private int talentId;

    public int getFollowerEmployerId() {
        return this.followerEmployerId;
    }

    public int getTalentId() {
        return this.talentId;
    }

    public void setFollowerEmployerId(int followerEmployerId) {
        this.followerEmployerId = followerEmployerId;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }
}
