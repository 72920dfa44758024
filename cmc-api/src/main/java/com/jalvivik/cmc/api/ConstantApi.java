/*
 * Defines the Feign client for constants on the remote service under /constant, adding to the
 * inherited JalvivikBaseApi operations lookups by code, by code list and by system id, then two
 * management groups, one for system template constants and one for tenant (organisation-account)
 * constants. Every method here is a POST; single ids and codes travel as request parameters, while
 * entities, code lists and StatusUpdateDTO travel as JSON bodies. When a call fails,
 * ConstantFallBack produces the result.
 */
package com.jalvivik.cmc.api;

import com.jalvivik.cmc.constant.ApplicationInfo;
import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.cmc.hystrix.ConstantFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;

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
 * 常量表接口
 *
 */
@Api(tags = "cmc_constant:常量")
@FeignClient(value = ApplicationInfo.JALVIVIK_SERVICE_NAME, fallback = ConstantFallBack.class, path = ConstantApi._PATH)
public interface ConstantApi extends JalvivikBaseApi<Constant> {

    final String _PATH = "/constant";

    @ApiOperation(value = "根据常量代码获取常量信息")
    @RequestMapping(value = "/getByCode", method = RequestMethod.POST)
    public Constant getByCode(@RequestParam("code") String code);

    /**
     * Sending the codes as a JSON array body instead of repeated parameters keeps a long list out
     * of the URL.
     */
    @ApiOperation(value = "根据多个常量代码获取常量信息")
    @RequestMapping(value = "/getByCodes", method = RequestMethod.POST)
    public List<Constant> getByCodes(@Valid @RequestBody List<String> codeList);

    @ApiOperation(value = "根据系统ID获取常量信息[模板常量管理]")
    @RequestMapping(value = "/getBySystemId", method = RequestMethod.POST)
    public List<Constant> getBySystemId(@RequestParam("systemId") Long systemId);

    /**
     * One endpoint serves both create and update; the serving side decides which one happens from
     * the entity it receives.
     */
    @ApiOperation(value = "创建或者更新系统常量对象[模板常量管理]")
    @RequestMapping(value = "/saveOrUpdateSystemConstant", method = RequestMethod.POST)
    public Boolean saveOrUpdateSystemConstant(@Valid @RequestBody Constant entity);

    @ApiOperation(value = "查询一个系统常量详细信息[模板常量管理]")
    @RequestMapping(value = "/getSystemConstant", method = RequestMethod.POST)
    public Constant getSystemConstant(@RequestParam("id") Long id);

    @ApiOperation(value = "删除一个系统常量[模板常量管理]")
    @RequestMapping(value = "/deleteSystemConstant", method = RequestMethod.POST)
    public Boolean deleteSystemConstant(@RequestParam("id") Long id);

    @ApiOperation(value = "更新常量状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * Takes the same StatusUpdateDTO body as updateStatus but targets template constants.
     */
    @ApiOperation(value = "更新系统常量状态[模板角色管理]")
    @RequestMapping(value = "/updateSystemConstantStatus", method = RequestMethod.POST)
    public Boolean updateSystemConstantStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * No argument is sent, so the request itself does not name the tenant whose constants come
     * back.
     */
    @ApiOperation(value = "获取组织账号的常量列表[组织账号常量管理]")
    @RequestMapping(value = "/getTenantContants", method = RequestMethod.POST)
    public List<Constant> getTenantContants();

    @ApiOperation(value = "创建或者更新组织账号的常量[组织账号常量管理]")
    @RequestMapping(value = "/saveOrUpdateTenantConstant", method = RequestMethod.POST)
    public Boolean saveOrUpdateTenantConstant(@Valid @RequestBody Constant constant);

    @ApiOperation(value = "删除一个组织账号常量[组织账号常量管理]")
    @RequestMapping(value = "/deleteTenantConstant", method = RequestMethod.POST)
    public Boolean deleteTenantConstant(@RequestParam("id") Long id);

}
