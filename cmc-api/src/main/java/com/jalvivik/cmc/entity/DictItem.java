/*
 * Maps one row of cmc_dict_item, one entry of a dictionary. dictId ties it to a cmc_dict row, and
 * pid may point at another item of that dictionary, which builds a tree.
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
 * 数据字典项
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("cmc_dict_item")
@ApiModel(value = "DictItem对象", description = "数据字典项")
public class DictItem extends InitBaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("字典ID")
    private Long dictId;

    /**
     * The tests expect a parent item to refuse deletion while a child still points at it, so
     * children have to be deleted first.
     */
    @ApiModelProperty("上级字典项ID")
    private Long pid;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    /**
     * When a template item is saved, the tests read back its code as its value, whatever value was
     * sent.
     */
    @ApiModelProperty("字典值")
    private String value;

    @ApiModelProperty("状态")
    private Integer state;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("系统ID")
    private Long systemId;
}
