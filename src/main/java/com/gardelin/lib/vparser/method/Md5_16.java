package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.MD5;
import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

/**
 * The 16-character MD5 form: the middle of the 32-character one.
 */
public class Md5_16 implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        return MD5.m16(ParamsUtil.getString(objects, 0));
    }
}
