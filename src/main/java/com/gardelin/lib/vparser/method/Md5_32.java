/*
 * Script method: checks the argument count, reads the first argument as text through ParamsUtil
 * and returns MD5.m32 of it.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.MD5;
import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

/**
 * Lowercase 32-character hex MD5 of the text.
 */
public class Md5_32 implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        // Any arguments after the first are ignored.
        return MD5.m32(ParamsUtil.getString(objects, 0));
    }
}
