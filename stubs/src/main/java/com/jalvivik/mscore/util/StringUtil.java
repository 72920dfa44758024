// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.util;

public class StringUtil {

    public static boolean isNotBlank(String value) {
        return value != null && !value.isBlank();
    }
}
