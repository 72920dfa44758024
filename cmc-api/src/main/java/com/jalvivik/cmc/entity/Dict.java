/*
 * Maps one row of cmc_dict, the header that groups dictionary items under a code within a system,
 * with chained setters. Equality ignores the inherited fields, so two rows that differ only there
 * compare equal.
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
 * 数据字典
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("cmc_dict")
@ApiModel(value = "Dict对象", description = "数据字典")
public class Dict extends InitBaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    /**
     * Saving without a type is refused; the tests always send 1.
     */
    @ApiModelProperty("类型")
    private Integer type;

    @ApiModelProperty("状态")
    private Integer state;

    @ApiModelProperty("系统ID")
    private Long systemId;
}
