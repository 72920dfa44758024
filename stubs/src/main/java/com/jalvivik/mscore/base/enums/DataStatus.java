// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

public enum DataStatus {
    DISABLED(10),
    ENABLE(20);

    private final int code;

    DataStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DataStatus valueOfCode(Integer code) {
        for (DataStatus value : values()) {
            if (Objects.equals(code, value.code)) {
                return value;
            }
        }
        throw new BizException("不可识别的状态代码");
    }
}
