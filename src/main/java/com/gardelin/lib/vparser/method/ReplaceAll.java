/*
 * Replaces every literal occurrence of the second argument within the first with the third
 * argument.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplaceAll implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 3);

        String src = ParamsUtil.getString(objects, 0);
        String srcStr = ParamsUtil.getString(objects, 1);
        String desStr = ParamsUtil.getString(objects, 2);

        // Quoting both the pattern and the replacement stops regex symbols and any $ or \ in the
        // arguments from being interpreted.
        return src.replaceAll(Pattern.quote(srcStr),Matcher.quoteReplacement(desStr));
    }
}
