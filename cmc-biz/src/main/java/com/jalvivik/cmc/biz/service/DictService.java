package com.jalvivik.cmc.biz.service;

import com.jalvivik.cmc.dto.DictPageQueryDTO;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * 数据字典服务接口
 * 
 */
public interface DictService extends JalvivikBaseService<Dict>,
        JalvivikInitService<Dict> {

    /**
     * 返回分页列表
     * @param requestDTO 请求参数封装
     * @return 返回分页列表
     */
    IPage<Dict> getPage(DictPageQueryDTO requestDTO);

    /**
     * 根据系统ID取字典列表
     * @param systemId 系统ID
     * @return 字典列表
     */
    List<Dict> getBySystemId(Long systemId);

    /**
     * 保存或更新系统字典
     * @param entity 系统字典
     * @return 更新状态
     */
    Boolean saveOrUpdateSystemDict(Dict entity);

    /**
     * 取系统字典
     * @param id 字典ID
     * @return 字典
     */
    Dict getSystemDict(Long id);

    /**
     *  删除系统字典
     * @param id 字典ID
     * @return 是否删除成功
     */
    Boolean removeSystemDict(Long id);
    /**
     * 业务模块更新字典项状态
     * @param statusUpdate
     * @return
     */
    Boolean updateStatus(StatusUpdateDTO statusUpdate);

    /**
     * 更新系统字典项状态
     * @param statusUpdate
     * @return
     */
    Boolean updateSystemDictStatus(StatusUpdateDTO statusUpdate);

    /**
     * 返回系统分页列表
     * @param requestDTO 请求参数封装
     * @return 返回分页列表
     */
    IPage<Dict> getSystemPage(DictPageQueryDTO requestDTO);

    /**
     * 保存或更新租户级字典项
     * @param entity
     * @return
     */
    Boolean saveOrUpdateTenantDict(Dict entity);

    /**
     * 删除租户字典项
     * @param id
     * @return
     */
    Boolean removeTenantDict(Long id);

    /**
     * 获取租户级字典项列表
     * @param requestDTO
     * @return
     */
    IPage<Dict> getTenantPage(DictPageQueryDTO requestDTO);
}
