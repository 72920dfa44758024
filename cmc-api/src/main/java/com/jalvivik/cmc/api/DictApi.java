/*
 * Defines the Feign client for data dictionaries on the remote service under /dict, extending
 * JalvivikBaseApi with paged searches, lookups by system id, and create-or-update, delete and
 * status endpoints in two groups: system template dictionaries and tenant (organisation-account)
 * dictionaries. Every method here is a POST; ids go as request parameters and entities, query DTOs
 * and StatusUpdateDTO as JSON bodies. DictFallBack answers when a remote call fails.
 */
package com.jalvivik.cmc.api;

import com.jalvivik.cmc.constant.ApplicationInfo;
import com.jalvivik.cmc.dto.DictPageQueryDTO;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.cmc.hystrix.DictFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 数据字典接口
 *
 */
@Api(tags = "cmc_dict:数据字典")
@FeignClient(value = ApplicationInfo.JALVIVIK_SERVICE_NAME, fallback = DictFallBack.class, path = DictApi._PATH)
public interface DictApi extends JalvivikBaseApi<Dict> {

    final String _PATH = "/dict";

    /**
     * The three paged searches all take DictPageQueryDTO and return a MyBatis-Plus IPage, which
     * carries the page's records together with its paging figures; they differ only in the
     * endpoint reached: general, template or tenant.
     */
    @ApiOperation(value = "查询数据字典数据分页数据")
    @RequestMapping(value = "/searchPage", method = RequestMethod.POST)
    public IPage<Dict> searchPage(@Valid @RequestBody DictPageQueryDTO dictPageQueryDTO);

    @ApiOperation(value = "查询数据字典数据分页数据[模板字典管理]")
    @RequestMapping(value = "/searchSystemPage", method = RequestMethod.POST)
    public IPage<Dict> searchSystemPage(@Valid @RequestBody DictPageQueryDTO dictPageQueryDTO);

    @ApiOperation(value = "根据系统ID获字典信息[模板字典管理]")
    @RequestMapping(value = "/getBySystemId", method = RequestMethod.POST)
    public List<Dict> getBySystemId(@RequestParam("systemId") Long systemId);

    /**
     * Create and update share one endpoint; the serving side chooses between them for the given
     * Dict.
     */
    @ApiOperation(value = "创建或者更新系字典对象[模板字典管理]")
    @RequestMapping(value = "/saveOrUpdateSystemDict", method = RequestMethod.POST)
    public Boolean saveOrUpdateSystemDict(@Valid @RequestBody Dict entity);

    @ApiOperation(value = "查询一个系字典详细信息[模板字典管理]")
    @RequestMapping(value = "/getSystemDict", method = RequestMethod.POST)
    public Dict getSystemDict(@RequestParam("id") Long id);

    @ApiOperation(value = "删除一个系字典[模板字典管理]")
    @RequestMapping(value = "/deleteSystemDict", method = RequestMethod.POST)
    public Boolean deleteSystemDict(@RequestParam("id") Long id);

    @ApiOperation(value = "更新字典状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * Same StatusUpdateDTO body as updateStatus, aimed at template dictionaries.
     */
    @ApiOperation(value = "更新系统字典状态[模板字典管理]")
    @RequestMapping(value = "/updateSystemDictStatus", method = RequestMethod.POST)
    public Boolean updateSystemDictStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    @ApiOperation(value = "查询数据字典数据分页数据[组织账号的字典管理]")
    @RequestMapping(value = "/searchTenantPage", method = RequestMethod.POST)
    public IPage<Dict> searchTenantPage(@Valid @RequestBody DictPageQueryDTO dictPageQueryDTO);

    @ApiOperation(value = "创建或者更新系字典对象[组织账号的字典管理]")
    @RequestMapping(value = "/saveOrUpdateTenantDict", method = RequestMethod.POST)
    public Boolean saveOrUpdateTenantDict(@Valid @RequestBody Dict entity);

    /**
     * Tenant dictionaries have their own delete endpoint, distinct from deleteSystemDict, though
     * both take just the id as a request parameter.
     */
    @ApiOperation(value = "删除一个系字典[组织账号的字典管理]")
    @RequestMapping(value = "/deleteTenantDict", method = RequestMethod.POST)
    public Boolean deleteTenantDict(@RequestParam("id") Long id);

}
