/*
 * SQLiteOpenHelper for a local database with one table, at version 1. onCreate builds the vehicle
 * table when the database is first created, and SQLFunction opens the database through this helper
 * for each read or write.
 */
package com.daldatec.aiinmotorcycle.ui.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地车辆数据库：保存服务器返回的已绑定和被授权的车辆，离线时读取
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "aiinmotorcycle.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE_VEHICLE = "vehicle";

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // isAuthorized: 1 自己绑定的车辆，2 被授权的车辆
        db.execSQL("CREATE TABLE " + TABLE_VEHICLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "mac TEXT, "
                + "fj_key TEXT, "
                + "nickname TEXT, "
                + "tel TEXT, "
                + "isAuthorized INTEGER)");
    }

    /**
     * Does nothing, so raising DB_VERSION leaves the existing vehicle table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
