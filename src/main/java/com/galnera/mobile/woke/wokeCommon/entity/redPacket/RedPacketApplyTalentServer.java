/*
 * Links one red packet to one talent service it applies to, holding the link's own id, the red
 * packet id and the service id.
 */
package com.galnera.mobile.woke.wokeCommon.entity.redPacket;

/**
 * 红包适用的服务商服务
 */
public class RedPacketApplyTalentServer {

    private int redPacketApplyTalentServerId; //红包适用的服务商服务id
    private int redPacketId;    //红包id
    private Integer talentServerId;  //服务id

    /**
     * Leaves both int ids at 0 and the service id null until they are set.
     */
    public RedPacketApplyTalentServer() {
    }

    /**
     * Fills only the two link ends; the link's own id stays 0 until
     * setRedPacketApplyTalentServerId is called.
     */
    public RedPacketApplyTalentServer(int redPacketId, Integer talentServerId) {
        this.redPacketId = redPacketId;
        this.talentServerId = talentServerId;
    }

    public int getRedPacketApplyTalentServerId() {
        return redPacketApplyTalentServerId;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public Integer getTalentServerId() {
        return talentServerId;
    }

    public void setRedPacketApplyTalentServerId(int redPacketApplyTalentServerId) {
        this.redPacketApplyTalentServerId = redPacketApplyTalentServerId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setTalentServerId(Integer talentServerId) {
        this.talentServerId = talentServerId;
    }
}
