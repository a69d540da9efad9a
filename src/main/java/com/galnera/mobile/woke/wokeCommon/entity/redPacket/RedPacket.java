/*
 * Carries one red packet's data between layers: its amounts, counts, time window, status and type,
 * plus the owning talent's id, shop name and service list. The class only stores values; it
 * computes nothing and checks no ranges, so relations such as drawn count versus total count are
 * left to whoever fills it. Because it implements Serializable, every element placed in
 * talentServerList must itself be serializable or Java serialization of the packet fails.
 */
package com.galnera.mobile.woke.wokeCommon.entity.redPacket;

import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;

import java.io.Serializable;
import java.util.List;

public class RedPacket implements Serializable{

    /**
     * Fields declared as int default to 0 when never set, while the Integer and Long fields
     * default to null, so callers can tell an absent boxed value from zero but cannot do so for an
     * int field.
     */
    private int receiverStatus;  //领取状态
    private int redPacketCount;  //红包数量
    private Integer redPacketDiscount;  //红包折扣
    private int redPacketDrawCount;  //已领取数量
    private Long redPacketEndTime;  //红包结束时间
    private int redPacketId;   //红包id
    private Long redPacketMoney;   //红包面额
    private Integer redPacketRecordId;   //红包记录id
    private Long redPacketReduceMoney;  //红包减免金额
    private Long redPacketSatisfyMoney;  //红包满减门槛金额
    private Long redPacketStartTime;   //红包开始时间
    private int redPacketStatus;   //红包状态
    private int redPacketType;    //红包类型
    private int talentId;  //服务商id
    private List<TalentServer> talentServerList;   //服务商服务数组
    private String talentShopName;  //服务商名称

    public int getReceiverStatus() {
        return receiverStatus;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }

    public Integer getRedPacketDiscount() {
        return redPacketDiscount;
    }

    public int getRedPacketDrawCount() {
        return redPacketDrawCount;
    }

    /**
     * Returns the boxed value as stored; assigning it to a primitive long while it is null throws
     * a NullPointerException through auto-unboxing, and the same holds for the other Long and
     * Integer getters.
     */
    public Long getRedPacketEndTime() {
        return redPacketEndTime;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public Long getRedPacketMoney() {
        return redPacketMoney;
    }

    public Integer getRedPacketRecordId() {
        return redPacketRecordId;
    }

    public Long getRedPacketReduceMoney() {
        return redPacketReduceMoney;
    }

    public Long getRedPacketSatisfyMoney() {
        return redPacketSatisfyMoney;
    }

    public Long getRedPacketStartTime() {
        return redPacketStartTime;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public int getTalentId() {
        return talentId;
    }

    /**
     * Returns the same list object that was passed to the setter, so changes made through either
     * reference are visible in both.
     */
    public List<TalentServer> getTalentServerList() {
        return talentServerList;
    }

    public String getTalentShopName() {
        return talentShopName;
    }

    public void setReceiverStatus(int receiverStatus) {
        this.receiverStatus = receiverStatus;
    }

    public void setRedPacketCount(int redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public void setRedPacketDiscount(Integer redPacketDiscount) {
        this.redPacketDiscount = redPacketDiscount;
    }

    public void setRedPacketDrawCount(int redPacketDrawCount) {
        this.redPacketDrawCount = redPacketDrawCount;
    }

    public void setRedPacketEndTime(Long redPacketEndTime) {
        this.redPacketEndTime = redPacketEndTime;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketMoney(Long redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public void setRedPacketRecordId(Integer redPacketRecordId) {
        this.redPacketRecordId = redPacketRecordId;
    }

    public void setRedPacketReduceMoney(Long redPacketReduceMoney) {
        this.redPacketReduceMoney = redPacketReduceMoney;
    }

    public void setRedPacketSatisfyMoney(Long redPacketSatisfyMoney) {
        this.redPacketSatisfyMoney = redPacketSatisfyMoney;
    }

    public void setRedPacketStartTime(Long redPacketStartTime) {
        this.redPacketStartTime = redPacketStartTime;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted and later returned by
     * the getter.
     */
    public void setTalentServerList(List<TalentServer> talentServerList) {
        this.talentServerList = talentServerList;
    }

    public void setTalentShopName(String talentShopName) {
        this.talentShopName = talentShopName;
    }
}
