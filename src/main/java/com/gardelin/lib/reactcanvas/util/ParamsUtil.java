/*
 * Converts loosely typed parameters into strings, numbers and booleans, either by position in an
 * argument list or by key in a data map. The map-based getters all go through get, which runs any
 * string value through VParser.parseObj with the item index. A stored string is therefore treated
 * as an expression and may come back as a number or another object before it is converted. The
 * numeric getters share getNumber and narrow its result. Type mismatches raise
 * IllegalArgumentException rather than yielding a default, except where getString is given a
 * non-empty default.
 */
package com.gardelin.lib.reactcanvas.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardelin.lib.vparser.VParser;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ParamsUtil {

    /**
     * i is the minimum number of entries required, and a null list fails the same way as a short
     * one.
     */
    public static void verifySize(List<Object> params, int i) {
        if (params == null || params.size() < i) {
            throw new IllegalArgumentException("参数长度不够");
        }
    }

    /**
     * Booleans become "1" or "0", which isTrue reads back as the same truth value; null and any
     * other type throw.
     */
    public static String getString(List<Object> objects, int index) {
        Object obj = objects.get(index);
        if (obj instanceof CharSequence) {
            return obj.toString();
        } else if (obj instanceof Number || obj instanceof Character) {
            return obj.toString();
        } else if (obj instanceof Boolean) {
            return (Boolean) obj ? "1" : "0";
        } else {
            throw new IllegalArgumentException("类型异常");
        }
    }

    public static Map getMap(List<Object> objects, int index) {
        Object obj = objects.get(index);
        if (obj instanceof Map) {
            return (Map) obj;
        } else if (obj instanceof String) {
            return new Gson().fromJson((String) obj, Map.class);
        } else {
            throw new IllegalArgumentException("类型异常");
        }
    }

    /**
     * Strings are parsed as double, so "7" yields 7.0, and a non-numeric string makes parseDouble
     * throw NumberFormatException.
     */
    public static Number getNumber(List<Object> objects, int index) {
        Object obj = objects.get(index);
        if (obj instanceof Number) {
            return (Number) obj;
        } else if (obj instanceof String) {
            return Double.parseDouble((String) obj);
        } else {
            throw new IllegalArgumentException("类型异常");
        }
    }

    public static int getInt(List<Object> objects, int index) {
        // intValue truncates toward zero, so "2.9" gives 2 and "-2.9" gives -2.
        return getNumber(objects, index).intValue();
    }

    public static double getDouble(List<Object> objects, int index) {
        return getNumber(objects, index).doubleValue();
    }

    public static float getFloat(List<Object> objects, int index) {
        return getNumber(objects, index).floatValue();
    }

    public static short getShort(List<Object> objects, int index) {
        return getNumber(objects, index).shortValue();
    }

    public static long getLong(List<Object> objects, int index) {
        return getNumber(objects, index).longValue();
    }

    /**
     * Only these count as true: a Boolean true, the strings "1" or "true" in any case once
     * surrounding spaces are trimmed, or a number whose intValue is 1. So 1.5 counts because
     * intValue truncates it to 1, while 2, "yes" and null all give false.
     */
    public static boolean isTrue(List<Object> objects, int index) {
        boolean bl = false;
        Object objs = objects.get(index);
        if (objs instanceof Boolean) {
            bl = (Boolean) objs;
        } else if (objs instanceof String) {
            String str = ((String) objs).trim().toLowerCase();
            if ("1".equals(str) || "true".equals(str)) {
                bl = true;
            }
        } else if (objs instanceof Number) {
            if (((Number) objs).intValue() == 1) {
                bl = true;
            }
        }
        return bl;
    }

    /**
     * Applies the same truth rules as the list version, but to the value after get has evaluated
     * it.
     */
    public static boolean isTrue(Map data, Map itemIndex, String key) {

        Object obj = get(data, itemIndex, key);
        boolean bl = false;

        if (obj instanceof Boolean) {
            bl = (Boolean) obj;
        } else if (obj instanceof String) {
            String str = ((String) obj).trim().toLowerCase();
            if ("1".equals(str) || "true".equals(str)) {
                bl = true;
            }
        } else if (obj instanceof Number) {
            if (((Number) obj).intValue() == 1) {
                bl = true;
            }
        }
        return bl;
    }


    /**
     * A null map or key gives null, and non-string values are returned without evaluation.
     */
    public static Object get(Map data, Map itemIndex, String key) {
        if (data == null || key == null) return null;
        Object obj = data.get(key);
        if (obj instanceof String) {
            return VParser.parseObj(obj.toString(), itemIndex);
        }
        return obj;
    }

    /**
     * An empty string result falls back to defaultValue when one is given, so "" with default
     * "n/a" yields "n/a", but "" with default "" yields "". Null or unsupported values throw only
     * when no default is given.
     */
    public static String getString(Map data, Map itemIndex, String key, String defaultValue) {
        Object obj = get(data, itemIndex, key);
        if (obj instanceof CharSequence) {
            String result = obj.toString();
            if (!TextUtils.isEmpty(result) || TextUtils.isEmpty(defaultValue)) {
                return result;
            } else {
                return defaultValue;
            }
        } else if (obj instanceof Number || obj instanceof Character) {
            return obj.toString();
        } else if (obj instanceof Boolean) {
            return (Boolean) obj ? "1" : "0";
        } else {
            if (TextUtils.isEmpty(defaultValue)) {
                throw new IllegalArgumentException("类型异常");
            } else {
                return defaultValue;
            }
        }
    }

    /**
     * The empty default means a missing or unsupported value throws instead of being replaced.
     */
    public static String getString(Map data, Map itemIndex, String key) {
        return getString(data, itemIndex, key, "");
    }

    /**
     * A missing key reaches the else branch as null and throws.
     */
    public static Number getNumber(Map data, Map itemIndex, String key) {
        Object obj = get(data, itemIndex, key);
        if (obj instanceof Number) {
            return (Number) obj;
        } else if (obj instanceof String) {
            return Double.parseDouble((String) obj);
        } else {
            throw new IllegalArgumentException("类型异常");
        }
    }

    public static int getInt(Map data, Map itemIndex, String key) {
        return getNumber(data, itemIndex, key).intValue();
    }

    public static long getLong(Map data, Map itemIndex, String key) {
        return getNumber(data, itemIndex, key).longValue();
    }

    public static int getShort(Map data, Map itemIndex, String key) {
        return getNumber(data, itemIndex, key).shortValue();
    }

    public static float getFloat(Map data, Map itemIndex, String key) {
        return getNumber(data, itemIndex, key).floatValue();
    }

    public static double getDouble(Map data, Map itemIndex, String key) {
        return getNumber(data, itemIndex, key).doubleValue();
    }

    public static boolean isEmpty(Collection collection){
        return collection == null || collection.size() == 0;
    }
}
