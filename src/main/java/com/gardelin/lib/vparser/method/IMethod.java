/*
 * Every method class implements execute over an argument list and a Context that carries data.
 */
package com.gardelin.lib.vparser.method;

import java.util.List;
import java.util.Map;

/**
 * 算法
 */
public interface IMethod {
    Object execute(List<Object> objects, Context context);

    //上下文
    public static class Context {
        public Map data;
    }
}
