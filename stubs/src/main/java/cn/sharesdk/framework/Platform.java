// Stand-in for the ShareSDK sign-in/share SDK (cn.sharesdk): one sign-in platform. Not the vendor's code;
// no third-party app or server is contacted.
// showUser answers on the main thread with onComplete(platform, ACTION_USER_INFOR, account), and getDb()
// returns that account: the one set by system properties stub.sharesdk.<NAME>.userId, .userName, .userIcon,
// .userGender, .token (NAME = QQ, Wechat or SinaWeibo), by default "<NAME>-user". Setting userId to "" makes
// the user cancel the sign-in (onCancel).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb();
    private boolean authValid;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean clearCookies) {
        authValid = false;
        db = new PlatformDb();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        final String prefix = "stub.sharesdk." + name + ".";
        final String userId = System.getProperty(prefix + "userId", name + "-user");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (userId.isEmpty()) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                db = new PlatformDb();
                db.put("userId", userId);
                db.put("userName", System.getProperty(prefix + "userName", name + "_" + userId));
                db.put("userIcon", System.getProperty(prefix + "userIcon", ""));
                db.put("userGender", System.getProperty(prefix + "userGender", "m"));
                db.put("token", System.getProperty(prefix + "token", name + "-token-" + userId));
                authValid = true;
                listener.onComplete(Platform.this, ACTION_USER_INFOR, db.toMap());
            }
        });
    }
}
