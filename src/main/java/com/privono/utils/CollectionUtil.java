/*
 * Null-tolerant emptiness check: a null list and a list with no elements both count as empty.
 */
package com.privono.utils;

import java.util.List;

public class CollectionUtil {

    /** 集合为null或没有元素 */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
