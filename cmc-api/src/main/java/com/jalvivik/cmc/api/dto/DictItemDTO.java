/*
 * Carries a new dictionary item that names its dictionary by code instead of by id. Lombok
 * supplies the accessors and both an empty and an all-fields constructor, whose argument order
 * follows the field order.
 */
package com.jalvivik.cmc.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 新增字典项DTO
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("新增字典项")
public class DictItemDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("字典代码")
    private String dictCode;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("字典值")
    private String value;

    @ApiModelProperty("备注")
    private String remark;
}
