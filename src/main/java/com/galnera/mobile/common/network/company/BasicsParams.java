/*
 * Keeps the login name, user id and token for network requests in a process-wide singleton, each
 * stored under a key prefixed with the application class name. Reads check an in-memory LRU cache,
 * then the settings store, then the inter-process preferences, and writes update all three.
 * Temperature, voltage and location info bypass the cache and the prefix and go only to the
 * inter-process preferences. Reads and writes of the prefixed values are synchronized on the
 * instance.
 */
package com.galnera.mobile.common.network.company;

import android.content.Context;
import android.text.TextUtils;

import com.galnera.mobile.common.storage.interprocess.InterProcessSharedPreferences;
import com.galnera.mobile.common.storage.setting.SettingSaveValueUtils;

import org.json.JSONObject;

/**
 * <p/>
 * 这里是款入网络请求的基本参数
 */


/*
这里使用单例模式，是为了保证整个App 中网络请求的参数都一致
*/

public class BasicsParams {

    public static final String SETTING_KEY_OF_TOKEN = "woke_token";
    public static final String SETTING_KEY_OF_UID = "woke_uid";
    public static final String SETTING_KEY_OF_LOGIN = "woke_login";
    public static final String SP_KEY_TEMPERATURE = "woke_key_temperature";
    public static final String SP_KEY_VOLTAGE = "woke_key_voltage";
    public static final String SP_KEY_LOCAL_LBS_INFO = "woke_key_local_lbs_info";
    /**
     * 单例模式， ourInstance 设置为 null 保证了懒汉式的实现
     */
    private static BasicsParams ourInstance = null;

    /*
    setting 是 App 的 Application 类名，作为所有存储 key 的前缀
    */
    private String setting;
    /**
     * Holds values already read or written; an empty string stored here does not block later
     * lookups, because reads fall through when the value is empty.
     */
    private BasicsParamsLruCache basicsParamsLruCache;

    private Context context;

    private BasicsParams() {
    }

    private BasicsParams(Context context) {
        this.context = context.getApplicationContext();
        basicsParamsLruCache = new BasicsParamsLruCache();
    }

    /**
     * Joins prefix and key with no separator: a class named com.example.App with woke_token gives
     * com.example.Appwoke_token.
     */
    private String addHeard(String kay) {
        return setting + kay;
    }

    /**
     * Returns an empty string for a null key. Each source is tried only while the value is still
     * empty, and whatever a store returns is written back into the cache.
     */
    private synchronized String getBasicsParamsByKey(String key) {
        String basicsParams = "";
        if (key != null) {
            if (basicsParamsLruCache != null) {
                basicsParams = basicsParamsLruCache.get(key);
            }
            if (TextUtils.isEmpty(basicsParams)) {
                basicsParams = SettingSaveValueUtils.getInstance(context).getKeyFromSetting(key);
                if (basicsParamsLruCache != null) {
                    basicsParamsLruCache.put(key, basicsParams);
                }
            }
            if (TextUtils.isEmpty(basicsParams)) {
                basicsParams = InterProcessSharedPreferences.getInstance(context).getString(key, "");
                if (basicsParamsLruCache != null) {
                    basicsParamsLruCache.put(key, basicsParams);
                }
            }
        }
        return basicsParams;
    }

    /**
     * The prefix is reset from the caller's context on every call, not just on creation, so
     * prefixed keys follow the most recent caller.
     */
    public static BasicsParams getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new BasicsParams(context);
        }
        //App 的 Application 类名作为区分不同App的依据
        ourInstance.setSetting(context.getApplicationInfo().className);
        return ourInstance;
    }

    /**
     * A null value counts as empty. Empty values are written only when allowEmpty is true, which
     * the clear methods pass. The inter-process write is skipped when that store already holds the
     * same value.
     */
    private synchronized void saveBasicsParamsByKey(String key, String value, boolean allowEmpty) {
        if (value == null) {
            value = "";
        }

        if (key == null || (TextUtils.isEmpty(value) && !allowEmpty)) {
            return;
        }
        if (basicsParamsLruCache != null) {
            basicsParamsLruCache.put(key, value);
        }

        SettingSaveValueUtils.getInstance(context).setKeyToSetting(key, value);


        if (!value.equals(InterProcessSharedPreferences.getInstance(context).getString(key, ""))) {

            InterProcessSharedPreferences.getInstance(context).putString(key, value);
        }
    }

    private void setSetting(String setting) {
        this.setting = setting;
    }

    public void cleanLoginName() {
        saveBasicsParamsByKey(addHeard(SETTING_KEY_OF_LOGIN), "", true);
    }

    public void cleanUidAndToken() {
        saveBasicsParamsByKey(addHeard(SETTING_KEY_OF_TOKEN), "", true);
        saveBasicsParamsByKey(addHeard(SETTING_KEY_OF_UID), "", true);
    }

    /**
     * Switches the stored context to the caller's application context and returns a new, empty
     * JSONObject.
     */
    public JSONObject getBasicsParams(Context context) {
        this.context = context.getApplicationContext();
        JSONObject basicsParams = new JSONObject();
        return basicsParams;
    }

    public String getLoginName() {
        return getBasicsParamsByKey(addHeard(SETTING_KEY_OF_LOGIN));
    }

    public String getToken() {
        return getBasicsParamsByKey(addHeard(SETTING_KEY_OF_TOKEN));
    }

    public String getUserId() {
        return getBasicsParamsByKey(addHeard(SETTING_KEY_OF_UID));
    }

    public boolean isTokenExist() {
        return !TextUtils.isEmpty(getToken());
    }

    public void saveLocalLbsInfo(String info) {
        InterProcessSharedPreferences.getInstance(context).putString(SP_KEY_LOCAL_LBS_INFO, info);
    }

    public void saveLoginName(String loginName) {
        saveBasicsParamsByKey(addHeard(SETTING_KEY_OF_LOGIN), loginName, false);
    }

    public void saveTemperature(String temperature) {
        InterProcessSharedPreferences.getInstance(context).putString(SP_KEY_TEMPERATURE, temperature);
    }

    /**
     * Each value is checked on its own: saveToken("42", "") stores user id 42 but leaves the old
     * token in place.
     */
    public void saveToken(String uid, String token) {
        saveBasicsParamsByKey(addHeard(SETTING_KEY_OF_TOKEN), token, false);
        saveBasicsParamsByKey(addHeard(SETTING_KEY_OF_UID), uid, false);
    }

    public void saveUserIdAndToken(String uid, String token) {
        saveToken(uid, token);
    }

    public void saveVoltage(String voltage) {
        InterProcessSharedPreferences.getInstance(context).putString(SP_KEY_VOLTAGE, voltage);
    }
}
