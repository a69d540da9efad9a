/*
 * Community activity record: title, content, banner strings, a uuid and a numeric id, start and
 * end times, status and validity codes, and the TalentServerActivity entries linked to it. Every
 * member is a plain getter or setter. Nothing computes status or validity from the times, and
 * nothing checks that the start comes before the end.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the linked list holds TalentServerActivity objects, so writing one out also
 * needs those elements to be serializable.
 */
public class WokeActivity implements Serializable {

    /**
     * All banners are held in one string next to activityFirstBanner; the two are set separately,
     * so the first banner is not derived from this value.
     */
    private String activityBanners;

    private String activityContent;

    /**
     * A boxed Long, so null means unset and is distinct from a time of 0; this class does not fix
     * the unit.
     */
    private Long activityEndTime;

    private String activityFirstBanner;

    /**
     * A primitive int, as are activityStatus and activityValidity, so an activity built without
     * these setters reports 0 for each.
     */
    private int activityId;

    private Long activityStartTime;

    private int activityStatus;

    private String activityTitle;

    private String activityUuid;

    private int activityValidity;

    private List<TalentServerActivity> talentServerActivityList;

    public String getActivityBanners() {
        return activityBanners;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public Long getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityFirstBanner() {
        return activityFirstBanner;
    }

    public int getActivityId() {
        return activityId;
    }

    public Long getActivityStartTime() {
        return activityStartTime;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public int getActivityValidity() {
        return activityValidity;
    }

    public List<TalentServerActivity> getTalentServerActivityList() {
        return talentServerActivityList;
    }

    public void setActivityBanners(String activityBanners) {
        this.activityBanners = activityBanners;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityFirstBanner(String activityFirstBanner) {
        this.activityFirstBanner = activityFirstBanner;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityStartTime(Long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public void setActivityValidity(int activityValidity) {
        this.activityValidity = activityValidity;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through
     * getTalentServerActivityList, and a null list stays null.
     */
    public void setTalentServerActivityList(List<TalentServerActivity> talentServerActivityList) {
        this.talentServerActivityList = talentServerActivityList;
    }
}
