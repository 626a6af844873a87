/*
 * Static helpers over the vehicle table. Each call opens its own database through DBOpenHelper and
 * closes it before returning, so no connection is shared between calls. Values are passed as bind
 * arguments, and query returns each row as a map of column name to string value, ordered by _id.
 */
package com.daldatec.aiinmotorcycle.ui.main.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.daldatec.aiinmotorcycle.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 本地车辆表的增删查，值都作为SQL参数传入
 */
public class SQLFunction {
    public static final String TAG = "SQLFunction";

    private static final String[] COLUMNS = {"mac", "fj_key", "nickname", "tel", "isAuthorized"};

    /**
     * 插入一辆车
     *
     * @param params {mac, fj_key, nickname, tel, isAuthorized}
     */
    public static void insert(Context context, Object[] params) {
        SQLiteDatabase db = new DBOpenHelper(context).getWritableDatabase();
        // params must match the five placeholders, in this column order.
        db.execSQL("INSERT INTO " + DBOpenHelper.TABLE_VEHICLE
                + " (mac, fj_key, nickname, tel, isAuthorized) VALUES (?, ?, ?, ?, ?)", params);
        db.close();
    }

    /**
     * 删除_id大于params[0]的车辆，传入{0}清空全部
     */
    public static void delete(Context context, Object[] params) {
        SQLiteDatabase db = new DBOpenHelper(context).getWritableDatabase();
        // Under AUTOINCREMENT, _id starts at 1, so {0} matches every row, while {3} keeps rows 1
        // to 3.
        db.execSQL("DELETE FROM " + DBOpenHelper.TABLE_VEHICLE + " WHERE _id > ?", params);
        db.close();
    }

    /**
     * 查询车辆，selection为null时返回全部
     *
     * @return 每行一个map，键为 mac、fj_key、nickname、tel、isAuthorized
     */
    public static ArrayList<HashMap<String, String>> query(Context context, String selection, String[] selectionArgs) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        SQLiteDatabase db = new DBOpenHelper(context).getReadableDatabase();
        // Ordering by _id gives the rows in insertion order.
        Cursor cursor = db.query(DBOpenHelper.TABLE_VEHICLE, COLUMNS, selection, selectionArgs,
                null, null, "_id");
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            for (String column : COLUMNS) {
                // getString returns isAuthorized as text, such as "1" or "2", and null for a NULL
                // cell.
                map.put(column, cursor.getString(cursor.getColumnIndex(column)));
            }
            list.add(map);
        }
        cursor.close();
        db.close();
        MyLog.i(TAG, "query size = " + list.size());
        return list;
    }
}
