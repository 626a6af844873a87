/*
 * Reads and writes typed values in one app-private SharedPreferences file, and wraps the keys for
 * the access and refresh tokens. Each call fetches the preferences again from the Context it is
 * given. Writes use apply(), which updates the in-memory values at once and saves them to disk in
 * the background.
 */
package com.daldatec.aiinmotorcycle.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SPUtils {
    private static final String FILE_NAME = "aiinmotorcycle";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    /**
     * Every accessor comes through here, so all keys, including both tokens, live in the same
     * file; MODE_PRIVATE keeps it readable only by this app.
     */
    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSP(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() does not report a failed save, but a get made later in the same process already
        // sees the new value.
        getSP(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSP(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSP(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSP(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSP(context).edit().putBoolean(key, value).apply();
    }

    public static void setAccessToken(Context context, String token) {
        putString(context, ACCESS_TOKEN, token);
    }

    /**
     * token放进请求头，没有时返回""而不是null
     */
    public static String getAccessToken(Context context) {
        return getString(context, ACCESS_TOKEN, "");
    }

    public static String getRefreshToken(Context context) {
        // Like the access token, a refresh token that was never stored reads back as an empty
        // string.
        return getString(context, REFRESH_TOKEN, "");
    }
}
