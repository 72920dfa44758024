// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InitBaseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 初始化来源数据ID */
    private Long initId;

    /** 组织账号ID */
    private Long orgAccountId;
}
