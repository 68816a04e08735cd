/*
 * Resolves ${path} placeholders in text and reads, writes or deletes values at paths inside nested
 * maps and lists. A path like a.b[0].c becomes the keys a, b, 0 and c, which step through maps by
 * key and lists by index. exp and expString substitute placeholders using val, and set creates
 * missing maps and lists along the path. val, set and remove each catch their own errors instead
 * of throwing.
 */
package com.base.reactview;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Typename  变量表达式
 */
public class ValExp {

    private static final String TAG = "ValExp";

    /**
     * Group 1 is the path; braces and $ are excluded from it, so placeholders cannot nest.
     */
    protected static final Pattern P_VAL = Pattern.compile("\\$\\{([^\\{\\}\\$]+)\\}");

    /**
     * US symbols keep '.' as the decimal separator in every locale. It prints up to eight fraction
     * digits without trailing zeros, so 2.50 prints "2.5" and 3.0 prints "3".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.########", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * -1 tells callers "not a list index", which also covers negative numbers such as "-2".
     */
    public static int parseNum(String num) {
        try {
            return Integer.parseInt(num);
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Never returns null: a null result becomes "".
     */
    public static String expString(String exp, Map data) {
        Object obj = exp(exp, data);
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * Empty or null input is returned unchanged. The matcher is built once on the trimmed text, so
     * text substituted into exp is never scanned again for placeholders.
     */
    public static Object exp(String exp, Map data) {
        if (TextUtils.isEmpty(exp)) {
            return exp;
        }
        exp = exp.trim();
        Matcher m = P_VAL.matcher(exp);
        Object value;
        while (m.find()) {
            String pattern = m.group();
            // ${__data} returns the whole data map, even when other text surrounds it.
            if (Objects.equals("__data", m.group(1))) {
                return data;
            }
            value = val(m.group(1), data);
            // A text that is exactly one placeholder returns the looked-up object itself, number
            // or list included.
            if (Objects.equals(pattern, exp)) {
                return value;
            }
            String cString = "";
            if (value != null) {
                // In longer text, numbers go through DECIMAL_FORMAT and null becomes "": with
                // n=2.50 and no s, "n=${n},s=${s}" gives "n=2.5,s=".
                cString = value instanceof Number ? DECIMAL_FORMAT.format(((Number) value).doubleValue()) : String.valueOf(value);
            }
            exp = exp.replace(pattern, cString);
        }
        return exp;
    }

    /**
     * The first key reads data. After that, a key that parses as a non-negative int indexes the
     * current value as a List, and any other key reads it as a Map. A missing key, a wrong type or
     * an out-of-range index yields null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object val(String exp, Map data) {
        if (TextUtils.isEmpty(exp) || data == null) {
            return null;
        }
        try {
            // "a[0].b" becomes "a.0.b" and is split on dots; split drops trailing empty keys.
            String[] keys = exp.replaceAll("\\[", ".").replaceAll("\\]", "").split("\\.");
            if (keys.length == 0) {
                return null;
            }
            Object value = null;
            for (int i = 0; i < keys.length; i++) {
                if (i == 0) {
                    value = data.get(keys[i]);
                } else {
                    //array
                    int index = parseNum(keys[i]);
                    if (index >= 0) {
                        value = ((List) value).get(index);
                    } else {
                        value = ((Map) value).get(keys[i]);
                    }
                }
                if (value == null) {
                    return null;
                }
            }
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Unlike val, each step is chosen by container type: a map is read by key and a list by parsed
     * index. A missing entry or a bad index returns with nothing changed. The last key removes a
     * map entry or a list element, and later list elements shift left.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void remove(String exp, Map data) {
        if (TextUtils.isEmpty(exp) || data == null) {
            return;
        }
        try {
            String[] keys = exp.replaceAll("\\[", ".").replaceAll("\\]", "").split("\\.");
            if (keys.length == 0) {
                return;
            }
            Object obj = data;
            for (int i = 0; i < keys.length - 1; i++) {
                String key = keys[i];
                if (obj instanceof Map) {
                    obj = ((Map) obj).get(key);
                } else if (obj instanceof List) {
                    int index = parseNum(key);
                    if (index < 0 || index >= ((List) obj).size()) {
                        obj = null;
                        data = null;
                    } else {
                        obj = ((List) obj).get(index);
                    }
                }
                if (obj == null) {
                    return;
                }
            }
            String key = keys[keys.length - 1];
            if (TextUtils.isEmpty(key)) {
                return;
            }
            if (obj instanceof Map) {
                ((Map)obj).remove(key);
            } else if (obj instanceof List) {
                int index = parseNum(key);
                // index is an int, so List.remove(int) removes by position, not by equal object.
                if (index >= 0 && index < ((List) obj).size()) {
                    ((List) obj).remove(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing step, or one holding a value that is not a map or list, is replaced by a new
     * ArrayList when the following key is a non-negative int, else by a HashMap. Example on empty
     * data: set("a.list[1].name", data, "x") gives a={list=[{}, {name=x}]}.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(String exp, Map data, Object newValue) {
        if (TextUtils.isEmpty(exp) || data == null) {
            return;
        }
        try {
            String[] keys = exp.replaceAll("\\[", ".").replaceAll("\\]", "").split("\\.");
            if (keys.length == 0) {
                return;
            }
            Object obj = data;
            for (int i = 0; i < keys.length - 1; i++) {
                String key = keys[i];
                int index2 = -1;
                Object obj2 = null;
                if (obj instanceof Map) {
                    obj2 = ((Map) obj).get(key);
                } else if (obj instanceof List) {
                    index2 = parseNum(key);
                    if (index2 >= 0 && index2 < ((List) obj).size()) {
                        obj2 = ((List) obj).get(index2);
                    }
                } else {
                    obj2 = obj;
                }
                if (obj2 == null || !(obj2 instanceof Map || obj2 instanceof List)) {
                    int index3 = parseNum(keys[i + 1]);
                    if (index3 >= 0) {
                        obj2 = new ArrayList();
                    } else {
                        obj2 = new HashMap();
                    }
                    if (obj instanceof Map) {
                        ((Map)obj).put(key, obj2);
                    } else if (obj instanceof List) {
                        if (index2 >= 0 && index2 < ((List) obj).size()) {
                            ((List) obj).set(index2, obj2);
                        } else if (index2 >= 0) {
                            // An index past the end pads the list with containers of the kind the
                            // next key needs, then appends the new container.
                            while (((List) obj).size() < index2) {
                                if (index3 >= 0) {
                                    ((List) obj).add(new ArrayList());
                                } else {
                                    ((List) obj).add(new HashMap());
                                }
                            }
                            ((List)obj).add(obj2);
                        } else {
                            // A negative or non-numeric key on a list ends the call before the
                            // value is written.
                            return;
                        }
                    }
                }
                obj = obj2;
            }
            String key = keys[keys.length - 1];
            if (TextUtils.isEmpty(key)) {
                return;
            }
            if (obj instanceof Map) {
                ((Map)obj).put(key, newValue);
            } else if (obj instanceof List) {
                // Only non-negative indices write. An index within the list replaces that element;
                // otherwise the list is padded with empty containers up to the index, then the value
                // is appended. Example: set("a[2]") with a=[] and "x" gives [{}, {}, "x"].
                int index2 = parseNum(key);
                if (index2 >= 0 && index2 < ((List) obj).size()) {
                    ((List) obj).set(index2, newValue);
                } else if (index2 >= 0) {
                    while (((List) obj).size() < index2) {
                        if (newValue instanceof List) {
                            ((List) obj).add(new ArrayList());
                        } else {
                            ((List) obj).add(new HashMap());
                        }
                    }
                    ((List)obj).add(newValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
