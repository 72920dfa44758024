/*
 * Service for dictionary items, the entries that belong to a dictionary. Lookups by dictionary
 * code first find one enabled dictionary through dictMapper, then read its items by dict_id
 * through getDictItems, which adds a state filter only when asked. Writes go through the
 * overridden saveOrUpdate, which takes the system id from the parent dictionary and checks that
 * code and name are unique within that system and dictionary before the base class saves. The
 * system and tenant variants delegate to the same core methods. Every removal goes through the
 * removeById override, which refuses while child items point at the id.
 */
package com.jalvivik.cmc.biz.service.impl;

import com.jalvivik.cmc.api.dto.DictItemDTO;
import com.jalvivik.cmc.biz.mapper.DictItemMapper;
import com.jalvivik.cmc.biz.mapper.DictMapper;
import com.jalvivik.cmc.biz.service.DictItemService;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.cmc.enums.ConstantState;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.base.entity.BaseEntity;
import com.jalvivik.mscore.base.enums.DataStatus;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.context.RequestContextHolder;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.util.AssertUtil;
import com.jalvivik.mscore.util.IdUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DictItemServiceImpl
    extends JalvivikBaseServiceImpl<DictItemMapper, DictItem>
    implements DictItemService
{

  @Autowired
  private DictMapper dictMapper;

  @Override
  public List<DictItem> getByCode(String code)
  {
    Dict dict = checkDict(code);
    // getDictItems filters on state only when the value is greater than zero, so the enabled
    // filter here applies only if that code is positive.
    return getDictItems(dict.getId(), ConstantState.ENABLE.getCode());
  }

  /**
   * 获取字典项，state大于0时按状态过滤
   */
  private List<DictItem> getDictItems(Long dictId, int state)
  {
    QueryWrapper<DictItem> queryDict = new QueryWrapper<>();
    queryDict.eq("dict_id", dictId);
    // Callers pass 0 to get every item of the dictionary whatever its state.
    if (state > 0)
    {
      queryDict.eq("state", state);
    }
    return baseMapper.selectList(queryDict);

  }

  /**
   * 检查字典
   */
  private Dict checkDict(String code)
  {
    AssertUtil.notBlank(code, "字典代码不能为空");
    QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
    // LIMIT 1 keeps selectOne to at most one row when several enabled dictionaries share a code;
    // MyBatis-Plus selectOne fails if the query returns more than one row.
    queryWrapper.eq("code", code).eq("state", ConstantState.ENABLE.getCode()).last("LIMIT 1");
    Dict dict = dictMapper.selectOne(queryWrapper);
    AssertUtil.notNull(dict, "没有查询到代码[" + code + "]对应的字典数据");
    return dict;
  }

  @Override
  public Map<String, List<DictItem>> getByCodes(List<String> codes)
  {
    QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
    queryWrapper.in("code", codes).eq("state", ConstantState.ENABLE.getCode());
    List<Dict> dicts = dictMapper.selectList(queryWrapper);
    // 获取字典
    List<Long> ids =
        dicts.stream().map(BaseEntity::getId).collect(Collectors.toList());
    if (CollectionUtils.isEmpty(ids))
    {
      // distinct is needed because Collectors.toMap throws on duplicate keys; for example, codes
      // [a, a, b] with no enabled dictionary give {a=[], b=[]}.
      return codes.stream().distinct().collect(Collectors.toMap(code -> code, code -> new ArrayList<>(0)));
    }
    // 获取所有字典项
    QueryWrapper<DictItem> queryDict = new QueryWrapper<>();
    queryDict.in("dict_id", ids).eq("state", ConstantState.ENABLE.getCode());
    List<DictItem> dictItems = baseMapper.selectList(queryDict);
    // 建立字典与字典项关系
    Map<Long, List<DictItem>> dictsMap =
        dictItems.stream().collect(Collectors.groupingBy(DictItem::getDictId));
    // 先建立code与字典之间关系
    Map<String, Long> dictMap =
        dicts.stream().collect(Collectors.toMap(Dict::getCode, BaseEntity::getId, (first, second) -> first));
    // 建立code与字典项关系
    Map<String, List<DictItem>> codeDictsMap = new HashMap<>(dicts.size());
    // The loop runs over the requested codes rather than the found dictionaries, so every
    // requested code gets a key. For example, [x, y], where x has dictionary 5 with two enabled
    // items and y has no dictionary, gives {x=[2 items], y=[]}.
    for (String code : codes)
    {
      Long dictId = dictMap.get(code);
      if (dictId == null)
      {
        codeDictsMap.put(code, new ArrayList<>(0));
        continue;
      }
      // getOrDefault covers a dictionary that exists but has no enabled items.
      codeDictsMap.put(code, dictsMap.getOrDefault(dictId, new ArrayList<>(0)));
    }
    return codeDictsMap;
  }

  @Override
  public DictItem saveNewDictItem(DictItemDTO itemDTO)
  {
    Dict dict = checkDict(itemDTO.getDictCode());
    // State 0 loads disabled items too, so a new item cannot reuse the name, code or value of a
    // disabled one.
    List<DictItem> dictItems = getDictItems(dict.getId(), 0);
    for (DictItem dictItem : dictItems)
    {
      // The checks run as an else-if chain in the order name, code, value, so an item that clashes
      // on both name and code reports only the name.
      if (Objects.equals(dictItem.getName(), itemDTO.getName()))
      {
        throw new BizException("名称[" + dictItem.getName() + "]已经存在");
      }
      else if (Objects.equals(dictItem.getCode(), itemDTO.getCode()))
      {
        throw new BizException("代码[" + dictItem.getCode() + "]已经存在");
      }
      else if (Objects.equals(dictItem.getValue(), itemDTO.getValue()))
      {
        throw new BizException("字典值[" + dictItem.getValue() + "]已经存在");
      }
    }
    DictItem item = new DictItem();
    item.setDictId(dict.getId());
    item.setName(itemDTO.getName());
    item.setCode(itemDTO.getCode());
    item.setValue(itemDTO.getValue());
    // New items are always stored as enabled, whatever state the DTO might imply.
    item.setState(ConstantState.ENABLE.getCode());
    item.setRemark(itemDTO.getRemark());
    item.setId(IdUtil.id());
    this.save(item);
    return item;
  }

  @Override
  public List<DictItem> getByDictId(Long dictId)
  {
    // Returns items in any state; DictServiceImpl.removeById relies on this to block deleting a
    // dictionary that still has disabled items.
    return this.getDictItems(dictId, 0);
  }

  @Override
  public List<DictItem> getBySystemDictId(Long dictId)
  {
    return this.getDictItems(dictId, 0);
  }

  /**
   * The value is overwritten with the code before any check, so a value supplied by the caller is
   * discarded.
   */
  @Override
  public boolean saveOrUpdate(DictItem entity)
  {
    // 字典项value取code的值
    entity.setValue(entity.getCode());
    Dict dict = dictMapper.selectById(entity.getDictId());
    AssertUtil.notNull(dict, "字典原始数据不存在");
    AssertUtil.notNull(entity.getCode(), "代码不能为空");
    AssertUtil.notNull(entity.getName(), "名称不能为空");
    // The result is discarded, so this call matters only for whatever check valueOfCode makes on
    // the state.
    DataStatus.valueOfCode(entity.getState());
    // The parent dictionary's system id replaces any id the caller set, including the
    // request-context id from saveOrUpdateTenantDictItem. checkCode and checkName then scope their
    // lookups by this system id.
    entity.setSystemId(dict.getSystemId());
    checkCode(entity);
    checkName(entity);
    Long id = entity.getId();
    // A positive id means an update: the stored row must exist, and its initId is kept over
    // whatever the caller sent.
    if (id != null && id > 0L)
    {
      DictItem old = getById(id);
      AssertUtil.notNull(old, "字典项不存在或者已经删除");
      entity.setInitId(old.getInitId());
    }
    else
    {
      // A new item is forced to enabled even though its state was validated above.
      entity.setState(DataStatus.ENABLE.getCode());
    }
    return super.saveOrUpdate(entity);
  }

  private void checkName(DictItem entity)
  {
    // f and v are parallel lists: f[i] is a column name and v[i] its value, so here the scope is
    // system_id, dict_id and name.
    List<String> f = new ArrayList<>(3);
    List<Object> v = new ArrayList<>(3);
    f.add("system_id");
    v.add(entity.getSystemId());
    f.add("dict_id");
    v.add(entity.getDictId());
    f.add("name");
    v.add(entity.getName());
    validateExists(entity.getId(), f, v, "名称重复");
  }

  private void checkCode(DictItem entity)
  {
    List<String> f = new ArrayList<>(3);
    List<Object> v = new ArrayList<>(3);
    f.add("system_id");
    v.add(entity.getSystemId());
    f.add("dict_id");
    v.add(entity.getDictId());
    f.add("code");
    v.add(entity.getCode());
    validateExists(entity.getId(), f, v, "代码重复");
  }

  @Override
  public List<DictItem> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId)
  {
    List<DictItem> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
    List<DictItem> olds = baseMapper.selectByOrgAccount(toOrgAccountId);
    // Loads the items of the source and target org accounts and returns whatever
    // InitDataService.compareAndGetNews produces from the two lists and the target id.
    return new InitDataService().compareAndGetNews(inits, olds, toOrgAccountId);
  }

  @Override
  public List<DictItem> getBySystemId(Long systemId)
  {
    AssertUtil.gtZero(systemId, "系统ID参数错误");
    QueryWrapper<DictItem> queryWrapper = new QueryWrapper<>();
    // No state filter, so disabled items are included.
    queryWrapper.eq("system_id", systemId);
    return baseMapper.selectList(queryWrapper);
  }

  @Override
  public Boolean saveOrUpdateSystemDictItem(DictItem entity)
  {
    return this.saveOrUpdate(entity);
  }

  @Override
  public DictItem getSystemDictItem(Long id)
  {
    return this.getById(id);
  }

  @Override
  public Boolean removeSystemDictItem(Long id)
  {
    return this.removeById(id);
  }

  @Override
  public Boolean updateStatus(StatusUpdateDTO statusUpdate)
  {
    Long id = statusUpdate.getId();
    int status = statusUpdate.getStatus();
    AssertUtil.notNull(id, "字典项ID不能为空");
    AssertUtil.gtZero(status, "状态参数错误");
    // The stored state is the code taken from the DataStatus that valueOfCode returns, not the raw
    // input.
    DataStatus dataStatus = DataStatus.valueOfCode(status);
    DictItem dictItem = this.getById(id);
    AssertUtil.notNull(dictItem, "字典项不存在或者已经删除");
    dictItem.setState(dataStatus.getCode());
    // Writes back the entity just loaded with its new state; the method returns true when at least
    // one row changed.
    int affects = baseMapper.updateById(dictItem);
    return affects > 0;
  }

  @Override
  public Boolean updateSystemDictItemStatus(StatusUpdateDTO statusUpdate)
  {
    return this.updateStatus(statusUpdate);
  }

  @Override
  public Boolean saveOrUpdateTenantDictItem(DictItem entity)
  {

    // The context system id is set here but replaced in saveOrUpdate by the parent dictionary's
    // system id.
    Long systemId = RequestContextHolder.getSystemId();
    entity.setSystemId(systemId);
    return this.saveOrUpdate(entity);
  }

  @Override
  public Boolean removeTenantDictItem(Long id)
  {
    return this.removeById(id);
  }

  @Override
  public boolean removeById(Serializable id)
  {
    // Counts items whose pid equals this id. Every removal path, including removeSystemDictItem
    // and removeTenantDictItem, reaches this check.
    Integer childrenCount = getChildrenCount(id);
    if (childrenCount != null && childrenCount > 0)
    {
      throw new BizException("当前字典项有下一级数据，不能删除");
    }
    return super.removeById(id);
  }

  private Integer getChildrenCount(Serializable id)
  {
    QueryWrapper<DictItem> queryDict = new QueryWrapper<>();
    queryDict.eq("pid", id);
    return baseMapper.selectCount(queryDict);
  }
}
