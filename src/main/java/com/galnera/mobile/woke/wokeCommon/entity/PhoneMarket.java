/*
 * Plain holder of one market entry: each setter stores its argument unchanged and the matching
 * getter returns it.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class PhoneMarket {
    /**
     * Primitive, so it reads 0 until set, while the two strings read null.
     */
    private int lcon;
    private String marketPackage;
    private String name;

    public int getLcon() {
        return lcon;
    }

    public String getMarketPackage() {
        return marketPackage;
    }

    public String getName() {
        return name;
    }

    public void setLcon(int lcon) {
        this.lcon = lcon;
    }

    public void setMarketPackage(String marketPackage) {
        this.marketPackage = marketPackage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
