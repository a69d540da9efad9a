/*
 * Describes one drawing of a red packet by a user and, once it is spent, the order and time of
 * that use. Unlike RedPacket it does not implement Serializable. Values are only stored and
 * returned; nothing here links the fields to each other.
 */
package com.galnera.mobile.woke.wokeCommon.entity.redPacket;

/**
 * 红包领取及使用记录
 */
public class RedPacketRecord{

    private int drawEmployerId; //领取红包的人ID
    private Long drawTime; //领取时间
    private String drawUserAvatar;  //领取用户头像
    private String drawUsername; //领取用户名
    /**
     * The embedded RedPacket and the separate redPacketId are set independently, so setting one
     * never updates the other; the two can disagree, or the object can be null while the id is
     * set.
     */
    private RedPacket redPacket; //红包
    private int redPacketId;  // 红包Id
    private int redPacketRecordId; //红包使用记录Id
    private int talentId;  //服务商Id
    private int talentServerId; //服务Id
    /**
     * The use fields are boxed, so a record that has been drawn but not used can keep them null,
     * while the int ids above read 0 when unset.
     */
    private Integer useOrderId; //使用该红包的订单ID
    private Long useTime; //使用时间

    public int getDrawEmployerId() {
        return drawEmployerId;
    }

    public Long getDrawTime() {
        return drawTime;
    }

    public String getDrawUserAvatar() {
        return drawUserAvatar;
    }

    public String getDrawUsername() {
        return drawUsername;
    }

    public RedPacket getRedPacket() {
        return redPacket;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public int getRedPacketRecordId() {
        return redPacketRecordId;
    }

    public int getTalentId() {
        return talentId;
    }

    public int getTalentServerId() {
        return talentServerId;
    }

    public Integer getUseOrderId() {
        return useOrderId;
    }

    public Long getUseTime() {
        return useTime;
    }

    public void setDrawEmployerId(int drawEmployerId) {
        this.drawEmployerId = drawEmployerId;
    }

    public void setDrawTime(Long drawTime) {
        this.drawTime = drawTime;
    }

    public void setDrawUserAvatar(String drawUserAvatar) {
        this.drawUserAvatar = drawUserAvatar;
    }

    public void setDrawUsername(String drawUsername) {
        this.drawUsername = drawUsername;
    }

    public void setRedPacket(RedPacket redPacket) {
        this.redPacket = redPacket;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketRecordId(int redPacketRecordId) {
        this.redPacketRecordId = redPacketRecordId;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    public void setTalentServerId(int talentServerId) {
        this.talentServerId = talentServerId;
    }

    public void setUseOrderId(Integer useOrderId) {
        this.useOrderId = useOrderId;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }
}
