/*
 * Broadcast notice addressed to a group through toGroup, with no single-user target. It holds a
 * title, content, banners, a uuid, a status, a publish time, a readability flag and an optional
 * linked activity id. Unlike WokeMessage it implements Serializable, but like it, it keeps a
 * primitive checked flag that starts false beside a nullable Boolean readable.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class WokeNotice implements Serializable {

    /**
     * 社区活动id
     */
    private Integer activityId;

    /**
     * banners and firstBanner are separate strings; setting one leaves the other unchanged.
     */
    private String banners;

    private String content;

    private String firstBanner;

    private Integer noticeId;

    /**
     * 通知发布时间
     */
    private Long publishTime;

    /**
     * 是否对用户可读
     */
    private Boolean readable;

    private Integer status;

    private String title;

    /**
     * The target group is a free string; nothing here checks it against a fixed set of values.
     */
    private String toGroup;

    private String uuid;

    /**
     * Starts false and has no link to readable; setting one never changes the other.
     */
    private boolean checked;

    public Integer getActivityId() {
        return activityId;
    }

    public String getBanners() {
        return banners;
    }

    public String getContent() {
        return content;
    }

    public String getFirstBanner() {
        return firstBanner;
    }

    public Integer getNoticeId() {
        return noticeId;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    /**
     * Returns null when never set, so a caller unboxing it into a boolean must check for null
     * first.
     */
    public Boolean getReadable() {
        return readable;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getToGroup() {
        return toGroup;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirstBanner(String firstBanner) {
        this.firstBanner = firstBanner;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public void setReadable(Boolean readable) {
        this.readable = readable;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToGroup(String toGroup) {
        this.toGroup = toGroup;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
