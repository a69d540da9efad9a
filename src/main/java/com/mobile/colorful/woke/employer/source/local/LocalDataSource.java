package com.mobile.colorful.woke.employer.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnera.mobile.common.util.GsonUtils;
import com.mobile.colorful.woke.employer.EmployerApplication;

import java.util.List;

/**
 * Values stored as JSON in the app's SharedPreferences. Saving null removes the value.
 */
abstract class LocalDataSource {
    private static final String PREFERENCES = "employer_local_data";

    private SharedPreferences preferences() {
        return EmployerApplication.getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    void save(String key, Object value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, GsonUtils.toJson(value)).apply();
        }
    }

    /**
     * @return the stored value, or null when nothing is stored
     */
    <T> T load(String key, Class<T> clazz) {
        String json = preferences().getString(key, null);
        return json == null ? null : GsonUtils.loadAs(json, clazz);
    }

    /**
     * @return the stored list, or null when nothing is stored
     */
    <T> List<T> loadList(String key, Class<T> clazz) {
        String json = preferences().getString(key, null);
        return json == null ? null : GsonUtils.loadAsList(json, clazz);
    }
}
