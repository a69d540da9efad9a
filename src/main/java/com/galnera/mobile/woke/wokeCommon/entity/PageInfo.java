/*
 * Holds one page of results of any element type, together with a flag saying whether another page
 * follows.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;
import java.util.List;

public class PageInfo<T> implements Serializable {
    private Boolean hasNextPage;
    private List<T> list;

    /**
     * May return null if never set; unboxing it directly throws NullPointerException.
     */
    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
