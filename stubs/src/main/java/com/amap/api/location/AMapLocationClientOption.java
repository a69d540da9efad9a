// Stand-in for the AMap location SDK (com.amap.api.location): client options. Not the vendor's code.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocationLatest;

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }
}
