/*
 * Resolves ${path} placeholders in text against a map, and reads, writes or deletes values at
 * dotted paths through nested maps, lists and arrays. exp finds each placeholder and looks it up
 * with value, then either returns the raw value or splices its text into the string. value
 * rewrites bracket segments into dot segments before walking the path. remove and set turn
 * brackets into dots directly and walk to the parent of the last segment, and set builds missing
 * containers along the way.
 */
package com.gardelin.lib.vparser.util;

import android.text.TextUtils;

import com.gardelin.lib.vparser.InnerParamMap;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValExp {
  private static final String TAG = "ValExp";
  /**
   * Braces and dollar signs can't appear between the braces, so "${a.b}" captures "a.b".
   */
  protected static final Pattern P_VAL = Pattern.compile("\\$\\{([^\\{\\}\\$]+)\\}");
  /**
   * Matches one bracket pair at a time, allowing one level of nested brackets inside, so a key with
   * two bracket pairs gives two matches.
   */
  protected static final Pattern P_KEY = Pattern.compile("\\[((?:[^\\[\\]]|\\[[^\\[\\]]*\\])*)\\]");

  /**
   * Allows up to thirteen fraction digits with US symbols, so 3.0 prints as "3" and 2.50 as "2.5",
   * always with a dot separator.
   */
  public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.#############", DecimalFormatSymbols.getInstance(Locale.US));

  /**
   * Any non-integer text gives -1. Negative integers such as "-2" are returned as they are, and
   * callers treat every negative result as not an index.
   */
  public static int parseNum(String numStr) {
    int index;
    try {
      index = Integer.parseInt(numStr);
    } catch (Exception e) {
      index = -1;
    }
    return index;
  }

  public static String expString(String string, Map map) {
    Object val = exp(string, map);
    if (val == null) return "";
    else return String.valueOf(val);
  }

  /**
   * 替换字符串中的 ${key} 表达式
   * 整个字符串只是一个表达式时直接返回取到的值，${__data} 返回整个 map
   */
  public static Object exp(String string, Map map) {
    if (TextUtils.isEmpty(string)) return string;
    if (!(map instanceof InnerParamMap)) {
      if (map == null) map = new HashMap();
      map = new InnerParamMap(map);
    }
    Matcher m = P_VAL.matcher(string);
    while (m.find()) {
      String arg = null;
      String exp = m.group();
      String key = m.group(1);
      // Returns the whole wrapped map at once, even when other text surrounds the placeholder.
      if ("__data".equals(key)) return map;
      Object obj = value(key, map);
      // A string that is exactly one placeholder returns the looked-up object itself, such as a
      // List, or an empty string when it is missing. Otherwise numbers are formatted, so "n=${x}"
      // with x = 2.0 becomes "n=2".
      if (string.equals(exp)) {
        if (obj != null) return obj;
        else return "";
      } else if (obj != null) {
        if (obj instanceof Number) arg = DECIMAL_FORMAT.format(((Number) obj).doubleValue());
        else arg = String.valueOf(obj);
      } else arg = "";
      // Replaces every occurrence of this placeholder. The matcher keeps scanning the original
      // string, so text that has been substituted is never scanned again.
      string = string.replace(exp, arg);
    }
    return string;
  }

  /**
   * 根据key取值
   * 例如 key=children.0.name 即 map["children"][0]["name"]
   */
  public static Object value(String key, Map map) {
    if (TextUtils.isEmpty(key) || map == null) return null;
    try {
      Matcher m = P_KEY.matcher(key);
      while (m.find()) {
        String exp = m.group();
        String expKey = m.group(1);
        // Empty brackets are dropped, and numeric brackets become a dot segment, so "list[1].name"
        // becomes "list.1.name". Other bracket content is resolved as a path and its value spliced
        // in, so "a[k]" with k = "x" reads "a.x". An inner key that can't be resolved returns
        // null.
        if (TextUtils.isEmpty(expKey)) {
          key = key.replace(exp, "");
        } else {
          try {
            Integer.parseInt(expKey);
            key = key.replace(exp, "." + expKey);
          } catch (Exception e) {
            e.printStackTrace();
            Object obj = value(expKey, map);
            if (obj == null) return null;
            else key = key.replace(exp, "." + obj);
          }
        }
      }
      String[] keyArray = key.split("\\.");
      if (keyArray.length == 0) return null;
      Object result = null;
      for (int i = 0; i < keyArray.length; i++) {
        String k = keyArray[i];
        if (i == 0) {
          result = map.get(k);
        } else {
          // A numeric segment indexes a List or array. If that throws, the segment is retried as a
          // Map key, which fails again on a List and makes the method return null.
          int index = parseNum(k);
          if (index >= 0) {
            try {
              if (result instanceof List) {
                result = ((List) result).get(index);
              } else if (result instanceof Object[]) {
                result = ((Object[]) result)[index];
              } else {
                result = ((Map) result).get(k);
              }
            } catch (Exception e) {
              result = ((Map) result).get(k);
            }
          } else {
            // A non-numeric segment on anything but a Map throws ClassCastException, which the
            // outer catch turns into null.
            result = ((Map) result).get(k);
          }
        }
        if (result == null) return null;
      }
      return result;
    } catch (Exception e) {
      return null;
    }
  }

  public static void remove(String key, Map map) {
    if (TextUtils.isEmpty(key) || map == null) return;
    try {
      // Brackets become dots here without resolving inner keys, so "a[0].b" walks a, then 0, then
      // b.
      key = key.replaceAll("\\[", ".").replaceAll("\\]", "");
      String[] keyArray = key.split("\\.");
      if (keyArray.length == 0) return;
      Object result = map;
      for (int i = 0; i < keyArray.length - 1; i++) {
        String k = keyArray[i];
        if (result instanceof Map) {
          result = ((Map) result).get(k);
        } else if (result instanceof List) {
          int index = parseNum(k);
          if (index >= 0 && index < ((List) result).size()) {
            result = ((List) result).get(index);
          } else {
            result = null;
            map = null;
          }
        }
        // A missing key or an out-of-range list index leaves everything untouched.
        if (result == null) return;
      }
      String destKey = keyArray[keyArray.length - 1];
      if (TextUtils.isEmpty(destKey)) return;
      if (result instanceof Map) {
        ((Map) result).remove(destKey);
      } else if (result instanceof List) {
        int index = parseNum(destKey);
        if (index >= 0 && index < ((List) result).size()) {
          ((List) result).remove(index);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void set(String key, Map map, Object value) {
    if (TextUtils.isEmpty(key) || map == null) return;
    try {
      key = key.replaceAll("\\[", ".").replaceAll("\\]", "");
      String[] keyArray = key.split("\\.");
      if (keyArray.length == 0) return;
      Object result = map;
      for (int i = 0; i < keyArray.length - 1; i++) {
        String k = keyArray[i];
        Object obj = null;
        int index = -1;
        if (result instanceof Map) {
          obj = ((Map) result).get(k);
        } else if (result instanceof List) {
          index = parseNum(k);
          if (index >= 0 && index < ((List) result).size()) {
            obj = ((List) result).get(index);
          }
        } else {
          obj = result;
        }
        // 中间节点不存在时按下一级 key 是否为数字创建 List 或 Map
        if (obj == null || (!(obj instanceof Map) && !(obj instanceof List))) {
          // For example, set("a.2.b", empty map, v) puts a new ArrayList at a because the next
          // segment is numeric. It pads that list with two InnerParamMap entries because b isn't
          // numeric, appends a new InnerParamMap as index 2, and stores b = v in it.
          int nextIndex = parseNum(keyArray[i + 1]);
          if (nextIndex >= 0) {
            obj = new ArrayList();
          } else {
            obj = new InnerParamMap();
          }
          if (result instanceof Map) {
            if (nextIndex >= 0) {
              ((Map) result).put(k, obj);
            } else {
              ((Map) result).put(k, obj);
            }
          } else if (result instanceof List) {
            // A non-numeric segment under a list returns here, so value is never written.
            if (index < 0) {
              return;
            }
            if (index >= (((List) result).size())) {
              while (((List) result).size() < index) {
                if (nextIndex >= 0) {
                  ((List) result).add(new ArrayList());
                } else {
                  ((List) result).add(new InnerParamMap());
                }
              }
              ((List) result).add(obj);
            } else {
              ((List) result).set(index, obj);
            }
          }
        }
        result = obj;
      }
      String destKey = keyArray[keyArray.length - 1];
      if (TextUtils.isEmpty(destKey)) return;
      if (result instanceof Map) {
        ((Map) result).put(destKey, value);
      } else if (result instanceof List) {
        // A last index past the end is padded with empty lists when value is a List, and with
        // empty InnerParamMap entries otherwise. A non-numeric last segment under a list writes
        // nothing.
        int index = parseNum(destKey);
        if (index >= 0) {
          if (index >= ((List) result).size()) {
            while (((List) result).size() < index) {
              if (value instanceof List) {
                ((List) result).add(new ArrayList());
              } else {
                ((List) result).add(new InnerParamMap());
              }
            }
            ((List) result).add(value);
          } else {
            ((List) result).set(index, value);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
