package com.gardelin.lib.vparser;

import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap whose get falls back to the single static IResult callback whenever a key is absent or
 * maps to null, so every instance shares that fallback.
 */
public class InnerParamMap extends HashMap {

    public static IResult iResult;

    public InnerParamMap(Map m){
        super(m);
    }

    public InnerParamMap() {
    }

    @Override
    public Object get(Object key) {
        Object value = super.get(key);
        if(value == null && iResult!=null){
            return iResult.onResult(key);
        }
        return value;
    }

    public static interface IResult{
        Object onResult(Object key);
    }
}
