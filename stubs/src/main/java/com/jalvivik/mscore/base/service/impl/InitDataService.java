// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.service.impl;

import com.jalvivik.mscore.base.entity.InitBaseEntity;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class InitDataService {

    /**
     * 来源数据中，目标组织账号没有以其ID为 initId 的数据即为新数据
     */
    public <T extends InitBaseEntity> List<T> compareAndGetNews(List<T> inits, List<T> olds, Long toOrgAccountId) {
        Set<Long> initIds = olds.stream().map(InitBaseEntity::getInitId).collect(Collectors.toSet());
        return inits.stream().filter(x -> !initIds.contains(x.getId())).collect(Collectors.toList());
    }
}
