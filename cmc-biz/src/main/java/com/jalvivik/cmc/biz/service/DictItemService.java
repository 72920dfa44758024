package com.jalvivik.cmc.biz.service;

import com.jalvivik.cmc.api.dto.DictItemDTO;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;

import java.util.List;
import java.util.Map;

/**
 * 数据字典项服务
 * 
 */
public interface DictItemService extends JalvivikBaseService<DictItem>,
        JalvivikInitService<DictItem>{

    /**
     * 根据编码取字典下所有字典数据项
     * @param code 字典编码
     * @return 字典列表
     */
    List<DictItem> getByCode(String code);

    /**
     * 批量获取字典数据项
     * @param codes 字典 code 集合
     * @return 字典 code -> 字典项的映射关系
     */
    Map<String, List<DictItem>> getByCodes(List<String> codes);

    /**
     * 保存新增字典项，会检测方式，如果是第一次增加字典项，则增加对应的字典
     * @return 保存的字典
     */
    DictItem saveNewDictItem(DictItemDTO dictItemDTO);

    /**
     * 根据字典表ID取列表
     * @param dictId 字典表ID
     * @return 字段数据项
     */
    List<DictItem> getByDictId(Long dictId);

    /**
     * 根据系统ID取字典项
     * @param systemId
     * @return
     */
    List<DictItem> getBySystemId(Long systemId);

    /**
     * 保存或更细系统级别字典项
     * @param entity
     * @return
     */
    Boolean saveOrUpdateSystemDictItem(DictItem entity);

    /**
     * 获取系统字典项
     * @param id
     * @return
     */
    DictItem getSystemDictItem(Long id);

    /**
     * 删除系统字典项
     * @param id
     * @return
     */
    Boolean removeSystemDictItem(Long id);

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
    Boolean updateSystemDictItemStatus(StatusUpdateDTO statusUpdate);

    /**
     * 取系统级别字典项列表
     * @param systemDictId
     * @return
     */
    List<DictItem> getBySystemDictId(Long systemDictId);

    /**
     * 保存或更新租户级数据
     * @param entity
     * @return
     */
    Boolean saveOrUpdateTenantDictItem(DictItem entity);

    /**
     * 根据ID删除租户级数据
     * @param id
     * @return
     */
    Boolean removeTenantDictItem(Long id);
}
