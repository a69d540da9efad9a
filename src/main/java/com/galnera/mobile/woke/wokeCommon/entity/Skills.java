/*
 * Base skill record with an id, name, parent id, code id, status and hot value; ThirdSkillsInfo
 * extends it with level ids and names.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class Skills implements Serializable{
    private Integer skillsCodeId;
    /**
     * The only primitive field, so it reads 0 when unset while the Integer fields read null.
     */
    private int skillsHot;
    private Integer skillsId;
    private String skillsName;
    private Integer skillsParentId;
    private Integer skillsStatus;




    public Integer getSkillsCodeId() {
        return skillsCodeId;
    }

    public int getSkillsHot() {
        return skillsHot;
    }

    /**
     * Returns null when unset; assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getSkillsId() {
        return skillsId;
    }

    public String getSkillsName() {
        return skillsName;
    }

    public Integer getSkillsParentId() {
        return skillsParentId;
    }

    public Integer getSkillsStatus() {
        return skillsStatus;
    }


    public void setSkillsCodeId(Integer skillsCodeId) {
        this.skillsCodeId = skillsCodeId;
    }

    public void setSkillsHot(int skillsHot) {
        this.skillsHot = skillsHot;
    }

    public void setSkillsId(Integer skillsId) {
        this.skillsId = skillsId;
    }

    public void setSkillsName(String skillsName) {
        this.skillsName = skillsName;
    }

    public void setSkillsParentId(Integer skillsParentId) {
        this.skillsParentId = skillsParentId;
    }

    public void setSkillsStatus(Integer skillsStatus) {
        this.skillsStatus = skillsStatus;
    }
}
