// Stand-in for the AMap location SDK (com.amap.api.location): a device without GPS. Not the vendor's code.
// startLocation answers the listener on the main thread with the location in these system properties,
// read at each start:
//   stub.amap.latitude, stub.amap.longitude   (both needed; unset = failure, error code 12)
//   stub.amap.accuracy (metres, default 30), stub.amap.address, stub.amap.country, stub.amap.province,
//   stub.amap.city, stub.amap.district, stub.amap.street, stub.amap.poi, stub.amap.cityCode, stub.amap.adCode
//   stub.amap.errorCode (non-zero: answer that error instead, with stub.amap.errorInfo)
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = readLocation();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private static String get(String key) {
        return System.getProperty("stub.amap." + key);
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation();
        location.errorCode = Integer.parseInt(System.getProperty("stub.amap.errorCode", "0"));
        location.errorInfo = get("errorInfo");
        if (location.errorCode == 0 && (get("latitude") == null || get("longitude") == null)) {
            location.errorCode = 12;
            location.errorInfo = "no location: stub.amap.latitude/longitude not set";
        }
        if (location.errorCode != 0) {
            return location;
        }
        location.latitude = Double.parseDouble(get("latitude"));
        location.longitude = Double.parseDouble(get("longitude"));
        location.accuracy = Float.parseFloat(System.getProperty("stub.amap.accuracy", "30"));
        location.provider = "lbs";
        location.address = get("address");
        location.country = get("country");
        location.province = get("province");
        location.city = get("city");
        location.district = get("district");
        location.street = get("street");
        location.poiName = get("poi");
        location.cityCode = get("cityCode");
        location.adCode = get("adCode");
        return location;
    }
}
