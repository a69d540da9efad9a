/*
 * Notification message for one recipient, named by toUserId and toRole. It holds a title, content,
 * publish and read times, a status, and an open type, id and extra string for what opening it
 * leads to. Unlike WokeNotice, it does not implement Serializable. The checked flag is a primitive
 * boolean that starts false, while readable and the other wrapper fields start null.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class WokeMessage {
    /**
     * 消息内容
     */
    private String content;

    private Integer messageId;

    /**
     * 跳转标识
     */
    private String openDataExtra;
    /**
     * 打开内容
     */
    private Integer openDataId;

    /**
     * 打开类型
     */
    private String openType;

    /**
     * 推送时间
     */
    private Long publishTime;

    /**
     * This is kept apart from readable, and neither setter touches the other field, so a message
     * can have a read time while readable is false or null.
     */
    private Long readTime;

    /**
     * Has three states: true, false, or null when never set. Unboxing a null value into a boolean
     * throws NullPointerException.
     */
    private Boolean readable;
    /**
     * 通知状态
     */
    private Integer status;

    /**
     * 消息通知的标题
     */
    private String title;

    private String toRole;

    /**
     * Together with toRole, this names the recipient; the pair has the same shape as readUserId
     * and readUserRole in WokeMessageUserReadModel.
     */
    private Integer toUserId;

    /**
     * A primitive flag that starts false; its accessor is isChecked, so bean tools see the
     * property as checked.
     */
    private boolean checked;

    public String getContent() {
        return content;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getOpenDataExtra() {
        return openDataExtra;
    }

    public Integer getOpenDataId() {
        return openDataId;
    }

    public String getOpenType() {
        return openType;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public Long getReadTime() {
        return readTime;
    }

    public Boolean getReadable() {
        return readable;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getToRole() {
        return toRole;
    }

    public Integer getToUserId() {
        return toUserId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setOpenDataExtra(String openDataExtra) {
        this.openDataExtra = openDataExtra;
    }

    public void setOpenDataId(Integer openDataId) {
        this.openDataId = openDataId;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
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

    public void setToRole(String toRole) {
        this.toRole = toRole;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }
}
