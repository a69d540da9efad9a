/*
 * Event envelope for a bus: a tag to match on, a typed payload, an optional description and a
 * creation timestamp. All constructors are private, so instances come from the static newInstance
 * factories. The tag-taking ones stamp event with System.currentTimeMillis(), while the
 * no-argument one leaves event at 0 and the other fields null for the setters to fill.
 */
package com.galnera.mobile.common.rxbus;

public class RxBusEvent<T> {
    /**
     * 事件发生的时间
     */
    private long event;
    /**
     * 唯一标识
     */
    private String tag;
    /**
     * 数据
     */
    private T data;
    /**
     * 事件说明
     */
    private String des;

    private RxBusEvent() {

    }

    private RxBusEvent(String tag, T data) {
        this.event = System.currentTimeMillis();
        this.tag = tag;
        this.data = data;
    }

    private RxBusEvent(String tag, T data, String des) {
        this.event = System.currentTimeMillis();
        this.tag = tag;
        this.data = data;
        this.des = des;
    }

    public static <T> RxBusEvent<T> newInstance() {
        return new RxBusEvent<>();
    }

    public static <T> RxBusEvent<T> newInstance(String tag, T data) {
        return new RxBusEvent<T>(tag, data);
    }

    public static <T> RxBusEvent<T> newInstance(String tag, T data, String des) {
        return new RxBusEvent<T>(tag, data, des);
    }


    public T getData() {
        return data;
    }

    public String getDes() {
        return des;
    }

    public long getEvent() {
        return event;
    }

    public String getTag() {
        return tag;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEvent(long event) {
        this.event = event;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
