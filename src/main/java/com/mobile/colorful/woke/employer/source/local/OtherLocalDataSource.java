/*
 * Keeps the home screen lists, the service-list filters, the unread counts, the latest server
 * version, the demand prices and the device location in the JSON preference store of
 * LocalDataSource. Each get and save pair works on one key: a save writes the value, or removes it
 * for null, and a get reads it when the method is called, not when the Observable is subscribed,
 * then wraps it with of or orEmpty. So an Observable built before a save still emits the old
 * value. The three home lists also go out on the RxBus through saveAndPost. Only the location get
 * may do work after subscription, asking LocationUtils for a fix when nothing is stored.
 */
package com.mobile.colorful.woke.employer.source.local;

import com.belnofen.mrzd.location.LocationObj;
import com.belnofen.mrzd.location.LocationUtils;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.galnera.mobile.woke.wokeCommon.entity.DemandPriceManager;
import com.galnera.mobile.woke.wokeCommon.entity.EmployerAppHomeAd;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.AddressInfo;
import com.mobile.colorful.woke.employer.entity.CustormerServiceInfo;
import com.mobile.colorful.woke.employer.entity.IndexGrid;
import com.mobile.colorful.woke.employer.entity.ScreeningData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Cached server data and screen state. Every get emits at once on subscription and completes;
 * with nothing stored it completes without a value, except the three service-list filters, which
 * then emit an empty list.
 */
public class OtherLocalDataSource extends LocalDataSource {
    /**
     * Preference keys; renaming one drops what installed devices stored under the old name.
     */
    private static final String KEY_INDEX_GRID = "index_grid";
    private static final String KEY_CUSTOMER_LIST = "customer_list";
    private static final String KEY_HOME_BANNER_LIST = "home_banner_list";
    private static final String KEY_ADDRESS_LIST = "address_list";
    private static final String KEY_HOT_ADDRESS_LIST = "hot_address_list";
    private static final String KEY_SCREENING_DATA_LIST = "screening_data_list";
    private static final String KEY_MESSAGE_UNREAD_COUNT = "message_unread_count";
    private static final String KEY_NOTICE_UNREAD_COUNT = "notice_unread_count";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_DEMAND_PRICE_MANAGER_LIST = "demand_price_manager_list";
    private static final String KEY_LOCATION = "location";

    OtherLocalDataSource() {
    }

    /**
     * A missing value becomes an Observable that completes with no item, so onNext never sees
     * null; a stored empty list still emits that empty list.
     */
    private static <T> Observable<T> of(T value) {
        return value == null ? Observable.<T>empty() : Observable.just(value);
    }

    /**
     * Unlike of, always emits exactly one list, a new empty ArrayList when nothing is stored, so
     * the filter screens get an item even before the first save.
     */
    private static <T> Observable<List<T>> orEmpty(List<T> list) {
        return Observable.just(list == null ? new ArrayList<T>() : list);
    }

    /**
     * Stores a list the home screen shows and posts it on the RxBus under the simple name of its
     * element class, where MainActivity's RxBusEventModel hands it to the home tab.
     */
    private void saveAndPost(String key, List<?> list, Class<?> clazz) {
        // A null list removes the key and posts nothing; otherwise the event carries a new
        // ArrayList, so later adds or removals in the caller's list do not change it.
        save(key, list);
        if (list != null) {
            RxBus.getDefault().post(RxBusEvent.newInstance(clazz.getSimpleName(), new ArrayList<>(list)));
        }
    }

    /* 首页分类 */
    public Observable<List<IndexGrid>> getIndexGridObj() {
        return of(loadList(KEY_INDEX_GRID, IndexGrid.class));
    }

    public void saveIndexGridObj(List<IndexGrid> list) {
        saveAndPost(KEY_INDEX_GRID, list, IndexGrid.class);
    }

    /* 首页客服 */
    public Observable<List<CustormerServiceInfo>> getCustomerListObj() {
        return of(loadList(KEY_CUSTOMER_LIST, CustormerServiceInfo.class));
    }

    public void saveCustomerListObj(List<CustormerServiceInfo> list) {
        saveAndPost(KEY_CUSTOMER_LIST, list, CustormerServiceInfo.class);
    }

    /* 首页轮播 */
    public Observable<List<EmployerAppHomeAd>> getHomeBannerListObj() {
        return of(loadList(KEY_HOME_BANNER_LIST, EmployerAppHomeAd.class));
    }

    public void saveHomeBannerListObj(List<EmployerAppHomeAd> list) {
        saveAndPost(KEY_HOME_BANNER_LIST, list, EmployerAppHomeAd.class);
    }

    /* 服务列表筛选：省、热门城市、服务商类型 */
    public Observable<List<AddressInfo>> getAddressListObj() {
        return orEmpty(loadList(KEY_ADDRESS_LIST, AddressInfo.class));
    }

    /**
     * The filter lists are saved without an RxBus post, so an open screen sees a new list only
     * when it calls the get again.
     */
    public void saveAddressListObj(List<AddressInfo> list) {
        save(KEY_ADDRESS_LIST, list);
    }

    public Observable<List<AddressInfo>> getHotAddressListObj() {
        return orEmpty(loadList(KEY_HOT_ADDRESS_LIST, AddressInfo.class));
    }

    public void saveHotAddressListObj(List<AddressInfo> list) {
        save(KEY_HOT_ADDRESS_LIST, list);
    }

    public Observable<List<ScreeningData>> getScreeningDataListObj() {
        return orEmpty(loadList(KEY_SCREENING_DATA_LIST, ScreeningData.class));
    }

    public void saveScreeningDataListObj(List<ScreeningData> list) {
        save(KEY_SCREENING_DATA_LIST, list);
    }

    /* 未读消息数、未读公告数 */
    public Observable<Integer> getMessageUnreadCountObj() {
        // Counts are stored as boxed Integers; after a null save clears the key, this get
        // completes without a value.
        return of(load(KEY_MESSAGE_UNREAD_COUNT, Integer.class));
    }

    public void saveMessageUnreadCountObj(Integer count) {
        save(KEY_MESSAGE_UNREAD_COUNT, count);
    }

    public Observable<Integer> getNoticeUnreadCountObj() {
        return of(load(KEY_NOTICE_UNREAD_COUNT, Integer.class));
    }

    public void saveNoticeUnreadCountObj(Integer count) {
        save(KEY_NOTICE_UNREAD_COUNT, count);
    }

    /* 服务端最新版本 */
    public Observable<AppVersion> getAppVersionInfoObj() {
        return of(load(KEY_APP_VERSION, AppVersion.class));
    }

    public void saveAppVersionInfoObj(AppVersion appVersion) {
        save(KEY_APP_VERSION, appVersion);
    }

    /* 需求(客服)价格 */
    public Observable<List<DemandPriceManager>> getDemandPriceManagerList() {
        return of(loadList(KEY_DEMAND_PRICE_MANAGER_LIST, DemandPriceManager.class));
    }

    public void saveDemandPriceManagerList(List<DemandPriceManager> list) {
        save(KEY_DEMAND_PRICE_MANAGER_LIST, list);
    }

    /**
     * The stored location. The first time, when none is stored, the device is located through
     * LocationUtils (GPS first, then by IP) and the result is stored; it arrives on the main thread.
     */
    public Observable<LocationObj> getLocationObj() {
        // A stored location is returned without locating again, so it stays in use until the key
        // is cleared.
        LocationObj stored = load(KEY_LOCATION, LocationObj.class);
        if (stored != null) {
            return Observable.just(stored);
        }
        // Observable.create defers the request: nothing is located until subscription, and each
        // subscription to the returned Observable starts its own LocationUtils request.
        return Observable.create((Observable.OnSubscribe<LocationObj>) subscriber ->
                LocationUtils.getInstance(EmployerApplication.getApplication()).getLocationInfo(new LocationUtils.Callback() {
                    @Override
                    public void onSuccess(LocationObj object) {
                        // A fix without a city is still emitted but not stored, so the next call
                        // to getLocationObj locates again.
                        if (object.getLocationCity() != null) {
                            save(KEY_LOCATION, object);
                        }
                        subscriber.onNext(object);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        // Failure ends the stream with an error carrying the LocationUtils
                        // message, and nothing is stored.
                        subscriber.onError(new Exception(error));
                    }
                })).observeOn(AndroidSchedulers.mainThread());
    }
}
