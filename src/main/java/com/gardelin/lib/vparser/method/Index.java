/*
 * Returns the element at the position given by the second argument within the first argument. The
 * first argument may be an array, a list, any other collection in its iteration order, or a
 * string, in which case the one character comes back as a string. Other types give null.
 */
package com.gardelin.lib.vparser.method;

import android.util.Log;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.Collection;
import java.util.List;

public class Index implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        Object obj = objects.get(0);
        int index = ParamsUtil.getInt(objects, 1);

        Log.d("Index",obj+" "+index);

        if (obj instanceof Object[]) {
            // An index outside the container throws that container's index-out-of-bounds
            // exception.
            return ((Object[]) obj)[index];
        } else if (obj instanceof List) {
            return ((List) obj).get(index);
        } else if (obj instanceof Collection) {
            return ((Collection) obj).toArray()[index];
        } else if (obj instanceof String) {
            return String.valueOf(((String) obj).charAt(index));
        }

        return null;
    }
}
