/*
 * Maps rows of the cmc_mask table through MyBatis-Plus, and Lombok generates accessors whose
 * setters return this for chaining. Equality uses only name, level and mask, not inherited fields,
 * because callSuper is false.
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
 * 树形数据掩码表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("cmc_mask")
@ApiModel(value = "Mask对象", description = "树形数据掩码表")
public class Mask extends InitBaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("层级")
    private Integer level;

    @ApiModelProperty("掩码号")
    private Integer mask;

    /**
     * Strings spelling the three field names.
     */
    public static final String NAME = "name";

    public static final String LEVEL = "level";

    public static final String MASK = "mask";
}
