// Stand-in for the ShareSDK sign-in/share SDK (cn.sharesdk): the account a Platform signed in. Not the vendor's code.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    void put(String key, Object value) {
        values.put(key, value);
    }

    HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(values);
    }

    private String get(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getUserGender() {
        return get("userGender");
    }

    public String getToken() {
        return get("token");
    }
}
