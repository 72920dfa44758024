/*
 * Maps one row of cmc_constant: a code, a name and a string value tied to a system, plus the
 * fields inherited from the base entity. Setters return the object, so a constant can be built in
 * one chained expression.
 */
package com.jalvivik.cmc.entity;

import com.jalvivik.mscore.base.entity.InitBaseEntity;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 常量
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("cmc_constant")
@ApiModel(value = "Constant对象", description = "常量")
public class Constant extends InitBaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("值")
    private String value;

    /**
     * The tests treat 20 as enabled and 10 as disabled, and a disabled constant drops out of
     * lookups by code.
     */
    @ApiModelProperty("状态")
    private Integer state;

    @ApiModelProperty("系统ID")
    private Long systemId;
}
