/*
 * Records one talent service entered in an activity, holding the plain activity, talent and
 * service ids together with embedded WokeActivity, TalentServer and UserTalent objects, plus the
 * join time and the verification result. The class only stores values: each id and its embedded
 * object are set by separate setters and are never checked against each other.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

@SuppressWarnings("all")
public class TalentServerActivity implements Serializable{
    private WokeActivity activity;
    /**
     * Integer and so nullable, while the embedded activity may be set or absent on its own; code
     * that reads one should not assume the other is filled.
     */
    private Integer activityId;
    /**
     * Primitive long that reads 0 when never set.
     */
    private long joinTime;
    private Integer talentId;
    private TalentServer talentServer;
    private int talentServerActivityId;
    /**
     * Plain int code with no range check; it reads 0 when unset.
     */
    private int talentServerActivityStatus;
    private String talentServerActivityVerifiedRemarks;
    /**
     * Primitive int, so an unset verifier reads 0, unlike the nullable verifiedUserId in
     * TalentServer.
     */
    private int talentServerActivityVerifiedUserId;
    /**
     * Nullable id that may differ from the talentServerId of the embedded talentServer, since
     * neither setter updates the other.
     */
    private Integer talentServerId;
    private UserTalent userTalent;

    public WokeActivity getActivity() {
        return activity;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public Integer getTalentId() {
        return talentId;
    }

    public TalentServer getTalentServer() {
        return talentServer;
    }

    public int getTalentServerActivityId() {
        return talentServerActivityId;
    }

    public int getTalentServerActivityStatus() {
        return talentServerActivityStatus;
    }

    public String getTalentServerActivityVerifiedRemarks() {
        return talentServerActivityVerifiedRemarks;
    }

    public int getTalentServerActivityVerifiedUserId() {
        return talentServerActivityVerifiedUserId;
    }

    public Integer getTalentServerId() {
        return talentServerId;
    }

    public UserTalent getUserTalent() {
        return userTalent;
    }

    public void setActivity(WokeActivity activity) {
        this.activity = activity;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setTalentId(Integer talentId) {
        this.talentId = talentId;
    }

    public void setTalentServer(TalentServer talentServer) {
        this.talentServer = talentServer;
    }

    public void setTalentServerActivityId(int talentServerActivityId) {
        this.talentServerActivityId = talentServerActivityId;
    }

    public void setTalentServerActivityStatus(int talentServerActivityStatus) {
        this.talentServerActivityStatus = talentServerActivityStatus;
    }

    public void setTalentServerActivityVerifiedRemarks(String talentServerActivityVerifiedRemarks) {
        this.talentServerActivityVerifiedRemarks = talentServerActivityVerifiedRemarks;
    }

    public void setTalentServerActivityVerifiedUserId(int talentServerActivityVerifiedUserId) {
        this.talentServerActivityVerifiedUserId = talentServerActivityVerifiedUserId;
    }

    public void setTalentServerId(Integer talentServerId) {
        this.talentServerId = talentServerId;
    }

    public void setUserTalent(UserTalent userTalent) {
        this.userTalent = userTalent;
    }
}
