/*
 * Small null and empty guards: a throwing null check, a map put that skips null maps, keys or
 * values, and pickers that return the first non-null or non-empty argument.
 */
package com.base.framework.util;

import android.text.TextUtils;

import java.util.Map;

public class ParamUtil {


    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("param not null");
        }
    }

    @SuppressWarnings("unchecked")
    public static boolean putValueCheckNull(Map map, Object key, Object value) {
        if (key == null || map == null || value == null) {
            return false;
        }
        map.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    public static<T> T getNotNullValue(T... os){
        if(os==null) return null;
        for (T o : os) {
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    public static String getNotEmptyString(String... os) {
        if(os==null) return null;
        for (String o : os) {
            if (!TextUtils.isEmpty(o)) {
                return o;
            }
        }
        // Unlike getNotNullValue, falls back to "" when every entry is null or empty, but still
        // returns null when the array itself is null.
        return "";
    }

}
