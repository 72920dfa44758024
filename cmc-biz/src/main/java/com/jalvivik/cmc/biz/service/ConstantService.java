package com.jalvivik.cmc.biz.service;

import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;

import java.util.List;

/**
 * <p>
 * 常量 服务类
 * </p>
 *
 */
public interface ConstantService extends JalvivikBaseService<Constant>,
        JalvivikInitService<Constant>  {

    /**
     * 根据键值名获取常量
     * @param code
     * @return
     */
    Constant getByCode(String code);

    /**
     * 根据键值名根据集合取常量
     *
     * @param codes
     * @return
     */
    List<Constant> getByCodes(List<String> codes);

    /**
     * 根据系统ID取常量列表
     * @param systemId
     * @return
     */
    List<Constant> getBySystemId(Long systemId);

    /**
     * 保存系统常量数据
     * @param entity
     * @return
     */
    Boolean saveOrUpdateSystemConstant(Constant entity);

    /**
     * 取系统常量
     * @param id
     * @return
     */
    Constant getSystemConstant(Long id);

    /**
     * 删除系统常量
     * @param id
     * @return
     */
    Boolean removeSystemConstant(Long id);

    /**
     * 业务模块更新常量状态
     * @param statusUpdate
     * @return
     */
    Boolean updateStatus(StatusUpdateDTO statusUpdate);

    /**
     * 更新系统常量状态
     * @param statusUpdate
     * @return
     */
    Boolean updateSystemConstantStatus(StatusUpdateDTO statusUpdate);
}
