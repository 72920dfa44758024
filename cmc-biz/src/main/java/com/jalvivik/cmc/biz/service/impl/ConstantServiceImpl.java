/*
 * Reads and writes constants through the base mapper and adds checks around saving and status
 * changes. Lookups by code return only enabled rows, while getBySystemId returns every row of a
 * system. saveOrUpdate asserts the required fields and checks that code and name are unique within
 * a system. On update it keeps the stored initId; on insert it forces the enabled state. The
 * system-level methods delegate to the plain ones.
 */
package com.jalvivik.cmc.biz.service.impl;

import com.jalvivik.cmc.biz.mapper.ConstantMapper;
import com.jalvivik.cmc.biz.service.ConstantService;
import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.cmc.enums.ConstantState;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.base.enums.DataStatus;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.util.AssertUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ConstantServiceImpl extends
        JalvivikBaseServiceImpl<ConstantMapper, Constant> implements ConstantService {

    @Override
    public Constant getByCode(String code) {
        AssertUtil.notBlank(code, "常量代码不能为空");
        QueryWrapper<Constant> queryWrapper = new QueryWrapper<>();
        // Only enabled constants match. selectOne returns null when none match; when several systems
        // hold the code, the first row is taken.
        queryWrapper.eq("code", code)
                .eq("state", ConstantState.ENABLE.getCode()).last("LIMIT 1");
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public List<Constant> getByCodes(List<String> codes) {
        // A null or empty list returns an empty list without querying the database.
        if (CollectionUtils.isEmpty(codes)) {
            return new ArrayList<>(0);
        }
        QueryWrapper<Constant> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("code", codes)
                .eq("state", ConstantState.ENABLE.getCode());
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<Constant> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId) {
        // Both accounts' rows are loaded and handed, with the target ID, to compareAndGetNews,
        // which decides what is returned.
        List<Constant> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
        List<Constant> olds = baseMapper.selectByOrgAccount(toOrgAccountId);
        return new InitDataService().compareAndGetNews(inits, olds, toOrgAccountId);
    }

    @Override
    public List<Constant> getBySystemId(Long systemId) {
        AssertUtil.gtZero(systemId, "系统ID参数错误");
        QueryWrapper<Constant> queryWrapper = new QueryWrapper<>();
        // No state filter is applied, so disabled constants are included, unlike getByCode.
        queryWrapper.eq("system_id", systemId);
        return baseMapper.selectList(queryWrapper);
    }

    private void checkCode(Constant entity) {
        List<String> f = new ArrayList<>(2);
        List<Object> v = new ArrayList<>(2);
        f.add("system_id");
        v.add(entity.getSystemId());
        f.add("code");
        v.add(entity.getCode());
        // The code is checked together with system_id, so uniqueness holds within a system rather
        // than across all systems.
        validateExists(entity.getId(), f, v, "代码重复");
    }

    private void checkName(Constant entity) {
        List<String> f = new ArrayList<>(2);
        List<Object> v = new ArrayList<>(2);
        f.add("system_id");
        v.add(entity.getSystemId());
        f.add("name");
        v.add(entity.getName());
        // The name gets the same pairing with system_id, so names only need to differ within one
        // system.
        validateExists(entity.getId(), f, v, "名称重复");
    }


    @Override
    public boolean saveOrUpdate(Constant entity) {
        AssertUtil.notNull(entity.getCode(), "代码不能为空");
        AssertUtil.notNull(entity.getName(), "名称不能为空");
        AssertUtil.notNull(entity.getValue(), "值不能为空");
        AssertUtil.gtZero(entity.getSystemId(), "系统ID不正确");
        DataStatus.valueOfCode(entity.getState());

        checkCode(entity);
        checkName(entity);
        Long id = entity.getId();
        // A null or non-positive ID counts as an insert. On update, the initId stored in the row
        // replaces whatever the caller sent, so the link to the source row survives edits; a
        // missing row fails the assertion.
        if (id != null && id > 0L) {
            // 修改时保留原有的初始化ID
            Constant old = getById(id);
            AssertUtil.notNull(old, "常量不存在或者已经删除");
            entity.setInitId(old.getInitId());
        } else {
            // 新增默认启用
            entity.setState(DataStatus.ENABLE.getCode());
        }
        return super.saveOrUpdate(entity);
    }

    @Override
    public Boolean saveOrUpdateSystemConstant(Constant entity) {
        // The system-level save, fetch and delete add nothing over the plain methods they call.
        return saveOrUpdate(entity);
    }

    @Override
    public Constant getSystemConstant(Long id) {
        return getById(id);
    }

    @Override
    public Boolean removeSystemConstant(Long id) {
        return removeById(id);
    }

    @Override
    public Boolean updateStatus(StatusUpdateDTO statusUpdate) {
        Long id = statusUpdate.getId();
        int status = statusUpdate.getStatus();
        AssertUtil.notNull(id, "常量ID不能为空");
        // The status must be positive before it is mapped through DataStatus. The row is then
        // loaded and its state replaced, and the result is true only when the update touched at
        // least one row.
        AssertUtil.gtZero(status, "状态参数错误");

        DataStatus dataStatus = DataStatus.valueOfCode(status);
        Constant constant = getById(id);
        AssertUtil.notNull(constant, "常量不存在或者已经删除");
        constant.setState(dataStatus.getCode());
        int affects = baseMapper.updateById(constant);

        return affects > 0;
    }

    @Override
    public Boolean updateSystemConstantStatus(StatusUpdateDTO statusUpdate) {
        // Same behaviour as updateStatus, with no extra system scoping.
        return updateStatus(statusUpdate);
    }
}
