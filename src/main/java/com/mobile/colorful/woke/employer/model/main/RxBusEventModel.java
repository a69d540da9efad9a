/*
 * Connects the main activity to the app-wide RxBus and to remote data loads. subscribe() registers
 * a listener for bus events. When a login token is stored, it also requests user info and app
 * version info. It then calls upDateIndexData, which fetches home-screen data when logged in and
 * posts an unread-count signal. Bus events with null data act as signals picked by tag, while
 * events carrying a User or an ArrayList push data into the activity's fragments. Every request's
 * Subscription is kept in a field so unSubscribe() can cancel whatever is still active.
 */
package com.mobile.colorful.woke.employer.model.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.galnera.mobile.common.storage.sp.SharedPreferences;
import com.galnera.mobile.common.ui.utils.ActivityUtils;
import com.galnera.mobile.common.util.GsonUtils;
import com.galnera.mobile.woke.wokeCommon.utils.WokeUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.MainActivity;
import com.mobile.colorful.woke.employer.entity.GetUserInfo;
import com.mobile.colorful.woke.employer.entity.User;
import com.mobile.colorful.woke.employer.source.local.LocalDataSourceManager;
import com.mobile.colorful.woke.employer.source.remote.RemoteDataSourceManager;
import com.mobile.colorful.woke.employer.ui.activity.EmployerLoginActivity;
import com.mobile.colorful.woke.employer.ui.fragment.HomeFragment;
import com.mobile.colorful.woke.employer.ui.fragment.NearbyFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RxBusEventModel implements MainModel {
    /**
     * Prefix groups this class's log lines under the main screen.
     */
    private static final String TAG = "Main_" + RxBusEventModel.class.getSimpleName();

    /**
     * The bus listener checks this for null before touching any fragment.
     */
    private MainActivity mainActivity;
    /**
     * Listener on the RxBus itself; the other subscription fields track single remote requests.
     */
    private Subscription rxSubscription;
    private Subscription userSubscription;
    private Subscription indexGridSubscription;
    private Subscription appInfoSubscription;
    private Subscription customerSubscription;
    private Subscription homeBannerSubscription; // 广告
    private Subscription demandPriceManagerListSubscription;

    public RxBusEventModel(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * 更新首页数据（已登录时）
     */
    private void upDateIndexData() {
        // TextUtils.isEmpty is true for both null and empty, so with no stored token nothing is
        // requested.
        if (!TextUtils.isEmpty(BasicsParams.getInstance(mainActivity).getToken())) {
            indexGridSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .indexGridData()
                    .subscribe(result -> {
                        // A result code of 0 counts as success; any other code shows the server's
                        // message as a toast.
                        if (result.getResult() == 0) {
                            LocalDataSourceManager.getOtherLocalDataSource()
                                    .saveIndexGridObj(result.getData());
                        } else {
                            EmployerApplication.showToast(result.getMessage());
                        }
                    }, throwable -> Log.e(TAG, "throwable: " + throwable));
            // Unlike the grid request, a failed customer-service request shows no toast and only
            // logs.
            customerSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .GetCustormerServiceList()
                    .subscribe(result -> {
                        if (result.getResult() == 0) {
                            LocalDataSourceManager.getOtherLocalDataSource()
                                    .saveCustomerListObj(result.getData());
                        }
                    }, throwable -> Log.e(TAG, "throwable: " + throwable));
            homeBannerSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .employerAppHomeAdListObj()
                    .subscribe(result -> {
                        if (result.getResult() == 0) {
                            LocalDataSourceManager.getOtherLocalDataSource()
                                    .saveHomeBannerListObj(result.getData());
                        }
                    }, throwable -> Log.e(TAG, "throwable: " + throwable));
            // Posts a null-data "HomeUnreadCount" event; this class's own listener turns it into
            // mainActivity.getUnreadCount(), so the unread count refreshes through the bus once
            // subscribe() has registered that listener.
            RxBus.getDefault().post(RxBusEvent.newInstance("HomeUnreadCount", null));
            // The response is not handled here; the subscription is stored only so unSubscribe()
            // can cancel it.
            demandPriceManagerListSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .getDemandPriceManagerList()
                    .subscribe(result -> {

                    }, throwable -> Log.e(TAG, "throwable: " + throwable));
        }
    }

    @Override
    public void subscribe() {
        // Receives every RxBusEvent posted on the default bus, after the bus's own scheduler
        // transformer is applied.
        rxSubscription = RxBus.getDefault().toObservable(RxBusEvent.class)
                .compose(RxBus.ApplySchedulers())
                .subscribe(rxBusEvent -> {
                    // Each event is logged as JSON at error level before it is dispatched.
                    Log.e(TAG, "rxBus>>subscribe: " + GsonUtils.toJson(rxBusEvent));
                    if (mainActivity == null) {
                        Log.e(TAG, "subscribe >>> mainActivity is null!!!!");
                        return;
                    }
                    // Null-data events are signals: only the "HomeUnreadCount" and "Login" tags
                    // act, and any other tag is dropped.
                    if (rxBusEvent.getData() == null) {
                        Log.e(TAG, "subscribe >>> data,getData is null!!!!");
                        if (rxBusEvent.getTag().equals("HomeUnreadCount")) {
                            mainActivity.getUnreadCount();
                        }
                        if (rxBusEvent.getTag().equals("Login")) {
                            // After login, the token guard in upDateIndexData now passes, so the
                            // home data is fetched again.
                            upDateIndexData();
                        }
                        return;
                    }
                    // A User payload only refreshes the mine fragment, and only if it has been
                    // created.
                    if (rxBusEvent.getData() instanceof User) {
                        HomeFragment homeFragment = mainActivity.homeFragment;
                        NearbyFragment nearbyFragment = mainActivity.nearbyFragment;
                        if (mainActivity.mineFragment != null) {
                            mainActivity.mineFragment.updataView((User) rxBusEvent.getData());
                        }
                    } else if (rxBusEvent.getData() instanceof ArrayList) {
                        if (rxBusEvent.getTag().equals("IndexGrid")) {
                            mainActivity.homeFragment.updataView((List) rxBusEvent.getData());
                        } else if (rxBusEvent.getTag().equals("CustormerServiceInfo")) {
                            mainActivity.homeFragment.updateCustomer((List) rxBusEvent.getData());
                        } else if (rxBusEvent.getTag().equals("EmployerAppHomeAd")) {
                            mainActivity.homeFragment.initHomeBannerAd((List) rxBusEvent.getData());
                        }
                    }
                }, throwable -> Log.e(TAG, "error: " + throwable), () -> Log.e(TAG, "completed!!"));

        // User and version info are requested only when a token is stored, the same guard
        // upDateIndexData applies.
        if (!TextUtils.isEmpty(BasicsParams.getInstance(mainActivity).getToken())) {
            final GetUserInfo getUserInfo = new GetUserInfo();
            getUserInfo.setAppName("employer");
            userSubscription = RemoteDataSourceManager.getUserApiRemoteDataSource()
                    .getuserInfo(getUserInfo)
                    .subscribe(result -> {
                        // On success, user info is saved locally first. A "renew_member" broadcast
                        // is then sent only if that preference is true (it defaults to true when
                        // unset) and the employer record has a VIP expiration date.
                        if (result.getResult() == 0) {
                            LocalDataSourceManager.getBasicsUserLocalDataSource()
                                    .saveBaseUserInfoObj(result.getData());
                            if (new SharedPreferences(mainActivity.getApplicationContext()).getBoolean("renew_member", true) &&
                                    (result.getData().getUserEmployer() != null && (result.getData().getUserEmployer().getEmployerVipExpirationDate() != null))) {
                                mainActivity.sendBroadcast(new Intent("renew_member"));
                            }
                        } else {
                            // A non-zero result is treated as an invalid session: the login screen
                            // opens, and the stored uid, token and login name are cleared.
                            EmployerApplication.showToast("获取用户信息失败,请重新登录");
                            ActivityUtils.startActivity(mainActivity, EmployerLoginActivity.class);
                            BasicsParams.getInstance(mainActivity).cleanUidAndToken();
                            BasicsParams.getInstance(mainActivity).cleanLoginName();
                        }
                    }, throwable -> {
                        // Network errors only log, so the user stays logged in when the request
                        // cannot complete.
                        Log.e(TAG, "throwable: " + throwable);
                    });
            appInfoSubscription = RemoteDataSourceManager.getEmployerApiRemoteDataSource()
                    .appVersionInfo("employer", "android")
                    .subscribe(result -> {
                        if (result.getResult() == 0) {
                            LocalDataSourceManager.getOtherLocalDataSource().saveAppVersionInfoObj(result.getData());
                            // The installed version code may be null, in which case no prompt is
                            // sent. For example, a server code of 12 against an installed 11
                            // broadcasts "emp_app_update", while 11 against 11 does nothing.
                            if (WokeUtils.getInstance().getVersionCode(mainActivity)!=null && result.getData().getVersionCode() > WokeUtils.getInstance().getVersionCode(mainActivity)) {
                                // 升级提示
                                mainActivity.sendBroadcast(new Intent("emp_app_update"));
                            }
                        }
                    }, throwable -> {
                        Log.e(TAG, "throwable: " + throwable);
                    });
        }
        // Runs whether or not the block above ran, because upDateIndexData checks the token
        // itself.
        upDateIndexData();
    }

    @Override
    public void unSubscribe() {

        // Each subscription is null when its request never started (for example with no token), so
        // each one is checked for null and for being already unsubscribed before it is cancelled.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (indexGridSubscription != null && !indexGridSubscription.isUnsubscribed()) {
            indexGridSubscription.unsubscribe();
        }
        if (userSubscription != null && !userSubscription.isUnsubscribed()) {
            userSubscription.unsubscribe();
        }
        if (appInfoSubscription != null && !appInfoSubscription.isUnsubscribed()) {
            appInfoSubscription.unsubscribe();
        }
        if (customerSubscription != null && !customerSubscription.isUnsubscribed()) {
            customerSubscription.unsubscribe();
        }
        if (homeBannerSubscription != null && !homeBannerSubscription.isUnsubscribed()) {
            homeBannerSubscription.unsubscribe();
        }
        if (demandPriceManagerListSubscription != null && !demandPriceManagerListSubscription.isUnsubscribed()) {
            demandPriceManagerListSubscription.unsubscribe();
        }

    }
}
