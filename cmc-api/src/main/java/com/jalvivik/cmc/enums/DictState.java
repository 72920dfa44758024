/*
 * Enumerates dictionary states, each pairing a numeric code with a display name, and resolves
 * either value back to its constant by a linear scan.
 */
package com.jalvivik.cmc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * @desc: 字典状态
 */

public enum DictState {
    /**
     * 禁用
     */
    DISABLED(10, "禁用"),
    /**
     * 启用
     */
    ENABLE(20, "启用"),
    ;

    private int code;
    private String name;

    DictState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares boxed values, so 10 yields DISABLED; any code other than 10 or 20 throws
     * BizException.
     */
    public static DictState valueOfCode(int code) {
        for (DictState value : DictState.values()) {
            if (Objects.equals(code, value.code)) {
                return value;
            }
        }
        throw new BizException("不可识别的常量状态代码");
    }

    /**
     * Matching is exact and case-sensitive, so a null or unknown name throws BizException.
     */
    public static DictState valueOfName(String name) {
        for (DictState value : DictState.values()) {
            if (Objects.equals(name, value.name)) {
                return value;
            }
        }
        throw new BizException("不可识别的常量状态名称");
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
