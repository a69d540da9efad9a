/*
 * Holds the skill shown in one home grid cell: its id, name, code id, parent id and status, all as
 * plain fields with getters and setters and no logic. It implements Serializable so it can travel
 * inside a serialized IndexGrid.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * 九宫格中的技能实体
 */
public class IndexGridSkills implements Serializable {
    private int skillsCodeId;
    private int skillsId;
    private String skillsName;
    /**
     * Like the other int fields here, it reads 0 when never set.
     */
    private int skillsParentId;
    private int skillsStatus;

    public int getSkillsCodeId() {
        return this.skillsCodeId;
    }

    public int getSkillsId() {
        return this.skillsId;
    }

    public String getSkillsName() {
        return this.skillsName;
    }

    public int getSkillsParentId() {
        return this.skillsParentId;
    }

    public int getSkillsStatus() {
        return this.skillsStatus;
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
