/*
 * Evaluates expression strings against an item index map and can turn the result into text.
 * parseObj hands the expression to CalcExp.parseMDExp and passes any string result on to
 * ValExp.exp. parse adds objTOString, which formats numbers with ValExp.DECIMAL_FORMAT and
 * serialises other non-string objects to JSON with Gson.
 */
package com.gardelin.lib.vparser;

import com.google.gson.Gson;
import com.gardelin.lib.vparser.util.CalcExp;
import com.gardelin.lib.vparser.util.ValExp;

import java.util.Map;

public class VParser {
    static Gson gson = new Gson();

    public static String objTOString(Object obj){
        if(obj == null){
            return null;
        }else if (obj instanceof String){
            return (String)obj;
        }else if(obj instanceof Number){
            return ValExp.DECIMAL_FORMAT.format(obj);
        }else{
            return gson.toJson(obj);
        }
    }

    public static String parse(String exp,Map itemIndex){
        return objTOString(parseObj(exp, itemIndex));
    }

    public static Object parseObj(String exp,Map itemIndex){
        if (exp==null){
            return null;
        }
        Object result = CalcExp.parseMDExp(exp,itemIndex);
        // A null evaluation becomes the empty string, not null.
        if (result==null){
            return "";
        }
        if (result instanceof String){
            result = ValExp.exp((String) result, itemIndex);
        }
        return result;
    }

}
