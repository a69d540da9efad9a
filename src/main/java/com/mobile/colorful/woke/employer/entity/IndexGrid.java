/*
 * Describes one cell of the home page grid: an id, a picture URL, a default picture value and the
 * skill the cell links to as a nested IndexGridSkills. IndexGridSkills is Serializable too, so an
 * instance can be serialized whole.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * 首页九宫格实体
 */
public class IndexGrid implements Serializable {
    private int defaultPic;
    private int id;
    private String picUrl;
    private IndexGridSkills skills;

    public int getDefaultPic() {
        return this.defaultPic;
    }

    public int getId() {
        return this.id;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public IndexGridSkills getSkills() {
        return this.skills;
    }

    public void setDefaultPic(int defaultPic) {
        this.defaultPic = defaultPic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSkills(IndexGridSkills skills) {
        this.skills = skills;
    }
}
