/*
 * Copies constants, dictionaries and dictionary items from one organisation account into another
 * as fresh rows, leaving the originals in place. Each of the three services supplies its candidate
 * rows through getNewsFrom. Every row then gets a new ID, keeps its source ID as initId, has its
 * org account cleared, and takes the system ID read from the request context. Dictionaries must be
 * handled before items, because items are repointed through the old-to-new dictionary ID map that
 * the dictionary loop fills.
 */
package com.jalvivik.cmc.biz.service.impl;

import com.jalvivik.cmc.biz.service.CmcInitService;
import com.jalvivik.cmc.biz.service.ConstantService;
import com.jalvivik.cmc.biz.service.DictItemService;
import com.jalvivik.cmc.biz.service.DictService;
import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.mscore.context.RequestContextHolder;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.tx.Tx;
import com.jalvivik.mscore.util.AssertUtil;
import com.jalvivik.mscore.util.IdUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CmcInitServiceImpl implements CmcInitService {

    @Autowired
    private ConstantService constantService;

    @Autowired
    private DictService dictService;

    @Autowired
    private DictItemService dictItemService;

    @Override
    @Tx
    public boolean saveInitData(Long fromOrgAccountId, Long toOrgAccountId) {
        // 如果相同不能拷贝数据
        // Objects.equals treats two nulls as equal, so a null pair is rejected too.
        if (Objects.equals(fromOrgAccountId, toOrgAccountId)) {
            throw new BizException("不能初始化数据到相同组织账号");
        }

        // 绑定请求上下文
        RequestContextHolder.bind(toOrgAccountId);
        // The system ID is read only after the target account is bound, and a missing or
        // non-positive value stops the copy before any data is read.
        Long systemId = RequestContextHolder.getSystemId();
        AssertUtil.gtZero(systemId, "没有获取到登录用户的系统ID参数");

        // The returned rows are edited in place by the loops below and then inserted as new rows.
        List<Constant> newConstants = constantService.getNewsFrom(fromOrgAccountId, toOrgAccountId);
        List<Dict> newDicts = dictService.getNewsFrom(fromOrgAccountId, toOrgAccountId);
        List<DictItem> newDictItems = dictItemService.getNewsFrom(fromOrgAccountId, toOrgAccountId);

        // 处理常量数据
        for (Constant newConstant : newConstants) {
            Long oldId = newConstant.getId();
            Long newId = IdUtil.id();
            newConstant.setId(newId);
            newConstant.setInitId(oldId);
            newConstant.setOrgAccountId(null);
            newConstant.setSystemId(systemId);
        }

        // 处理数据字典数据
        Map<Long, Long> dictMap = new HashMap<>(newDicts.size());
        for (Dict newDict : newDicts) {
            Long oldId = newDict.getId();
            Long newId = IdUtil.id();
            newDict.setId(newId);
            // Old-to-new dictionary IDs are recorded so the item loop can repoint each item's
            // dictId.
            dictMap.put(oldId, newId);

            newDict.setInitId(oldId);
            newDict.setOrgAccountId(null);
            newDict.setSystemId(systemId);
        }

        // 处理数据字典项数据
        for (DictItem newDictItem : newDictItems) {
            Long oldId = newDictItem.getId();
            Long newId = IdUtil.id();
            newDictItem.setId(newId);
            newDictItem.setInitId(oldId);
            newDictItem.setOrgAccountId(null);
            newDictItem.setSystemId(systemId);
            Long dictId = newDictItem.getDictId();
            // Example: an item with dictId 7, whose dictionary got new ID 901, ends with dictId
            // 901. If dictionary 7 was not among the copied dictionaries, the lookup gives null
            // and the filter below drops the item.
            if (dictId!=null && dictId>0L) {
                Long newDictId = dictMap.get(dictId);
                newDictItem.setDictId(newDictId);
            }
        }

        // 只保存有对应字典的字典项
        List<DictItem> saveDictItems = newDictItems.stream()
                .filter(x -> null != x.getDictId() && x.getDictId() > 0L)
                .collect(Collectors.toList());

        // Items left without a valid dictionary are not inserted, and the method returns true
        // whenever no exception is raised.
        constantService.saveBatch(newConstants);
        dictService.saveBatch(newDicts);
        dictItemService.saveBatch(saveDictItems);

        return true;
    }
}
