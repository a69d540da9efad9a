/*
 * Wraps an AMap location client in a process-wide singleton that reports each fix through a
 * Callback. startLocateInfo lazily builds the client, registers this object as its listener and
 * starts it. The SDK then calls onLocationChanged, which turns a successful fix into a
 * GDLocationObj for onSuccess or builds an error message for onFailure. The instance keeps the
 * context and callback from the first getInstance call for its whole life.
 */
package com.belnofen.mrzd.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * GPS 定位 ：高德地图SDK
 */
public class GdLocationUtils implements AMapLocationListener {
    private static final String TAG = GdLocationUtils.class.getSimpleName();

    private static GdLocationUtils mNetLocationUtils;

    private Context mContext;

    private Callback mCallback;

    /**
     * Replaced with a fresh object on every successful fix; the previous one is not reused.
     */
    private GDLocationObj mLocateInfo;

    //声明AMapLocationClient类对象
    private AMapLocationClient aMapLocationClient;

    private GdLocationUtils(Context context, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Synchronized so that two threads cannot both create the instance. Later calls return the
     * existing one, and their context and callback arguments are not stored.
     */
    public static synchronized GdLocationUtils getInstance(Context context, Callback callback) {
        if (null == mNetLocationUtils) {
            mNetLocationUtils = new GdLocationUtils(context, callback);
        }
        return mNetLocationUtils;
    }

    private void init() {
        Log.i(TAG, "init amap location client");
        // The null check makes init idempotent, so repeated starts reuse one client instead of
        // creating another and registering a second listener.
        if (null == this.aMapLocationClient) {
            this.aMapLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            // Enables the SDK's single-fix option in its latest-result form before the option
            // object is applied to the client.
            clientOption.setOnceLocationLatest(true);
            this.aMapLocationClient.setLocationOption(clientOption);
            this.aMapLocationClient.setLocationListener(this);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.i(TAG, "onLocationChanged");
        // 正常定位
        // amapLocation.getErrorCode()返回0就代表定位成功
        if (null != amapLocation && amapLocation.getErrorCode() == 0) {
            mLocateInfo = new GDLocationObj();
            mLocateInfo.setLocationLat(String.valueOf(amapLocation.getLatitude()));
            mLocateInfo.setLocationlng(String.valueOf(amapLocation.getLongitude()));
            mLocateInfo.setLocationAccurancy(String.valueOf(amapLocation.getAccuracy()));
            mLocateInfo.setLocationMethod(amapLocation.getProvider());
            mLocateInfo.setLocationDes(amapLocation.getAddress());
            mLocateInfo.setLocationCountry(amapLocation.getCountry());
            // Province is the only field given a substitute for null; the others are copied
            // exactly as the SDK returns them, null included.
            if (amapLocation.getProvince() != null) {
                mLocateInfo.setLocationProvince(amapLocation.getProvince());
            } else {
                mLocateInfo.setLocationProvince("null");
            }
            mLocateInfo.setLocationCity(amapLocation.getCity());
            mLocateInfo.setLocationCounty(amapLocation.getDistrict());
            mLocateInfo.setLocationRoad(amapLocation.getStreet());
            mLocateInfo.setLocationPOI(amapLocation.getPoiName());
            mLocateInfo.setLocationCityCode(amapLocation.getCityCode());
            mLocateInfo.setLocationAreaCode(amapLocation.getAdCode());
            this.mCallback.onSuccess(this.mLocateInfo);
        } else {
            // 定位失败: amapLocation 为空或 getErrorCode()返回值不为0
            String errorMsg = "高德方法获取定位信息失败";
            if (null != amapLocation) {
                // With a location present, the message becomes the prefix, the numeric error code
                // and the SDK's error text, joined by single spaces. A null location keeps the
                // bare prefix.
                errorMsg = String.format("%s %d %s", errorMsg, amapLocation.getErrorCode(),
                        amapLocation.getErrorInfo());
            }
            this.mCallback.onFailure(errorMsg);
        }
    }

    @Deprecated
    public void reStartLocateInfo() {
        if (null == this.aMapLocationClient) {
            this.init();
        }
        Log.i(TAG, "restart amap location");
        this.aMapLocationClient.startLocation();
    }

    /**
     * Each call starts a new request on the shared client. Results arrive asynchronously through
     * onLocationChanged, not as a return value.
     */
    public void startLocateInfo(){
        this.init();
        Log.i(TAG, "start amap location");
        this.aMapLocationClient.startLocation();
    }

    public interface Callback {
        void onSuccess(GDLocationObj object);

        void onFailure(String error);
    }

}
