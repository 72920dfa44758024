/*
 * Defines the Feign client for dictionary items on the remote service under /dictItem, extending
 * JalvivikBaseApi with lookups by dictionary code, code list, dictionary id and system id, a
 * creation call from DictItemDTO, and create-or-update, delete and status endpoints for system
 * template items and tenant (organisation-account) items. Every method here is a POST; ids and
 * codes go as request parameters, entities, DTOs and code lists as JSON bodies. DictItemFallBack
 * answers when a remote call fails.
 */
package com.jalvivik.cmc.api;

import com.jalvivik.cmc.api.dto.DictItemDTO;
import com.jalvivik.cmc.constant.ApplicationInfo;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.cmc.hystrix.DictItemFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 数据字典项接口
 *
 *
 */
@Api(tags = "cmc_dict_item:数据字典项")
@FeignClient(value = ApplicationInfo.JALVIVIK_SERVICE_NAME, fallback = DictItemFallBack.class, path = DictItemApi._PATH)
public interface DictItemApi extends JalvivikBaseApi<DictItem> {

    final String _PATH = "/dictItem";

    /**
     * Returns a List of items for one code, unlike ConstantApi.getByCode, which returns a single
     * Constant.
     */
    @ApiOperation(value = "根据字典代码获取字典项信息")
    @RequestMapping(value = "/getByCode", method = RequestMethod.POST)
    public List<DictItem> getByCode(@RequestParam("code") String code);

    /**
     * The codes go as a JSON array body and the items come back grouped in a Map of String keys to
     * item lists, so one call serves several codes.
     */
    @ApiOperation(value = "根据字典代码集合获取字典项信息")
    @RequestMapping(value = "/getByCodes", method = RequestMethod.POST)
    public Map<String, List<DictItem>> getByCodes(@RequestBody List<String> codeList);

    @ApiOperation(value = "保存新的字典项")
    @RequestMapping(value = "/createNewDictItem", method = RequestMethod.POST)
    public DictItem createNewDictItem(@RequestBody DictItemDTO dictItemDTO);

    @ApiOperation(value = "根据字典ID获取字典项信息")
    @RequestMapping(value = "/getByDictId", method = RequestMethod.POST)
    public List<DictItem> getByDictId(@RequestParam("dictId") Long dictId);

    /**
     * Sends the same dictId parameter as getByDictId but reaches the template endpoint, so the two
     * calls must not be swapped.
     */
    @ApiOperation(value = "根据字典ID获取字典项信息[模板字典项管理]")
    @RequestMapping(value = "/getBySystemDictId", method = RequestMethod.POST)
    public List<DictItem> getBySystemDictId(@RequestParam("dictId") Long dictId);

    @ApiOperation(value = "根据系统ID获取字典项信息[模板字典项管理]")
    @RequestMapping(value = "/getBySystemId", method = RequestMethod.POST)
    public List<DictItem> getBySystemId(@RequestParam("systemId") Long systemId);

    @ApiOperation(value = "创建或者更新系统字典项对象[模板字典项管理]")
    @RequestMapping(value = "/saveOrUpdateSystemDictItem", method = RequestMethod.POST)
    public Boolean saveOrUpdateSystemDictItem(@Valid @RequestBody DictItem entity);

    @ApiOperation(value = "查询一个系统字典项详细信息[模板字典项管理]")
    @RequestMapping(value = "/getSystemDictItem", method = RequestMethod.POST)
    public DictItem getSystemDictItem(@RequestParam("id") Long id);

    @ApiOperation(value = "删除一个系统字典项[模板字典项管理]")
    @RequestMapping(value = "/deleteSystemDictItem", method = RequestMethod.POST)
    public Boolean deleteSystemDictItem(@RequestParam("id") Long id);

    @ApiOperation(value = "更新字典项状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * Same StatusUpdateDTO body as updateStatus, aimed at template items.
     */
    @ApiOperation(value = "更新系统字典项状态[模板角色管理]")
    @RequestMapping(value = "/updateSystemDictItemStatus", method = RequestMethod.POST)
    public Boolean updateSystemDictItemStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    @ApiOperation(value = "创建或者更新组织账号的字典项对象[组织账号的字典项管理]")
    @RequestMapping(value = "/saveOrUpdateTenantDictItem", method = RequestMethod.POST)
    public Boolean saveOrUpdateTenantDictItem(@Valid @RequestBody DictItem entity);

    @ApiOperation(value = "删除一个组织账号的字典项[组织账号的字典项管理]")
    @RequestMapping(value = "/deleteTenantDictItem", method = RequestMethod.POST)
    public Boolean deleteTenantDictItem(@RequestParam("id") Long id);

}
