/*
 * Enumerates constant states, each pairing a numeric code with a display name, and resolves either
 * value back to its constant by a linear scan.
 */
package com.jalvivik.cmc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * @desc: 常量状态
 */

public enum ConstantState {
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

    ConstantState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Objects.equals boxes both ints, so this compares values: 20 yields ENABLE, while an unknown
     * code such as 30 throws BizException.
     */
    public static ConstantState valueOfCode(int code) {
        for (ConstantState value : ConstantState.values()) {
            if (Objects.equals(code, value.code)) {
                return value;
            }
        }
        throw new BizException("不可识别的字典状态代码");
    }

    /**
     * A null or unmatched name finds no constant and throws BizException.
     */
    public static ConstantState valueOfName(String name) {
        for (ConstantState value : ConstantState.values()) {
            if (Objects.equals(name, value.name)) {
                return value;
            }
        }
        throw new BizException("不可识别的字典名称");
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
