/*
 * Bundles query criteria: a canUse flag, an employer id and a list of integer types, each readable
 * and replaceable through accessors.
 */
package com.mobile.colorful.woke.employer.entity;

import java.util.List;

public class RedPacketRecordQueryModel {

    /**
     * canUse : true
     * employerId : 0
     * types : [0]
     */

    private boolean canUse;
    private int employerId;
    /**
     * setTypes stores the caller's list reference, so later changes to that list show through
     * getTypes. An unset list is null, not empty.
     */
    private List<Integer> types;

    public int getEmployerId() {
        return employerId;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }
}
