/*
 * Evaluates a small arithmetic expression given as a char array, with + - * / %, parentheses,
 * {name} variables looked up in a map, and numbers suffixed pt or px that are scaled by the given
 * factors. calc scans the input once, filling parallel operand and operator arrays, and evaluates
 * each parenthesized group by recursing on its contents. It then applies * / % in a first pass and
 * + - in a second. NOVAL is a sentinel double that checkNoval looks for among its arguments.
 */
package com.gardelin.lib.vparser.util;

import java.util.Arrays;
import java.util.Map;

/**
 * 计算
 */
public class CalcUtil {
    /**
     * Marks a missing numeric value and is compared by exact equality.
     */
    public static final double NOVAL = -9.9999999E07;

    /**
     * True when the array itself is null or any element equals NOVAL; false otherwise, including
     * for an empty argument list.
     */
    public static boolean checkNoval(Double... values) {
        if (values == null) {
            return true;
        }
        for (Double value : values) {
            if (value == NOVAL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0.0 for null or empty input and throws IllegalArgumentException for unknown
     * characters, bad units or unknown variables. Division by zero follows double arithmetic and
     * gives Infinity or NaN instead of throwing.
     */
    public static double calc(char[] exps, double ptScale, double pxScale, Map<String, Double> data) {
        if (exps == null || exps.length == 0) {
            return 0.0;
        }
        // Operands and operators alternate, so arrays of n/2+1 slots hold a well-formed input;
        // e.g. "1+2*3" has 5 characters and 3 operands.
        double[] numArray = new double[exps.length / 2 + 1];
        char[] opArray = new char[exps.length / 2 + 1];

        StringBuilder num = new StringBuilder(5);
        StringBuilder unit = new StringBuilder(5);

        // True means the last operand was already pushed (a variable or parenthesized group), so
        // the next operator must not parse num; false means digits may be waiting in num.
        boolean isNum = false;
        int i = 0;

        int numIdx = 0;
        int opIdx = 0;

        // Set once any * / or % appears; only then does the precedence pass run, otherwise one
        // left-to-right pass over + and - is enough.
        boolean mdOp = false;

        while (i < exps.length) {
            char vb = exps[i];
            if (vb == '{') { //变量
                // Sized to the whole input so any name fits; the name runs up to the next '}', and
                // a name missing from data throws.
                char[] varChars = new char[exps.length];
                i++;
                boolean end = false;
                int k = 0;
                while (i < exps.length && !end) {
                    vb = exps[i];
                    if (vb != '}') {
                        varChars[k++] = vb;
                    } else {
                        String v = new String(varChars, 0, k);
                        Double value = data.get(v);
                        if (value == null) {
                            throw new IllegalArgumentException("[" + v + "] not found!");
                        }
                        numArray[numIdx++] = value;
                        end = true;
                    }
                    i++;
                }
                isNum = true;
                continue;
            }//从{}中取值end
            switch (vb) {
                case ' ':
                // Spaces and stray '}' are skipped.
                case '}':
                    i++;
                    continue;
                case ')':
                    i++;
                    isNum = true;
                    continue;
                case '(': //括号表达式需要递归计算
                    // Collects characters up to the matching ')' by tracking nesting depth in cn,
                    // then evaluates that text recursively as one operand; e.g. "2*(1+(3))" pushes
                    // 2, then 4.
                    char[] es = new char[exps.length];
                    i++;
                    int k = 0;
                    int cn = 1;
                    boolean end = false;
                    while (i < exps.length && !end) {
                        vb = exps[i];
                        switch (vb) {
                            case '(':
                                cn++;
                                es[k++] = vb;
                                break;
                            case ')':
                                cn--;
                                if (cn == 0) {
                                    numArray[numIdx++] = calc(Arrays.copyOf(es, k), ptScale, pxScale, data);
                                    end = true;
                                } else {
                                    es[k++] = vb;
                                }
                                break;
                            default:
                                es[k++] = vb;
                        }
                        i++;
                    }
                    isNum = true;
                    continue;
                case 'p':
                case 't':
                case 'x':
                    // Unit letters build up until the number is pushed; only the exact pairs pt
                    // and px are accepted, so "2pt" with ptScale 1.5 becomes 3.0.
                    unit.append(vb);
                    i++;
                    continue;
            }//switch
            if (vb == '+' || vb == '-' || vb == '*' || vb == '/' || vb == '%') {
                // Only at index 0 may + or - be a sign of the first operand, e.g. "-3+1" gives -2;
                // any other leading operator throws.
                if (i == 0) {
                    if (vb == '+' || vb == '-') {
                        if (vb == '-') {
                            numArray[numIdx++] = 0;
                            opArray[opIdx++] = vb;
                        }
                        i++;
                        continue;
                    }
                    throw new IllegalArgumentException();
                } else {
                    // Flushes the waiting number with its unit before recording the operator; an
                    // operator right after another, as in 1+-2, leaves num empty and
                    // Double.parseDouble throws NumberFormatException.
                    if (!isNum) {
                        if (unit.length() == 0) {
                            numArray[numIdx++] = Double.parseDouble(num.toString());
                        } else {
                            if (unit.length() == 2) {
                                switch (unit.toString()) {
                                    case "pt":
                                        numArray[numIdx++] = Double.parseDouble(num.toString()) * ptScale;
                                        break;
                                    case "px":
                                        numArray[numIdx++] = Double.parseDouble(num.toString()) * pxScale;
                                        break;
                                    default:
                                        throw new IllegalArgumentException("不合法的单位");

                                }
                            } else {
                                throw new IllegalArgumentException("不合法的单位");
                            }
                            // Unit is cleared so it does not carry over to the next number.
                            unit.setLength(0);
                        }
                        num.setLength(0);
                    }
                    opArray[opIdx++] = vb;
                    // 一旦出现乘除取余,就需要先按优先级计算
                    if (vb == '*' || vb == '/' || vb == '%') {
                        mdOp = true;
                    }
                    i++;
                    isNum = false;
                }
            } else if ((vb >= '0' && vb <= '9') || vb == '.') {
                num.append(vb);
                i++;
                isNum = false;
            } else {
                throw new IllegalArgumentException();
            }
        }
        // The last number has no operator after it, so it is flushed here.
        if (num.length() > 0) {
            if (unit.length() == 0) {
                numArray[numIdx++] = Double.parseDouble(num.toString());
            } else {
                if (unit.length() == 2) {
                    switch (unit.toString()) {
                        case "pt":
                            numArray[numIdx++] = Double.parseDouble(num.toString()) * ptScale;
                            break;
                        case "px":
                            numArray[numIdx++] = Double.parseDouble(num.toString()) * pxScale;
                            break;
                        default:
                            throw new IllegalArgumentException("不合法的单位");

                    }
                } else {
                    throw new IllegalArgumentException("不合法的单位");
                }
            }
        }
        // 计算一维结果
        if (numIdx == 1) {
            return numArray[0];
        }
        // Folds * / % left to right into res and moves each finished term to the compacted arrays
        // at + or -. E.g. "2+3*4-6/2" gives numbers 2,3,4,6,2 with ops + * - /, which compact to
        // 2,12,3 with + -, and the next pass returns 11.
        if (mdOp) {
            double[] numArrayC = new double[exps.length / 2 + 1];
            char[] opArrayC = new char[exps.length / 2 + 1];

            double res = numArray[0];
            int rn = 0;
            int ro = 0;
            for (int n = 0; n < opIdx; n++) {
                char op = opArray[n];
                switch (op) {
                    case '*':
                        res *= numArray[n + 1];
                        break;
                    case '/':
                        res /= numArray[n + 1];
                        break;
                    case '%':
                        res %= numArray[n + 1];
                        break;
                    case '-':
                    case '+':
                        numArrayC[rn++] = res;
                        opArrayC[ro++] = op;
                        res = numArray[n + 1];
                        break;
                }
            }
            numArrayC[rn] = res;
            // One term left means no + or - occurred, e.g. "2*3*4" returns 24 here.
            if (rn + 1 == 1) {
                return numArrayC[0];
            }
            numArray = numArrayC;
            opArray = opArrayC;
            opIdx = ro;
        }

        // Applies + and - left to right; with no operands at all, as in input of only spaces,
        // numArray[0] stays 0.0 and is returned.
        double result = numArray[0];
        for (int n = 0; n < opIdx; n++) {
            char op = opArray[n];
            switch (op) {
                case '+':
                    result += numArray[n + 1];
                    break;
                case '-':
                    result -= numArray[n + 1];
                    break;
            }
        }
        return result;
    }
}
