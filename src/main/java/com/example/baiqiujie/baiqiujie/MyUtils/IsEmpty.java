/*
 * Null-or-empty test covering text, collections and maps.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import java.util.Collection;
import java.util.Map;

public class IsEmpty {
    /** True for null, an empty text, collection or map. */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        } else if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        } else if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Any other object, including arrays and numbers such as 0, counts as not empty.
        return false;
    }
}
