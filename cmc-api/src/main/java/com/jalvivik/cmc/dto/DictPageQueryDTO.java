/*
 * Carries dictionary paging filters: the inherited paging fields plus keyword, system and
 * org-account filters. Lombok generates accessors, equality and both constructors.
 */
package com.jalvivik.cmc.dto;

import com.jalvivik.mscore.page.Pageable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据字典分页查询DTO
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("数据字典分页查询")
public class DictPageQueryDTO extends Pageable implements Serializable {

    private static final long serialVersionUID = 8435644089988652778L;

    /**
     * Per its annotation, matched against both the dictionary name and code.
     */
    @ApiModelProperty("关键词（名称、代码）")
    private String keywords;

    @ApiModelProperty("系统ID")
    private Long systemId;

    @ApiModelProperty("组织账号ID")
    private Long orgAccountId;
}
