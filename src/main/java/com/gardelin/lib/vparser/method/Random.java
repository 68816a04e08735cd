package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

/**
 * random::(min,max) returns an int from min up to but not including max, e.g. for an index into a
 * list of length max.
 */
public class Random implements IMethod {
    private static final java.util.Random RANDOM = new java.util.Random();

    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        int min = ParamsUtil.getInt(objects, 0);
        int max = ParamsUtil.getInt(objects, 1);
        // An empty range (max <= min) throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min);
    }
}
