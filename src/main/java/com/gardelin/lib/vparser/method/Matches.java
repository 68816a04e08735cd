/*
 * Returns "1" if the regular expression in the second argument matches anywhere in the first. find
 * is used rather than a whole-string match, so "b" matches "abc". An invalid pattern throws
 * PatternSyntaxException.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Matches implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        String str = ParamsUtil.getString(objects, 0);
        String reg = ParamsUtil.getString(objects, 1);
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(str);
        return matcher.find() ? "1":"0";
    }
}
