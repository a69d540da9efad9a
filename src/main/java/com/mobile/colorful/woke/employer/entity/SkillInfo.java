/*
 * Describes one skill entry by its code id, own id, name, parent id and status code, each a plain
 * mutable field. skillsParentId refers to another entry only by number; no object link is held.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or retyping fields makes earlier serialized instances fail to deserialize.
 */
public class SkillInfo implements Serializable {
    /**
     * skillsCodeId : 1
     * skillsId : 1
     * skillsName : 玻璃/水晶
     * skillsParentId : 0
     * skillsStatus : 0
     */

    private int skillsCodeId;
    private int skillsId;
    private String skillsName;
    private int skillsParentId;
    private int skillsStatus;

    public int getSkillsCodeId() {
        return skillsCodeId;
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

    public void setSkillsCodeId(int skillsCodeId) {
        this.skillsCodeId = skillsCodeId;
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
