/*
 * Extends Skills with the ids and names of the first- and second-level skills, so one object
 * carries the full skill path.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class ThirdSkillsInfo extends Skills implements Serializable{
    /**
     * Integer ids that read null when unset, unlike SkillInfo, which holds the same pairs as
     * primitive ints that read 0.
     */
    private Integer firstSkillsId;
    private String firstSkillsName;
    private Integer secondSkillsId;
    private String secondSkillsName;

    public Integer getFirstSkillsId() {
        return firstSkillsId;
    }

    public String getFirstSkillsName() {
        return firstSkillsName;
    }

    public Integer getSecondSkillsId() {
        return secondSkillsId;
    }

    public String getSecondSkillsName() {
        return secondSkillsName;
    }

    public void setFirstSkillsId(Integer firstSkillsId) {
        this.firstSkillsId = firstSkillsId;
    }

    public void setFirstSkillsName(String firstSkillsName) {
        this.firstSkillsName = firstSkillsName;
    }

    public void setSecondSkillsId(Integer secondSkillsId) {
        this.secondSkillsId = secondSkillsId;
    }

    public void setSecondSkillsName(String secondSkillsName) {
        this.secondSkillsName = secondSkillsName;
    }
}
