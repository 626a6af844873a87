package com.daldatec.aiinmotorcycle.ui.data.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * One instance is shared by every method, since a Gson instance can be used from several
     * threads.
     */
    public static Gson mGson;

    static {
        mGson = new Gson();
    }

    private JsonUtils() {
    }

    /**
     * Json string 转化为java object
     *
     * @param json
     * @param classOfT
     * @param <T>
     * @return 如果{@code json }是空(0-length 或者 all whitespace)或者“null”,返回 null
     */
    public static <T> T stringToObject(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * 将Java对象转化为Json string
     *
     * @param object
     * @param <T>
     * @return
     */
    public static <T> String objectToString(T object) {
        return mGson.toJson(object);
    }

    /**
     * 将Json array string 转化为列表
     *
     * @param jsonString
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> stringToList(String jsonString, Class<T> cls) {
        // Null or empty input returns a new empty list. Any other input must be a JSON array, or
        // getAsJsonArray throws.
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        for (JsonElement elem : parser.parse(jsonString).getAsJsonArray()) {
            list.add(mGson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 将Json array string 转化为集合
     *
     * @param jsonString
     * @param cls        类实例
     * @return
     */
    public static <T> Set<T> stringToSet(String jsonString, Class<T> cls) {
        // Null or empty input returns a new empty set. Any other input must be a JSON array.
        if (TextUtils.isEmpty(jsonString)) {
            return new HashSet<>();
        }
        Set<T> set = new HashSet<>();
        JsonParser parser = new JsonParser();
        for (JsonElement elem : parser.parse(jsonString).getAsJsonArray()) {
            // Elements equal by equals/hashCode collapse, so the set can be smaller than the
            // array.
            set.add(mGson.fromJson(elem, cls));
        }
        return set;
    }

    /**
     * 将Json string 转化为Map
     *
     * @param jsonString
     * @return
     */
    public static Map<String, Integer> stringToMap(String jsonString) {
        Map<String, Integer> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = iterator.next().toString();
                // Each value must be a JSON integer within int range. Any other type throws
                // ClassCastException, which the catch below does not handle.
                int value = (int) jsonObject.get(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
