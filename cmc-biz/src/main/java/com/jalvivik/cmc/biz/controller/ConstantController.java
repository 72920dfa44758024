/*
 * Serves constant records over REST under /constant by handing each call to the inherited
 * baseService, typed here as ConstantService, and returning its result. The system-level methods
 * take a system id or entity from the caller. The tenant list and save methods instead read the
 * system id from RequestContextHolder, the per-request context, rather than from request data.
 */
package com.jalvivik.cmc.biz.controller;

import com.jalvivik.cmc.api.ConstantApi;
import com.jalvivik.cmc.biz.service.ConstantService;
import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.jalvivik.mscore.context.RequestContextHolder;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/constant")
public class ConstantController extends JalvivikBaseController<ConstantService, Constant> implements ConstantApi {

    private static final Logger log = LoggerFactory.getLogger(ConstantController.class);

    @Override
    public Constant getByCode(@RequestParam("code") String code) {
        return baseService.getByCode(code);
    }

    @Override
    public List<Constant> getByCodes(@Valid @RequestBody List<String> codes) {
        return baseService.getByCodes(codes);
    }

    @Override
    public List<Constant> getBySystemId(@RequestParam("systemId") Long systemId) {
        return baseService.getBySystemId(systemId);
    }

    @Override
    public Boolean saveOrUpdateSystemConstant(@Valid @RequestBody Constant entity) {
        return baseService.saveOrUpdateSystemConstant(entity);
    }

    @Override
    public Constant getSystemConstant(@RequestParam("id") Long id) {
        return baseService.getSystemConstant(id);
    }

    /**
     * Goes through removeSystemConstant, whereas deleteTenantConstant below uses the generic
     * removeById.
     */
    @Override
    public Boolean deleteSystemConstant(@RequestParam("id") Long id) {
        return baseService.removeSystemConstant(id);
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateStatus(statusUpdate);
    }

    @Override
    public Boolean updateSystemConstantStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateSystemConstantStatus(statusUpdate);
    }

    /**
     * Lists constants for the system id held in the request context; the org account id is read
     * only so that it appears in the log line alongside the system id.
     */
    @Override
    public List<Constant> getTenantContants(){
        Long systemId = RequestContextHolder.getSystemId();
        Long orgAccountId = RequestContextHolder.getOrgAccountId();
        log.info("查询组织账号：{}，系统：{}下的常量数据", orgAccountId, systemId);
        return baseService.getBySystemId(systemId);
    }

    @Override
    public Boolean saveOrUpdateTenantConstant(@Valid @RequestBody Constant entity) {
        // Any systemId sent in the body is overwritten with the context value before the generic
        // saveOrUpdate, so the saved record always carries the current request's system id.
        Long systemId = RequestContextHolder.getSystemId();
        entity.setSystemId(systemId);
        return baseService.saveOrUpdate(entity);
    }

    @Override
    public Boolean deleteTenantConstant(@RequestParam("id") Long id) {
        return baseService.removeById(id);
    }
}
