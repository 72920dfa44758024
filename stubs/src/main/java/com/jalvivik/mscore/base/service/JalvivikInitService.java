// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.service;

import java.util.List;

public interface JalvivikInitService<T> {

    /**
     * 取来源组织账号中目标组织账号还没有的数据
     */
    List<T> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId);
}
