/*
 * Reads typed values from loosely typed parameters, either a positional list or a map keyed by
 * name. List readers convert the element at an index. Map readers first go through get, which runs
 * any string value through VParser.parse with tempData. The narrow numeric getters delegate to the
 * matching getNumber and truncate its Number, and type mismatches raise IllegalArgumentException.
 */
package com.gardelin.lib.vparser.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardelin.lib.vparser.VParser;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ParamsUtil {

  /**
   * 校验参数长度
   */
  public static void verifySize(List<Object> params, int maxIndex) {
    // Passes only when the list holds at least maxIndex elements; a null list throws as well.
    if (params == null || params.size() < maxIndex) {
      throw new IllegalArgumentException("参数长度不够");
    }
  }

  /**
   * Text, numbers and characters go through toString, and booleans map to "1" or "0". Null or any
   * other type throws, and an out-of-range index throws from List.get.
   */
  public static String getString(List<Object> params, int index) {
    Object val = params.get(index);
    if (val instanceof CharSequence) {
      return val.toString();
    } else if (val instanceof Number || val instanceof Character) {
      return val.toString();
    } else if (val instanceof Boolean) {
      return ((Boolean) val) ? "1" : "0";
    }
    throw new IllegalArgumentException("类型异常");
  }

  /**
   * A Map comes back as is. A String is parsed as JSON by Gson, so "{\"a\":1}" gives a map with a
   * mapped to 1.0, because Gson reads untyped numbers as Double.
   */
  public static Map getMap(List<Object> params, int index) {
    Object val = params.get(index);
    if (val instanceof Map) {
      return (Map) val;
    } else if (val instanceof String) {
      Gson gson = new Gson();
      return gson.fromJson((String) val, Map.class);
    }
    throw new IllegalArgumentException("类型异常");
  }

  public static Number getNumber(List<Object> params, int index) {
    Object val = params.get(index);
    // Null and empty strings count as zero, and other strings go through Double.parseDouble. So
    // "3.5" gives 3.5, which getInt truncates to 3, while a non-numeric string throws
    // NumberFormatException.
    if (val == null) {
      return 0;
    } else if (val instanceof Number) {
      return (Number) val;
    } else if (val instanceof String) {
      String number = (String) val;
      if (TextUtils.isEmpty(number)) return 0;
      return Double.parseDouble(number);
    }
    throw new IllegalArgumentException("类型异常");
  }

  public static int getInt(List<Object> params, int index) {
    return getNumber(params, index).intValue();
  }

  public static double getDouble(List<Object> params, int index) {
    return getNumber(params, index).doubleValue();
  }

  public static float getFloat(List<Object> params, int index) {
    return getNumber(params, index).floatValue();
  }

  public static short getShort(List<Object> params, int index) {
    return getNumber(params, index).shortValue();
  }

  public static long getLong(List<Object> params, int index) {
    return getNumber(params, index).longValue();
  }

  public static boolean isTrue(List<Object> params, int index) {
    return isTrue(params.get(index));
  }

  /**
   * Strings are trimmed and lowercased, so " TRUE " and "1" are true. Numbers are truncated with
   * intValue, so 1.9 is true but 2 is false. Null and other types are false.
   */
  public static boolean isTrue(Object val) {
    if (val instanceof Boolean) {
      return (Boolean) val;
    } else if (val instanceof String) {
      String boolVal = ((String) val).trim().toLowerCase();
      if (("1".equals(boolVal)) || ("true".equals(boolVal))) {
        return true;
      }
    } else if (val instanceof Number) {
      if (((Number) val).intValue() == 1) return true;
    }
    return false;
  }

  /**
   * Applies the same rules as isTrue(Object) to the value after get has resolved it.
   */
  public static boolean isTrue(Map param, Map tempData, String key) {
    Object val = get(param, tempData, key);
    if (val instanceof Boolean) {
      return (Boolean) val;
    } else if (val instanceof String) {
      String boolVal = ((String) val).trim().toLowerCase();
      if (("1".equals(boolVal)) || ("true".equals(boolVal))) {
        return true;
      }
    } else if (val instanceof Number) {
      if (((Number) val).intValue() == 1) return true;
    }
    return false;
  }

  public static Object get(Map param, Map tempData, String key) {
    // Only String values are rewritten by VParser.parse; other values come back unchanged.
    if (param == null || key == null) return null;
    Object obj = param.get(key);
    if (obj instanceof String) obj = VParser.parse(obj.toString(), tempData);
    return obj;
  }

  /**
   * An empty string falls back to defaultVal when that is non-empty. A null or unsupported value
   * also takes defaultVal, and throws when defaultVal is empty.
   */
  public static String getString(Map param, Map tempData, String key, String defaultVal) {
    Object obj = get(param, tempData, key);
    if (obj instanceof CharSequence) {
      String str = obj.toString();
      return !TextUtils.isEmpty(str) ? str : (!TextUtils.isEmpty(defaultVal) ? defaultVal : str);
    } else if (obj instanceof Number || obj instanceof Character) {
      return obj.toString();
    } else if (obj instanceof Boolean) {
      return ((Boolean) obj) ? "1" : "0";
    } else if (!TextUtils.isEmpty(defaultVal)) return defaultVal;
    throw new IllegalArgumentException("类型异常");
  }

  /**
   * Because the default passed is empty, a missing key throws instead of returning an empty
   * string.
   */
  public static String getString(Map param, Map tempData, String key) {
    return getString(param, tempData, key, "");
  }

  /**
   * No zero default applies here: null throws IllegalArgumentException and an empty string throws
   * NumberFormatException.
   */
  public static Number getNumber(Map param, Map tempData, String key) {
    Object val = get(param, tempData, key);
    if (val instanceof Number) {
      return (Number) val;
    } else if (val instanceof String) {
      return Double.parseDouble((String) val);
    }
    throw new IllegalArgumentException("类型异常");
  }

  public static int getInt(Map param, Map tempData, String key) {
    return getNumber(param, tempData, key).intValue();
  }

  public static long getLong(Map param, Map tempData, String key) {
    return getNumber(param, tempData, key).longValue();
  }

  /**
   * Truncates to short before widening to int, so 70000 becomes 4464.
   */
  public static int getShort(Map param, Map tempData, String key) {
    return getNumber(param, tempData, key).shortValue();
  }

  public static float getFloat(Map param, Map tempData, String key) {
    return getNumber(param, tempData, key).floatValue();
  }

  public static double getDouble(Map param, Map tempData, String key) {
    return getNumber(param, tempData, key).doubleValue();
  }

  public static boolean isEmpty(Collection collection) {
    return collection == null || collection.size() == 0;
  }

}
