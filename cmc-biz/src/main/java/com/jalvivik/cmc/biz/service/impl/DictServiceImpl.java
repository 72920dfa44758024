/*
 * Service for dictionaries. saveOrUpdate optionally binds an org account to RequestContextHolder,
 * checks required fields, then checks that code and name are unique within the system before the
 * base class saves. getPage builds an optional system filter and an optional keyword filter on
 * name or code. removeById refuses while the dictionary has items in any state. The system and
 * tenant variants delegate to these same methods.
 */
package com.jalvivik.cmc.biz.service.impl;

import com.jalvivik.cmc.biz.mapper.DictMapper;
import com.jalvivik.cmc.biz.service.DictItemService;
import com.jalvivik.cmc.biz.service.DictService;
import com.jalvivik.cmc.dto.DictPageQueryDTO;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.base.enums.DataStatus;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.context.RequestContextHolder;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.util.AssertUtil;
import com.jalvivik.mscore.util.StringUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DictServiceImpl extends JalvivikBaseServiceImpl<DictMapper, Dict>
    implements DictService
{

  @Autowired
  private DictItemService dictItemService;


  /**
   * Codes must be unique within one system_id, so the same code may exist in different systems.
   */
  private void checkCode(Dict entity)
  {
    // 同一系统下code不能重复
    List<String> f = new ArrayList<>(2);
    List<Object> v = new ArrayList<>(2);
    f.add("system_id");
    v.add(entity.getSystemId());
    f.add("code");
    v.add(entity.getCode());
    validateExists(entity.getId(), f, v, "代码重复");
  }

  /**
   * Names must be unique within one system_id.
   */
  private void checkName(Dict entity)
  {
    // 同一系统下字典名称不能重复
    List<String> f = new ArrayList<>(2);
    List<Object> v = new ArrayList<>(2);
    f.add("system_id");
    v.add(entity.getSystemId());
    f.add("name");
    v.add(entity.getName());
    validateExists(entity.getId(), f, v, "名称重复");
  }

  @Override
  public boolean saveOrUpdate(Dict entity)
  {
    // 如果机构ID有值，就绑定机构ID
    Long orgAccountId = entity.getOrgAccountId();
    if (orgAccountId != null && orgAccountId > 0)
    {
      // The org account is bound to the request context before validation and persistence run,
      // then cleared from the entity so that it is not written as a column.
      RequestContextHolder.bind(orgAccountId);
      // 避免把机构ID存入到数据库
      entity.setOrgAccountId(null);
    }
    AssertUtil.notNull(entity.getCode(), "代码不能为空");
    AssertUtil.notNull(entity.getName(), "名称不能为空");
    AssertUtil.notNull(entity.getType(), "类型不能为空");
    AssertUtil.notNull(entity.getState(), "状态不能为空");
    // For saveOrUpdateTenantDict, this rejects a request context that supplied no positive system
    // id.
    AssertUtil.gtZero(entity.getSystemId(), "系统ID不正确");
    DataStatus.valueOfCode(entity.getState());
    checkCode(entity);
    checkName(entity);
    Long id = entity.getId();
    // A positive id means an update: the stored row must exist, and its initId is kept over
    // whatever the caller sent.
    if (id != null && id > 0L)
    {
      Dict old = getById(id);
      AssertUtil.notNull(old, "字典不存在或者已经删除");
      entity.setInitId(old.getInitId());
    }
    else
    {
      // A new dictionary is stored as enabled even though a state was required above.
      entity.setState(DataStatus.ENABLE.getCode());
    }
    return super.saveOrUpdate(entity);
  }


  @Override
  public List<Dict> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId)
  {
    // Loads the dictionaries of the source and target org accounts and returns whatever
    // compareAndGetNews produces for the target.
    List<Dict> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
    List<Dict> olds = baseMapper.selectByOrgAccount(toOrgAccountId);
    return new InitDataService().compareAndGetNews(inits, olds, toOrgAccountId);
  }

  @Override
  public IPage<Dict> getSystemPage(DictPageQueryDTO query)
  {
    return this.getPage(query);
  }

  @Override
  public IPage<Dict> getTenantPage(DictPageQueryDTO query)
  {
    return this.getPage(query);
  }

  @Override
  public IPage<Dict> getPage(DictPageQueryDTO query)
  {
    QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
    Long orgAccountId = query.getOrgAccountId();
    if (orgAccountId != null && orgAccountId > 0)
    {
      // As in saveOrUpdate, the org account is bound to the context before the query runs.
      RequestContextHolder.bind(orgAccountId);
    }
    Long systemId = query.getSystemId();
    if (systemId != null && systemId > 0)
    {
      queryWrapper.eq("system_id", systemId);
    }
    String keywords = query.getKeywords();
    if (StringUtil.isNotBlank(keywords))
    {
      // Wrapping the OR in and() gives system_id = ? AND (name LIKE ? OR code LIKE ?), so a
      // keyword match cannot escape the system filter.
      queryWrapper.and(wrapper -> {
        wrapper.like("name", "%" + keywords + "%").or().like("code", "%" + keywords + "%");
      });
    }
    // The superclass getPage(query) supplies the page object that selectPage fills.
    return baseMapper.selectPage(super.getPage(query), queryWrapper);
  }

  @Override
  public boolean removeById(Serializable id)
  {
    // getByDictId returns items in any state, so even disabled items block removal. This check
    // also covers removeSystemDict and removeTenantDict, which call this method.
    List<DictItem> dictItems = dictItemService.getByDictId((Long) id);
    if (!CollectionUtils.isEmpty(dictItems))
    {
      throw new BizException("当前字典下有字典项存在,不能删除");
    }
    return super.removeById(id);
  }

  @Override
  public List<Dict> getBySystemId(Long systemId)
  {
    AssertUtil.gtZero(systemId, "系统ID参数错误");
    QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("system_id", systemId);
    return baseMapper.selectList(queryWrapper);
  }

  @Override
  public Boolean saveOrUpdateSystemDict(Dict entity)
  {
    return this.saveOrUpdate(entity);
  }

  @Override
  public Dict getSystemDict(Long id)
  {
    return this.getById(id);
  }

  @Override
  public Boolean removeSystemDict(Long id)
  {
    return this.removeById(id);
  }

  @Override
  public Boolean updateStatus(StatusUpdateDTO statusUpdate)
  {
    Long id = statusUpdate.getId();
    int status = statusUpdate.getStatus();
    AssertUtil.notNull(id, "字典ID不能为空");
    AssertUtil.gtZero(status, "状态参数错误");
    // The stored state is the code of the DataStatus that valueOfCode returns. updateById writes
    // back the loaded entity, and the method returns true when at least one row changed.
    DataStatus dataStatus = DataStatus.valueOfCode(status);
    Dict dict = this.getById(id);
    AssertUtil.notNull(dict, "字典不存在或者已经删除");
    dict.setState(dataStatus.getCode());
    int affects = baseMapper.updateById(dict);
    return affects > 0;
  }

  @Override
  public Boolean updateSystemDictStatus(StatusUpdateDTO statusUpdate)
  {
    return this.updateStatus(statusUpdate);
  }

  @Override
  public Boolean saveOrUpdateTenantDict(Dict entity)
  {

    // The system id comes only from the request context, and saveOrUpdate requires it to be
    // positive.
    Long systemId = RequestContextHolder.getSystemId();
    entity.setSystemId(systemId);
    return this.saveOrUpdate(entity);
  }

  @Override
  public Boolean removeTenantDict(Long id)
  {
    return this.removeById(id);
  }
}
