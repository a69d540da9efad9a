/*
 * Links a user id and a user-skill id to a skill object. That object is the SkillInfo type from
 * the com.galnera common package, not the SkillInfo in this package.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

public class SkillMoreInfo implements Serializable {

    /**
     * userId : 2
     * skills :
     */

    private com.galnera.mobile.woke.wokeCommon.entity.SkillInfo skills;
    private int userId;
    private int userSkillsId;

    /**
     * The accessor names do not match the fields. getSkillInfo and setSkillInfo use skills,
     * getTalentId and setUserId use userId, and setTalentSkillsId writes userSkillsId.
     */
    public com.galnera.mobile.woke.wokeCommon.entity.SkillInfo getSkillInfo() {
        return skills;
    }

    public int getTalentId() {
        return userId;
    }

    public int getUserSkillsId() {
        return userSkillsId;
    }

    public void setSkillInfo(com.galnera.mobile.woke.wokeCommon.entity.SkillInfo skills) {
        this.skills = skills;
    }

    public void setTalentSkillsId(int userSkillsId) {
        this.userSkillsId = userSkillsId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
