/*
 * Resolves the device location through a chain of fallbacks and reports it as a LocationObj.
 * getLocationInfo starts an AMap fix through GdLocationUtils. If that fails, it asks
 * IpLocationUtils for the SINA lookup, and if that fails too, for the TAOBAO lookup.
 * getLocationFromResult converts each source's result, either a GDLocationObj or raw JSON text,
 * into the common LocationObj. IP results arrive on a background thread, so the caller's callback
 * may run off the main thread.
 */
package com.belnofen.mrzd.location;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整合 GPS 和 基于 Ip 的地址定位信息
 * 优先使用 GPS 定位
 */
public class LocationUtils {

    private static final String TAG = LocationUtils.class.getSimpleName();

    private static LocationUtils mNetLocationUtils;

    private Context mContext;

    /**
     * 是否需要开启 log 输出
     */
    public static boolean __DEBUG__ = false;

    private LocationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public static LocationUtils getInstance(Context context) {
        if (null == mNetLocationUtils) {
            mNetLocationUtils = new LocationUtils(context);
        }
        return mNetLocationUtils;
    }

    /**
     * Any response of five or more characters reaches onSuccess and is parsed as JSON. Only a
     * short or empty response moves on to the TAOBAO lookup.
     */
    private void getLocationBySina(final LocationUtils.Callback mCallback) {
        IpLocationUtils.getInstance(this.mContext).getLocationByIp(new IpLocationUtils.Callback() {
            @Override
            public void onSuccess(String json) {
                if (__DEBUG__) {
                    Log.e(TAG, "高德失败后，获取新浪结果是 ： " + json);
                }

                mCallback.onSuccess(getLocationFromResult(LocationFrom.SINA, json));
            }

            @Override
            public void onFailure(String error) {
                getLocationByTaobao(mCallback);
            }
        }, IpLocationUtils.TYPE_REQ_URL_SINA);
    }

    private void getLocationByTaobao(final LocationUtils.Callback mCallback) {
        IpLocationUtils.getInstance(this.mContext).getLocationByIp(new IpLocationUtils.Callback() {
            @Override
            public void onSuccess(String json) {
                if (__DEBUG__) {
                    Log.e(TAG, "新浪失败后，获取淘宝结果是 ： " + json);
                }
                mCallback.onSuccess(getLocationFromResult(LocationFrom.TAOBAO, json));
            }

            @Override
            public void onFailure(String error) {
                // The last fallback still reports through onSuccess. The empty error text fails
                // JSON parsing, so the caller receives a LocationObj whose fields are all null or
                // 0.
                mCallback.onSuccess(getLocationFromResult(LocationFrom.TAOBAO, error));
            }
        }, IpLocationUtils.TYPE_REQ_URL_TAOBAO);
    }

    /**
     * 方法来源，主要有  高德地图 、新浪 、淘宝
     */
    public enum LocationFrom {
        GD,
        SINA,
        TAOBAO,
        ERROR,
    }

    /**
     * LocationObj 可能没有key值 , 主要不要报错
     */
    private LocationObj getLocationFromResult(LocationFrom from, Object json) {
        LocationObj object = new LocationObj();
        switch (from) {
            case SINA:
                String sinarst = (String) json;
                try {
                    JSONObject mobj = new JSONObject(sinarst);
                    if (mobj.has("province")) {
                        object.setLocationProvince(mobj.getString("province"));
                    }
                    if (mobj.has("country")) {
                        object.setLocationCountry(mobj.getString("country"));
                    }
                    if (mobj.has("city")) {
                        object.setLocationCity(mobj.getString("city"));
                    }
                    // Reached only when parsing succeeds, so a JSONException leaves Locationfrom
                    // null.
                    object.setLocationfrom(from.SINA.name());
                } catch (JSONException e) {

                }
                break;
            case TAOBAO:
                String taobaorst = (String) json;
                try {
                    JSONObject mobj = new JSONObject(taobaorst);
                    // Only province and country are read from the TAOBAO response, not city.
                    if (mobj.has("province")) {
                        object.setLocationProvince(mobj.getString("province"));
                    }
                    if (mobj.has("country")) {
                        object.setLocationCountry(mobj.getString("country"));
                    }
                    object.setLocationfrom(from.TAOBAO.name());
                } catch (JSONException e) {

                }
                break;
            case GD:
                GDLocationObj locationObj = (GDLocationObj) json;
                // These parses throw if the stored text is null or not numeric. On the success
                // path, GdLocationUtils fills them from numbers.
                object.setLocationAccurancy(Float.parseFloat(locationObj.getLocationAccurancy()));
                object.setLocationLat(Double.valueOf(locationObj.getLocationLat()));
                object.setLocationlng(Double.valueOf(locationObj.getLocationlng()));
                // Province, county, road, method and both codes from the GD result are not copied
                // into the LocationObj.
                object.setLocationCity(locationObj.getLocationCity());
                object.setLocationCountry(locationObj.getLocationCountry());
                object.setLocationDes(locationObj.getLocationDes());
                object.setLocationfrom(from.GD.name());
                object.setLocationPOI(locationObj.getLocationPOI());
                break;
        }
        return object;
    }

    public void getLocationInfo(final LocationUtils.Callback callback) {
        GdLocationUtils.getInstance(this.mContext, new GdLocationUtils.Callback() {
            @Override
            public void onSuccess(GDLocationObj object) {
                callback.onSuccess(getLocationFromResult(LocationFrom.GD, object));
            }

            @Override
            public void onFailure(String error) {
                if (__DEBUG__) {
                    Log.e(TAG, "高德地理信息数据获取失败 ： " + error);
                }
                // Logs regardless of __DEBUG__, unlike the guarded line before it.
                Log.e(TAG, "高德地理信息数据获取失败 ： " + error);
                getLocationBySina(callback);
            }
        }).startLocateInfo();
    }

    public interface Callback {
        void onSuccess(LocationObj object);

        void onFailure(String error);
    }
}
