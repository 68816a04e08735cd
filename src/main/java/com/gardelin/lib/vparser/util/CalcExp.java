/*
 * Evaluates method expressions embedded in text as $[...] blocks, using a static registry of
 * IMethod implementations keyed by name. parseMDExp finds each block with C_VAL and turns escaped
 * syntax characters into control characters via transformExp and encode. It then repeatedly
 * reduces the innermost name::(args) call matched by M_VAL, storing each result in the shared
 * parameter map under a generated key and putting a ${__t_N} placeholder in its place. The reduced
 * block goes to ValExp.exp, and its value replaces the block in the text; decodeVal restores
 * escaped characters before names and arguments are used.
 */
package com.gardelin.lib.vparser.util;

import android.util.Log;
import android.util.Pair;

import com.gardelin.lib.vparser.InnerParamMap;
import com.gardelin.lib.vparser.VParser;
import com.gardelin.lib.vparser.method.And;
import com.gardelin.lib.vparser.method.Base64Decode;
import com.gardelin.lib.vparser.method.Base64Encode;
import com.gardelin.lib.vparser.method.Calc;
import com.gardelin.lib.vparser.method.Ceil;
import com.gardelin.lib.vparser.method.Connect;
import com.gardelin.lib.vparser.method.Contains;
import com.gardelin.lib.vparser.method.Echo;
import com.gardelin.lib.vparser.method.EndsWith;
import com.gardelin.lib.vparser.method.Eq;
import com.gardelin.lib.vparser.method.FindNotEmpty;
import com.gardelin.lib.vparser.method.Floor;
import com.gardelin.lib.vparser.method.FormatDate;
import com.gardelin.lib.vparser.method.Ge;
import com.gardelin.lib.vparser.method.Get;
import com.gardelin.lib.vparser.method.Gt;
import com.gardelin.lib.vparser.method.IMethod;
import com.gardelin.lib.vparser.method.If;
import com.gardelin.lib.vparser.method.Index;
import com.gardelin.lib.vparser.method.Le;
import com.gardelin.lib.vparser.method.Length;
import com.gardelin.lib.vparser.method.Lt;
import com.gardelin.lib.vparser.method.Matches;
import com.gardelin.lib.vparser.method.Max;
import com.gardelin.lib.vparser.method.Md5_16;
import com.gardelin.lib.vparser.method.Md5_32;
import com.gardelin.lib.vparser.method.Min;
import com.gardelin.lib.vparser.method.Ne;
import com.gardelin.lib.vparser.method.Or;
import com.gardelin.lib.vparser.method.ParseDate;
import com.gardelin.lib.vparser.method.ParseNumber;
import com.gardelin.lib.vparser.method.Random;
import com.gardelin.lib.vparser.method.ReplaceAll;
import com.gardelin.lib.vparser.method.Round;
import com.gardelin.lib.vparser.method.Split;
import com.gardelin.lib.vparser.method.StartsWith;
import com.gardelin.lib.vparser.method.SubString;
import com.gardelin.lib.vparser.method.ToLowerCase;
import com.gardelin.lib.vparser.method.ToUpperCase;
import com.gardelin.lib.vparser.method.UrlDecode;
import com.gardelin.lib.vparser.method.UrlEncode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalcExp {
    private static final String TAG = "CalcExp";
    /**
     * Maps the method name written before "::" to its implementation; the static block fills it
     * and addMethod extends it.
     */
    private static final Map<String, IMethod> METHODS = new HashMap<>();
    private static final Pattern M_VAL; // 方法表达式
    private static final Pattern C_VAL; // 表达式值
    public static final DecimalFormat DECIMAL_FORMAT;

    /**
     * Registering an existing name replaces the previous implementation, built-ins included.
     */
    public static void addMethod(String name, IMethod iMethod) {
        METHODS.put(name, iMethod);
    }

    /**
     * Strips each backslash and passes the next character through encode, so escaped : ( ) [ ] ,
     * become control codes the patterns ignore as syntax; other escaped characters, including a
     * second backslash, are kept, and a trailing lone backslash is dropped. Returns the new text
     * and the escaped characters, with a null list if none; null or empty input comes back
     * unchanged.
     */
    private static Pair<String, List<Character>> transformExp(String exp) {
        if (null == exp || exp.isEmpty()) {
            return new Pair<>(exp, null);
        }
        boolean isTrans = false;
        List<Character> transChars = null;
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < exp.length(); i++) {
            char t = exp.charAt(i);
            if (t == '\\' && !isTrans) {
                isTrans = true;
                continue;
            }
            if (isTrans) {
                if (transChars == null) {
                    transChars = new ArrayList<>();
                }
                Character tt = encode(t);
                temp.append(tt);
                transChars.add(tt);
            } else {
                temp.append(t);
            }
            // Cleared after every kept character, so one backslash escapes exactly one character.
            isTrans = false;
        }
        return new Pair<>(temp.toString(), transChars);
    }

    /**
     * Undoes encode for the listed characters; characters that encode left unchanged map to
     * themselves, so replacing them changes nothing.
     */
    private static String decodeVal(String inp, List<Character> transList) {
        String nInp = inp;
        if (null != transList && transList.size() != 0) {
            for (Character t : transList) {
                nInp = nInp.replace(t, decode(t));
            }
        }
        return nInp;
    }

    /**
     * Returns "" for null and the input itself when it has no "$[". When the whole input is one
     * block it returns the raw evaluated Object; otherwise it returns the text with each block
     * replaced by its string value, or by "" when the value is null.
     */
    public static Object parseMDExp(String exp, Map data) {

        if (exp == null) {
            return "";
        }
        if (exp.indexOf("$[") == -1) {
            return exp;
        }
        String str = exp;
        // Generated results are put into this map, and methods and ValExp read it as their data.
        Map<String, Object> thisData = new InnerParamMap(data);
		/*
		 * 先判断内容是否是表达式,如果是表达式则执行
		 */
        String CACHE_TAG = "__t_";
        Matcher cValMatcher = C_VAL.matcher(exp);
        // Counts generated keys across all blocks of this call, so each result gets its own __t_N
        // key.
        int i = 0;
        // Created at the first method call and reused by every later call in this evaluation.
        IMethod.Context context = null;
        while (cValMatcher.find()) {
            String cVal = cValMatcher.group(0);
            // Escaping runs before M_VAL, so escaped parentheses or colons cannot end or split a
            // call.
            Pair<String, List<Character>> fCVal = transformExp(cValMatcher.group(1));
            String ncval = fCVal.first;
            Matcher mValMatcher = M_VAL.matcher(ncval);
            boolean flag = false;
            // Argument lists cannot hold unescaped parentheses, so only innermost calls match: in
            // toUpperCase::(subString::(x,0,2)) the first pass turns subString::(x,0,2) into
            // ${__t_0}. That leaves toUpperCase::(${__t_0}) for the next pass, which runs on a
            // matcher rebuilt after each replacement.
            while (mValMatcher.find()) {
                flag = true;
                String mVal = mValMatcher.group(0);
                // Limit -1 keeps trailing empty arguments, so "a," gives two arguments, the second
                // empty; each is decoded and run through ValExp.exp, with null becoming "".
                String[] params = mValMatcher.group(1).split(",", -1);
                String varFlag = mVal.substring(0, mVal.indexOf("::"));
                varFlag = decodeVal(varFlag, fCVal.second);
                if ("replaceAll".equals(varFlag)) {
                    Log.e("replaceAll", "params == " + Arrays.toString(params));
                }
                IMethod iMethod = METHODS.get(varFlag);
                // An unknown name is deleted from the text with its arguments, and matching
                // restarts on the shorter string.
                if (iMethod == null) {
                    ncval = ncval.replace(mVal, "");
                    mValMatcher = M_VAL.matcher(ncval);
                    continue;
                }
                List<Object> fParams = new ArrayList<>();
                if (params != null) {
                    for (String param : params) {
                        if (param != null) {
                            Object p = ValExp.exp(decodeVal(param, fCVal.second), thisData);
                            if (p == null) {
                                p = "";
                            }
                            fParams.add(p);
                        } else {
                            fParams.add("");
                        }
                    }
                }
                if (context == null) {
                    context = new IMethod.Context();
                    context.data = thisData;
                }
                Object r = null;
                // A method that throws is handled like an unknown one: its call text is dropped
                // and evaluation goes on.
                try {
                    r = iMethod.execute(fParams, context);
                } catch (Exception e) {
                    e.printStackTrace();
                    ncval = ncval.replace(mVal, "");
                    mValMatcher = M_VAL.matcher(ncval);
                    continue;
                }
                String replacement;
                // A null result becomes empty text; any other value is stored in thisData behind a
                // placeholder, so non-string objects can flow into outer calls.
                if (r == null) {
                    replacement = "";
                } else {
                    String tempKey = CACHE_TAG + i;
                    replacement = "${" + tempKey + "}";
                    thisData.put(tempKey, r);
                    i++;
                }
                ncval = ncval.replace(mVal, replacement);
                mValMatcher = M_VAL.matcher(ncval);
            }
            Object result;
            // The remainder must match ValExp.P_VAL in full to be evaluated; a block with no call
            // at all, or with other text left over, yields null.
            if (!flag) {
                Log.w(TAG, "表达式不符合规则(无方法表达式):" + str);
                result = null;
            } else if (ncval.matches(ValExp.P_VAL.pattern())) {
                result = ValExp.exp(ncval, thisData);
            } else {
                Log.w(TAG, "表达式不符合规则(仅支持方法表达式):" + str);
                result = null;
            }
            // When the block is the entire input, its value is returned without string conversion.
            if (Objects.equals(str, cVal)) {
                return result;
            }
            // Replaces every occurrence of this block's text, converting the value with
            // VParser.objTOString.
            str = str.replace(cVal, result == null ? "" : VParser.objTOString(result));
        }
        return str;
    }

    /**
     * Inverse of encode for codes 1 to 6; any other character is returned unchanged.
     */
    private static char decode(char t) {
        switch (t) {
            case 1:
                t = ':';
                break;
            case 2:
                t = '(';
                break;
            case 3:
                t = ')';
                break;
            case 4:
                t = '[';
                break;
            case 5:
                t = ']';
                break;
            case 6:
                t = ',';
                break;
            default:

        }
        return t;
    }

    private static char encode(char t) {
        switch (t) {
            case ':':
                t = 1;
                break;
            case '(':
                t = 2;
                break;
            case ')':
                t = 3;
                break;
            case '[':
                t = 4;
                break;
            case ']':
                t = 5;
                break;
            case ',':
                t = 6;
                break;
            default:

        }
        return t;
    }

    static {
        // Built-ins are only looked up as the word before "::", so each name must consist of word
        // characters.
        METHODS.put("calc", new Calc());
        METHODS.put("urlEncode", new UrlEncode());
        METHODS.put("urlDecode", new UrlDecode());
        METHODS.put("base64Encode", new Base64Encode());
        METHODS.put("base64Decode", new Base64Decode());
        METHODS.put("md5_32", new Md5_32());
        METHODS.put("md5_16", new Md5_16());

        METHODS.put("get", new Get());
        //流程控制
        METHODS.put("if", new If());
        //比较
        METHODS.put("eq", new Eq());
        METHODS.put("ne", new Ne());
        METHODS.put("gt", new Gt());
        METHODS.put("lt", new Lt());
        METHODS.put("ge", new Ge());
        METHODS.put("le", new Le());
        METHODS.put("or", new Or());
        METHODS.put("and", new And());

        METHODS.put("formatDate", new FormatDate());
        METHODS.put("parseDate", new ParseDate());
        METHODS.put("random", new Random());

        METHODS.put("floor", new Floor());
        METHODS.put("round", new Round());
        METHODS.put("ceil", new Ceil());

        METHODS.put("min", new Min());
        METHODS.put("max", new Max());

        METHODS.put("parseNumber", new ParseNumber());

        METHODS.put("length", new Length());
        METHODS.put("replaceAll", new ReplaceAll());
        METHODS.put("subString", new SubString());
        METHODS.put("toLowerCase", new ToLowerCase());
        METHODS.put("toUpperCase", new ToUpperCase());

        METHODS.put("endsWith", new EndsWith());
        METHODS.put("matches", new Matches());
        METHODS.put("startsWith", new StartsWith());

        METHODS.put("echo", new Echo());

        METHODS.put("connect", new Connect());
        METHODS.put("split", new Split());

        METHODS.put("index", new Index());
        METHODS.put("contains", new Contains());
        METHODS.put("findNotEmpty", new FindNotEmpty());

        // A call is word characters, "::", then an argument list with no unescaped ( ) [ ] or :,
        // whose closing parenthesis has no backslash before it.
        M_VAL = Pattern.compile("\\w+::\\((([^()\\[\\]:]|\\\\[()\\[\\]$:])*)\\)(?<!\\\\\\))");
        // A block body may not contain unescaped square brackets, so blocks do not nest.
        C_VAL = Pattern.compile("\\$\\[(([^\\[\\]]|\\\\[\\[\\]])*)\\](?<!\\\\\\])");

        // Gives up to 13 fraction digits with trailing zeros dropped and '.' as separator on any
        // device locale, e.g. 2.50 formats as "2.5" and 3.0 as "3".
        DECIMAL_FORMAT = new DecimalFormat("0.#############", DecimalFormatSymbols.getInstance(Locale.US));
    }
}
