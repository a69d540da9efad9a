package com.mobile.colorful.woke.employer.source.local;

/**
 * Entry point to the data kept on the device, the local counterpart of RemoteDataSourceManager.
 */
public class LocalDataSourceManager {

    private static BasicsUserLocalDataSource basicsUserLocalDataSource;
    private static OtherLocalDataSource otherLocalDataSource;

    /**
     * The signed-in user, the token and the login name.
     */
    public static BasicsUserLocalDataSource getBasicsUserLocalDataSource() {
        if (basicsUserLocalDataSource == null) {
            basicsUserLocalDataSource = new BasicsUserLocalDataSource();
        }
        return basicsUserLocalDataSource;
    }

    /**
     * Cached server lists, unread counts, app version and location.
     */
    public static OtherLocalDataSource getOtherLocalDataSource() {
        if (otherLocalDataSource == null) {
            otherLocalDataSource = new OtherLocalDataSource();
        }
        return otherLocalDataSource;
    }
}
