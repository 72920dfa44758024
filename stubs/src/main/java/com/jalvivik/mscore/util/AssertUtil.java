// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.util;

import com.jalvivik.mscore.exception.BizException;

public class AssertUtil {

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new BizException(message);
        }
    }

    public static void notBlank(String value, String message) {
        if (!StringUtil.isNotBlank(value)) {
            throw new BizException(message);
        }
    }

    public static void gtZero(Long value, String message) {
        if (value == null || value <= 0L) {
            throw new BizException(message);
        }
    }

    public static void gtZero(int value, String message) {
        if (value <= 0) {
            throw new BizException(message);
        }
    }
}
