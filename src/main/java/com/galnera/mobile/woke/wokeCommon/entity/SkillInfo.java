/*
 * Describes a skill together with the ids and names of its first- and second-level skills in one
 * flat record that can be serialized. All fields are set and read through plain accessors, with no
 * checks and no derived values.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

/**
 * Every int field here is primitive, so an unset id, count or status reads 0 rather than null, and
 * a 0 id cannot be told apart from an id that was never set.
 */
public class SkillInfo implements Serializable{
    private int click;
    private int firstSkillsId;
    private String firstSkillsName;
    /**
     * Same first- and second-level pair as ThirdSkillsInfo, which holds them as Integer and so can
     * report them as absent; copying from that class into this one unboxes them and throws
     * NullPointerException on null unless the null case is handled.
     */
    private int secondSkillsId;
    private String secondSkillsName;
    private int skillsCodeId;
    private int skillsHot;
    private int skillsId;
    private String skillsName;
    private int skillsParentId;
    private int skillsStatus;

    public int getClick() {
        return click;
    }

    public int getFirstSkillsId() {
        return firstSkillsId;
    }

    public String getFirstSkillsName() {
        return firstSkillsName;
    }

    public int getSecondSkillsId() {
        return secondSkillsId;
    }

    public String getSecondSkillsName() {
        return secondSkillsName;
    }

    public int getSkillsCodeId() {
        return skillsCodeId;
    }

    public int getSkillsHot() {
        return skillsHot;
    }

    public int getSkillsId() {
        return skillsId;
    }

    public String getSkillsName() {
        return skillsName;
    }

    public int getSkillsParentId() {
        return skillsParentId;
    }

    public int getSkillsStatus() {
        return skillsStatus;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setFirstSkillsId(int firstSkillsId) {
        this.firstSkillsId = firstSkillsId;
    }

    public void setFirstSkillsName(String firstSkillsName) {
        this.firstSkillsName = firstSkillsName;
    }

    public void setSecondSkillsId(int secondSkillsId) {
        this.secondSkillsId = secondSkillsId;
    }

    public void setSecondSkillsName(String secondSkillsName) {
        this.secondSkillsName = secondSkillsName;
    }

    public void setSkillsCodeId(int skillsCodeId) {
        this.skillsCodeId = skillsCodeId;
    }

    public void setSkillsHot(int skillsHot) {
        this.skillsHot = skillsHot;
    }

    public void setSkillsId(int skillsId) {
        this.skillsId = skillsId;
    }

    public void setSkillsName(String skillsName) {
        this.skillsName = skillsName;
    }

    public void setSkillsParentId(int skillsParentId) {
        this.skillsParentId = skillsParentId;
    }

    public void setSkillsStatus(int skillsStatus) {
        this.skillsStatus = skillsStatus;
    }
}
