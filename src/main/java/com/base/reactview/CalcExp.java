/*
 * Expands each $[...] block in a string by running registered methods and putting the outermost
 * call's result, as text, in the block's place. Within a block, escaped characters become control
 * characters so both regexes skip them. The innermost name::(args) call is then resolved again and
 * again: its arguments are evaluated by ValExp against a copy of the caller's data, and a non-null
 * result is stored in that copy and referenced by a ${...} placeholder. addMethod must register a
 * name before parseMDExp meets it.
 */
package com.base.reactview;

import android.util.Log;
import android.util.Pair;

import com.gardelin.lib.vparser.method.IMethod;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Typename  计算表达式
 */
public class CalcExp {

    private static final String TAG = "CalcExp";

    /**
     * Only a call whose arguments hold no unescaped parentheses, brackets or colons matches, so
     * nested calls resolve innermost first. Group 1 is the argument list.
     */
    private static final Pattern M_VAL = Pattern.compile("[\\w]+::\\((([^()\\[\\]:]|\\\\[()\\[\\]$:])*)\\)(?<!\\\\\\))");
    private static final Pattern C_VAL = Pattern.compile("\\$\\[(([^\\[\\]]|\\\\[\\[\\]])*)\\](?<!\\\\\\])");
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.########");
    private static final Map<String, IMethod> METHODS = new HashMap<>();

    public static void addMethod(String name, IMethod method) {
        // Registering a name again replaces the earlier method.
        METHODS.put(name, method);
    }

    /**
     * Drops each backslash and encodes the next character, so an escaped '(' or ',' no longer
     * opens a call or splits arguments. Returns the new text and the list of encoded characters,
     * or null for the list when nothing was escaped. A trailing lone backslash is dropped.
     */
    private static Pair<String, List<Character>> transformExp(String input) {
        if (input == null || input.isEmpty()) {
            return new Pair<>(input, null);
        }
        List<Character> decodes = null;
        boolean isRevert = false;
        StringBuilder newStr = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char t = input.charAt(i);
            if (t == '\\' && !isRevert) {
                isRevert = true;
                continue;
            }
            if (isRevert) {
                if (decodes == null) {
                    decodes = new ArrayList<>();
                }
                t = encode(t);
                newStr.append(t);
                decodes.add(t);
            } else {
                newStr.append(t);
            }
            isRevert = false;
        }
        return new Pair<>(newStr.toString(), decodes);
    }

    private static String decodeVal(String str, List<Character> decodes) {
        if (decodes == null || decodes.size() == 0) {
            return str;
        }
        for (Character c : decodes) {
            str = str.replace(c, decode(c));
        }
        return str;
    }

    /**
     * Worked example with methods f and g registered: in "$[f::(1,g::(2,3))]" only g::(2,3)
     * matches at first. Its result is stored as "__t_0" and the text becomes f::(1,${__t_0}). That
     * call then matches and receives the stored object itself as its second argument. exp and data
     * must be non-null.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String parseMDExp(String exp, Map data) {
        String res = exp;
        System.nanoTime();
        if (exp.indexOf("$[") == -1) {
            return exp;
        }
        // Shallow copy, so the "__t_n" entries never reach the caller's map, while nested maps and
        // lists are still shared with it.
        Map hData = new HashMap(data);
        Matcher matcher = C_VAL.matcher(exp);
        int methodIndex = 0;
        // One context serves the whole run and is backed by hData, so later methods can see
        // results stored by earlier ones.
        IMethod.Context context = null;
        while (matcher.find()) {
            String mdExp = matcher.group(0);
            Pair<String, List<Character>> decodePair = transformExp(matcher.group(1));
            String mRaw = (String) decodePair.first;
            Matcher methodMatcher = M_VAL.matcher(mRaw);
            boolean isMethod = false;
            while (methodMatcher.find()) {
                isMethod = true;
                String methodExp = methodMatcher.group(0);
                // Limit -1 keeps empty arguments: "f::(a,)" passes "a" and "", and "f::()" passes
                // one "".
                String[] params = methodMatcher.group(1).split(",", -1);
                String name = decodeVal(methodExp.substring(0, methodExp.indexOf("::")), decodePair.second);
                IMethod method = METHODS.get(name);
                // An unknown call is cut from the text and the matcher is rebuilt on the shorter
                // string. A method that throws below is handled the same way.
                if (method == null) {
                    mRaw = mRaw.replace(methodExp, "");
                    methodMatcher = M_VAL.matcher(mRaw);
                    continue;
                }
                List<Object> mParams = new ArrayList<>();
                if (params != null) {
                    for (String param : params) {
                        if (param != null) {
                            param = decodeVal(param, decodePair.second);
                            Object v = ValExp.exp(param, hData);
                            mParams.add(v == null ? "" : v);
                        } else {
                            mParams.add("");
                        }
                    }
                }

                Object value = null;
                if (context == null) {
                    context = new IMethod.Context();
                    context.data = hData;
                }
                try {
                    value = method.execute(mParams, context);
                } catch (Exception e) {
                    e.printStackTrace();
                    mRaw = mRaw.replace(methodExp, "");
                    methodMatcher = M_VAL.matcher(mRaw);
                    continue;
                }

                String mValue = "";
                // A null result leaves no placeholder, so the call simply vanishes from the text.
                if (value != null) {
                    String mDataKey = "__t_" + methodIndex;
                    mValue = "${" + mDataKey + "}";
                    hData.put(mDataKey, value);
                    methodIndex++;
                }
                mRaw = mRaw.replace(methodExp, mValue);
                methodMatcher = M_VAL.matcher(mRaw);
            }

            String endString = "";
            // Only a block that ends as exactly one ${...} placeholder yields text. A block with
            // no call, with leftover text, or with nothing left gives "" and a logged warning.
            if (!isMethod) {
                Log.w(TAG, "表达式不符合规则(无方法表达式):" + exp);
            } else if (mRaw.matches(ValExp.P_VAL.pattern())) {
                endString = ValExp.expString(mRaw, hData);
            } else {
                Log.w(TAG, "表达式不符合规则(仅支持方法表达式):" + exp);
            }
            res = res.replace(mdExp, endString);
        }
        return res;
    }

    /**
     * Maps the six characters that shape calls, blocks and argument lists to control characters 1
     * to 6. decode is its exact inverse, so both switches must change together.
     */
    private static char encode(char t) {
        switch (t) {
            case ':':
                return 1;
            case '(':
                return 2;
            case ')':
                return 3;
            case '[':
                return 4;
            case ']':
                return 5;
            case ',':
                return 6;
        }
        return t;
    }

    private static char decode(char t) {
        switch (t) {
            case 1:
                return ':';
            case 2:
                return '(';
            case 3:
                return ')';
            case 4:
                return '[';
            case 5:
                return ']';
            case 6:
                return ',';
        }
        return t;
    }
}
