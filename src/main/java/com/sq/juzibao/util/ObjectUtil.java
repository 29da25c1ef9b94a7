/*
 * Tests emptiness across text, collections, maps and arrays, in that order. Any other object that
 * is not null counts as present.
 */
package com.sq.juzibao.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtil {

    /**
     * null 与空的字符串、集合、Map、数组为空；其他对象（包括数字 0）不为空
     */
    public static boolean isNotEmpty(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        // Array.getLength also covers primitive arrays, so an empty int[] counts as empty.
        if (object.getClass().isArray()) {
            return Array.getLength(object) > 0;
        }
        return true;
    }
}
