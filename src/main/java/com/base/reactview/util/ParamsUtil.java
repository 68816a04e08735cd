/*
 * Reads typed arguments from a positional parameter list or from a map, converting between
 * strings, numbers and booleans. The map-based getters all go through get, which resolves string
 * values with CalcExp.parseMDExp and then ValExp.exp against mdExpMap before conversion, so a
 * string entry may come back as a number, boolean or other object. Numeric getters go through
 * getNumber and narrow with the standard Number conversions. Mismatched types raise
 * IllegalArgumentException, while isTrue returns false instead.
 */
package com.base.reactview.util;

import android.text.TextUtils;

import com.base.reactview.CalcExp;
import com.base.reactview.ValExp;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ParamsUtil {

    /**
     * The index-based getters call params.get directly and fail with an index error when the list
     * is too short, so this is used to check that the list holds at least size entries first; a
     * null list also fails here.
     */
    public static void verifySize(List<Object> params, int size) {
        if (params == null || params.size() < size) {
            throw new IllegalArgumentException("参数长度不够");
        }
    }

    public static String getString(List<Object> params, int index) {
        Object obj = params.get(index);
        if (obj instanceof CharSequence) return obj.toString();
        if (obj instanceof Number) {
            return Objects.toString(obj);
        } else if (obj instanceof Character) {
            return Objects.toString(obj);
        } else if (obj instanceof Boolean) {
            // Booleans become "1" or "0", matching isTrue, which reads "1" as true.
            return ((Boolean) obj) ? "1" : "0";
        } else {
            throw new IllegalArgumentException("类型异常");
        }
    }


    public static Map getMap(List<Object> params, int index) {
        Object data = params.get(index);
        if (data instanceof Map) return (Map) data;
        // A string argument is parsed as JSON into a map with Gson.
        if (data instanceof String)
            return new Gson().fromJson(data.toString(), Map.class);
        throw new IllegalArgumentException("类型异常");
    }

    public static Number getNumber(List<Object> params, int index) {
        Object obj = params.get(index);
        if (obj instanceof Number) {
            return (Number) obj;
        } else if (obj instanceof String) {
            // Strings are parsed as double, so "7" becomes 7.0 and the int getters truncate: "3.9"
            // gives 3.
            return Double.parseDouble((String) obj);
        } else {
            throw new IllegalArgumentException("类型异常");
        }
    }


    public static int getInt(List<Object> params, int index) {
        Number num = getNumber(params, index);
        return num.intValue();
    }

    public static double getDouble(List<Object> params, int index) {
        Number num = getNumber(params, index);
        return num.doubleValue();
    }

    public static float getFloat(List<Object> params, int index) {
        Number num = getNumber(params, index);
        return num.floatValue();
    }

    public static short getShort(List<Object> params, int index) {
        Number num = getNumber(params, index);
        return num.shortValue();
    }

    public static long getLong(List<Object> params, int index) {
        Number num = getNumber(params, index);
        return num.longValue();
    }

    public static boolean isTrue(List<Object> params, int index) {
        Object v = params.get(index);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            // Case and surrounding spaces are ignored, so " TRUE " is true. A number counts as
            // true only when its int value is 1, so 1.7 is true and 2 is false.
            String val = ((String) v).trim().toLowerCase();
            return Objects.equals(val, "1") || Objects.equals(val, "true");
        } else if (v instanceof Number) {
            return ((Number) v).intValue() == 1;
        } else {
            return false;
        }
    }


    public static boolean isTrue(Map data, Map mdExpMap, String key) {
        Object o = get(data, mdExpMap, key);
        if (o instanceof Boolean) {
            return (Boolean) o;
        } else if (o instanceof String) {
            String val = ((String) o).trim().toLowerCase();
            return Objects.equals(val, "1") || Objects.equals(val, "true");
        } else if (o instanceof Number) {
            return ((Number) o).intValue() == 1;
        } else {
            return false;
        }
    }

    public static Object get(Map data, Map mdExpMap, String key) {
        if (data == null || key == null) return null;
        Object v = data.get(key);
        // Only string values are resolved as expressions; other values, including null for a
        // missing key, are returned unchanged.
        if (v instanceof String) {
            return ValExp.exp(CalcExp.parseMDExp(v.toString(), mdExpMap).toString(), mdExpMap);
        }
        return v;
    }

    public static String getString(Map data, Map mdExpMap, String key, String defVal) {
        Object obj = get(data, mdExpMap, key);
        if (obj == null) return defVal;

        if (obj instanceof CharSequence) {
            String res = obj.toString();
            // An empty resolved string yields defVal only when defVal is itself non-empty; a null
            // result always yields defVal.
            if (TextUtils.isEmpty(res) && !TextUtils.isEmpty(defVal)) {
                return defVal;
            }
            return res;
        } else if (obj instanceof Number) {
            return Objects.toString(obj);
        } else if (obj instanceof Character) {
            return Objects.toString(obj);
        } else if (obj instanceof Boolean) {
            return ((Boolean) obj) ? "1" : "0";
        } else {
            // Maps, lists and other objects are serialized back to JSON.
            return new Gson().toJson(obj);
        }
    }

    public static String getString(Map data, Map mdExpMap, String key) {
        return getString(data, mdExpMap, key, "");
    }

    public static Number getNumber(Map data, Map mdExpMap, String key) {
        Object obj = get(data, mdExpMap, key);
        if (obj instanceof Number) {
            return (Number) obj;
        } else if (obj instanceof String) {
            return Double.parseDouble((String) obj);
        } else {
            // A missing key resolves to null and reaches this branch, so these getters throw
            // rather than fall back to a default.
            throw new IllegalArgumentException("类型异常");
        }
    }

    public static int getInt(Map data, Map mdExpMap, String key) {
        Number num = getNumber(data, mdExpMap, key);
        return num.intValue();
    }

    public static long getLong(Map data, Map mdExpMap, String key) {
        Number num = getNumber(data, mdExpMap, key);
        return num.longValue();
    }

    /**
     * Narrows to short before widening back to int, so 70000 comes back as 4464.
     */
    public static int getShort(Map data, Map mdExpMap, String key) {
        Number num = getNumber(data, mdExpMap, key);
        return num.shortValue();
    }

    public static float getFloat(Map data, Map mdExpMap, String key) {
        Number num = getNumber(data, mdExpMap, key);
        return num.floatValue();
    }

    public static double getDouble(Map data, Map mdExpMap, String key) {
        Number num = getNumber(data, mdExpMap, key);
        return num.doubleValue();
    }

    public static boolean isEmpty(Collection col) {
        return col == null || col.size() == 0;
    }

}
