/*
 * Flat, serializable record of a talent's listed service, combining its own ids, title, pictures,
 * price, stock and counters with embedded objects for the skill and a customer-service user. It
 * holds no logic: each setter stores its argument unchanged, and nothing ties the embedded skills
 * object to talentServerSkillsId or checks counts and status values. Wrapper fields can hold null
 * to mark an absent value, while primitive ones read 0 until set.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class TalentServer implements Serializable{

    private String cityname;
    /**
     * An embedded User that may be null; setting it does not touch verifiedUserId or talentId.
     */
    private User customerServiceUser;
    /**
     * A Boolean, so it has three states; using it directly in a condition unboxes it and throws
     * NullPointerException when it is null.
     */
    private Boolean hasRedPack;
    /**
     * A Long that is null until set; its time unit comes from whatever fills it.
     */
    private Long publishTime;
    /**
     * ThirdSkillsInfo carries the first- and second-level skill names along with the skill, and it
     * is set independently of talentServerSkillsId, so the two can disagree.
     */
    private ThirdSkillsInfo skills;
    /**
     * Integer and so may be null, unlike the int talentServerId; unboxing it without a check
     * throws when it is unset.
     */
    private Integer talentId;
    private int talentServerCollectionCount;
    private int talentServerCommentCount;
    /**
     * A free string stored as given; nothing here parses or checks it.
     */
    private String talentServerDiscountWithPhone;
    private int talentServerId;

    /**
     * Primitive int with no lower bound enforced here; the setter accepts negative values as well.
     */
    private int talentServerInventory;
    /**
     * Held apart from talentServerPics; nothing here keeps the first picture in step with the full
     * value.
     */
    private String talentServerPicFirst;
    private String talentServerPics;
    /**
     * A Long that may be null; this class applies no unit or rounding.
     */
    private Long talentServerPrice;
    private Integer talentServerSkillsId;
    private int talentServerSoldCount;
    /**
     * Plain int code with no range check; it reads 0 when unset.
     */
    private int talentServerStatus;
    private String talentServerTitle;
    private String talentServerUnit;
    private String talentServerUuid;
    private String talentServerVerifiedRemarks;
    /**
     * Primitive index that reads 0 when unset, so 0 cannot be told apart from a value that was
     * never set.
     */
    private int topTalentServerIndex;
    /**
     * Integer, null until a verifier id is stored, and independent of talentServerVerifiedRemarks.
     */
    private Integer  verifiedUserId;


    public String getCityname() {
        return cityname;
    }

    public User getCustomerServiceUser() {
        return customerServiceUser;
    }

    public Boolean getHasRedPack() {
        return hasRedPack;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public ThirdSkillsInfo getSkills() {
        return skills;
    }

    public Integer getTalentId() {
        return talentId;
    }

    public int getTalentServerCollectionCount() {
        return talentServerCollectionCount;
    }

    public int getTalentServerCommentCount() {
        return talentServerCommentCount;
    }

    public String getTalentServerDiscountWithPhone() {
        return talentServerDiscountWithPhone;
    }

    public int getTalentServerId() {
        return talentServerId;
    }

    public int getTalentServerInventory() {
        return talentServerInventory;
    }

    public String getTalentServerPicFirst() {
        return talentServerPicFirst;
    }

    public String getTalentServerPics() {
        return talentServerPics;
    }

    public Long getTalentServerPrice() {
        return talentServerPrice;
    }

    public Integer getTalentServerSkillsId() {
        return talentServerSkillsId;
    }

    public int getTalentServerSoldCount() {
        return talentServerSoldCount;
    }

    public int getTalentServerStatus() {
        return talentServerStatus;
    }

    public String getTalentServerTitle() {
        return talentServerTitle;
    }

    public String getTalentServerUnit() {
        return talentServerUnit;
    }

    public String getTalentServerUuid() {
        return talentServerUuid;
    }

    public String getTalentServerVerifiedRemarks() {
        return talentServerVerifiedRemarks;
    }

    public int getTopTalentServerIndex() {
        return topTalentServerIndex;
    }

    public Integer getVerifiedUserId() {
        return verifiedUserId;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCustomerServiceUser(User customerServiceUser) {
        this.customerServiceUser = customerServiceUser;
    }

    public void setHasRedPack(Boolean hasRedPack) {
        this.hasRedPack = hasRedPack;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSkills(ThirdSkillsInfo skills) {
        this.skills = skills;
    }

    public void setTalentId(Integer talentId) {
        this.talentId = talentId;
    }

    public void setTalentServerCollectionCount(int talentServerCollectionCount) {
        this.talentServerCollectionCount = talentServerCollectionCount;
    }

    public void setTalentServerCommentCount(int talentServerCommentCount) {
        this.talentServerCommentCount = talentServerCommentCount;
    }

    public void setTalentServerDiscountWithPhone(String talentServerDiscountWithPhone) {
        this.talentServerDiscountWithPhone = talentServerDiscountWithPhone;
    }

    public void setTalentServerId(int talentServerId) {
        this.talentServerId = talentServerId;
    }

    public void setTalentServerInventory(int talentServerInventory) {
        this.talentServerInventory = talentServerInventory;
    }

    public void setTalentServerPicFirst(String talentServerPicFirst) {
        this.talentServerPicFirst = talentServerPicFirst;
    }

    public void setTalentServerPics(String talentServerPics) {
        this.talentServerPics = talentServerPics;
    }

    public void setTalentServerPrice(Long talentServerPrice) {
        this.talentServerPrice = talentServerPrice;
    }

    public void setTalentServerSkillsId(Integer talentServerSkillsId) {
        this.talentServerSkillsId = talentServerSkillsId;
    }

    public void setTalentServerSoldCount(int talentServerSoldCount) {
        this.talentServerSoldCount = talentServerSoldCount;
    }

    public void setTalentServerStatus(int talentServerStatus) {
        this.talentServerStatus = talentServerStatus;
    }

    public void setTalentServerTitle(String talentServerTitle) {
        this.talentServerTitle = talentServerTitle;
    }

    public void setTalentServerUnit(String talentServerUnit) {
        this.talentServerUnit = talentServerUnit;
    }

    public void setTalentServerUuid(String talentServerUuid) {
        this.talentServerUuid = talentServerUuid;
    }

    public void setTalentServerVerifiedRemarks(String talentServerVerifiedRemarks) {
        this.talentServerVerifiedRemarks = talentServerVerifiedRemarks;
    }

    public void setTopTalentServerIndex(int topTalentServerIndex) {
        this.topTalentServerIndex = topTalentServerIndex;
    }

    public void setVerifiedUserId(Integer verifiedUserId) {
        this.verifiedUserId = verifiedUserId;
    }
}
