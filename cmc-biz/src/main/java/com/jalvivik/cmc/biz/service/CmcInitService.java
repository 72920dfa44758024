package com.jalvivik.cmc.biz.service;

/**
 * 组织账号初始化数据服务
 */
public interface CmcInitService {

    /**
     * 从一个组织拷贝数据到一个组织
     * @param fromOrgAccountId 从那个组织拷贝
     * @param toOrgAccountId 拷贝到那个组织
     * @return 是否保存成功
     */
    boolean saveInitData(Long fromOrgAccountId, Long toOrgAccountId);
}
