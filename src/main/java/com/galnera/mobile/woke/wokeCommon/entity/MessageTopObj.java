/*
 * Holds the title, time and tip text for one entry of the message page's top icon row; it can be
 * filled through the three-argument constructor or through the setters.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 *  消息 中间的图标模块的对象（需求管家，维奇助手等）
 */
public class MessageTopObj {

    private String title;                // 显示的标题
    private String time;                  // 上一次聊天的时间
    private String tips;                // 上一次聊天记录，或者显示的副标题

    /**
     * Leaves all three fields null, for callers that fill them with setters.
     */
    public MessageTopObj() {

    }

    public MessageTopObj(String title, String time, String tips) {
        this.title = title;
        this.time = time;
        this.tips = tips;
    }

    public String getTime() {
        return time;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
