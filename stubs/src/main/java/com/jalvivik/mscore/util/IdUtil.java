// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

public class IdUtil {

    public static Long id() {
        return IdWorker.getId();
    }
}
