/*
 * Describes one empty or no-network panel: image resource, title, retry label and a tap listener.
 * BasePagingLoadView treats a res of 0 or a null or empty string as "keep what the layout already
 * shows", and shows the reconnect button only when a listener is set.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

public class EmptyDataBean {
    private RetryClickListen clickListen;
    private int res;
    private String retry;
    private String title;

    public EmptyDataBean() {

    }

    /**
     * Argument order is res, retry, listener, title; the two strings are easy to swap.
     */
    public EmptyDataBean(int res, String retry, RetryClickListen retryClickListen, String title) {
        this.res = res;
        this.retry = retry;
        this.clickListen = retryClickListen;
        this.title = title;
    }

    public RetryClickListen getClickListen() {
        return this.clickListen;
    }

    public int getRes() {
        return this.res;
    }

    public String getRetry() {
        return this.retry;
    }

    public String getTitle() {
        return this.title;
    }

    public void setClickListen(RetryClickListen clickListen) {
        this.clickListen = clickListen;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Called with no arguments when the retry or reconnect button is tapped.
     */
    public static abstract interface RetryClickListen {
        public abstract void onClick();
    }
}
