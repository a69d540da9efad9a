/*
 * Pairs an integer click value with a String tab name; click defaults to 0 and tab to null.
 */
package com.mobile.colorful.woke.employer.entity;

public class ScreeningData {
    /**
     * click : 0
     * tab : headquarters
     */

    private int click;
    private String tab;

    public int getClick() {
        return click;
    }

    public String getTab() {
        return tab;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
