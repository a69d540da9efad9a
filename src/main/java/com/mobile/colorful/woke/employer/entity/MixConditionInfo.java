/*
 * Collects the filters and sort choices for a combined search: lists of address, skill and
 * certification-status ids, a talent id, two sort flags and a vip flag. It is a mutable bean; list
 * setters keep the caller's list rather than a copy, and getters return that same list.
 */
package com.mobile.colorful.woke.employer.entity;

import java.util.List;

/**
 * 综合条件筛选
 */
public class MixConditionInfo {
    private List<Integer> addressIdList;//地址ids
    /**
     * Boolean wrapper, so besides true and false it can be null; this class sets no default.
     */
    private Boolean orderByPriceDesc;//false 价格降序 true 升序
    private Boolean orderBySoldCount;//false 销量降序  true 升序
    private List<Integer> skillsIds;//技能ids
    private List<Integer> statusList;//认证状态 1，没有实名认证未认证；2，身份认证待认证；3,身份认证未通过；4，身份认证已认证
    private Integer talentId;//达人id
    /**
     * Primitive boolean, so unlike the sort flags it reads false until set and can never be null.
     */
    private boolean vip;

    public List<Integer> getAddressIdList() {
        return this.addressIdList;
    }

    public Boolean getOrderByPriceDesc() {
        return this.orderByPriceDesc;
    }

    public Boolean getOrderBySoldCount() {
        return this.orderBySoldCount;
    }

    public List<Integer> getSkillsIds() {
        return this.skillsIds;
    }

    public List<Integer> getStatusList() {
        return this.statusList;
    }

    public Integer getTalentId() {
        return this.talentId;
    }

    public boolean isVip() {
        return this.vip;
    }

    public void setAddressIdList(List<Integer> addressIdList) {
        this.addressIdList = addressIdList;
    }

    public void setOrderByPriceDesc(Boolean orderByPriceDesc) {
        this.orderByPriceDesc = orderByPriceDesc;
    }

    public void setOrderBySoldCount(Boolean orderBySoldCount) {
        this.orderBySoldCount = orderBySoldCount;
    }

    public void setSkillsIds(List<Integer> skillsIds) {
        this.skillsIds = skillsIds;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public void setTalentId(Integer talentId) {
        this.talentId = talentId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
