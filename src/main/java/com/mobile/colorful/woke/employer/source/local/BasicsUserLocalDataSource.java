package com.mobile.colorful.woke.employer.source.local;

import com.galnera.mobile.common.network.company.BasicsParams;
import com.galnera.mobile.common.rxbus.RxBus;
import com.galnera.mobile.common.rxbus.RxBusEvent;
import com.mobile.colorful.woke.employer.EmployerApplication;
import com.mobile.colorful.woke.employer.entity.User;

import rx.Observable;

/**
 * The signed-in user. The user id, token and login name live in BasicsParams (which the network
 * layer reads); the user record is kept here as JSON.
 */
public class BasicsUserLocalDataSource extends LocalDataSource {
    private static final String KEY_USER = "base_user_info";

    BasicsUserLocalDataSource() {
    }

    /**
     * Emits the stored user at once on subscription, then completes; with no stored user it only
     * completes.
     */
    public Observable<User> getBaseUserInfoObj() {
        User user = load(KEY_USER, User.class);
        return user == null ? Observable.<User>empty() : Observable.just(user);
    }

    /**
     * Stores the user and posts it on the RxBus, so the screens showing it (the mine tab) update.
     */
    public void saveBaseUserInfoObj(User user) {
        save(KEY_USER, user);
        if (user != null) {
            RxBus.getDefault().post(RxBusEvent.newInstance(User.class.getSimpleName(), user));
        }
    }

    public void saveUserIdAndToken(String uid, String token) {
        BasicsParams.getInstance(EmployerApplication.getApplication()).saveUserIdAndToken(uid, token);
    }

    public void saveLoginName(String loginName) {
        BasicsParams.getInstance(EmployerApplication.getApplication()).saveLoginName(loginName);
    }
}
