/*
 * Serves dictionary records over REST under /dict, passing every request straight to the inherited
 * baseService, typed as DictService, and returning its result. Paged searches take a validated
 * DictPageQueryDTO and return MyBatis-Plus IPage objects. The same query type drives the plain,
 * system and tenant searches, which differ only in the service method called.
 */
package com.jalvivik.cmc.biz.controller;

import com.jalvivik.cmc.api.DictApi;
import com.jalvivik.cmc.biz.service.DictService;
import com.jalvivik.cmc.dto.DictPageQueryDTO;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dict")
public class DictController extends JalvivikBaseController<DictService, Dict> implements DictApi {

    @Override
    public IPage<Dict> searchPage(@Valid @RequestBody DictPageQueryDTO query) {
        return baseService.getPage(query);
    }

    @Override
    public IPage<Dict> searchSystemPage(@Valid @RequestBody DictPageQueryDTO query) {
        return baseService.getSystemPage(query);
    }

    /**
     * Returns the whole list for one system, unpaged, unlike the search methods.
     */
    @Override
    public List<Dict> getBySystemId(@RequestParam("systemId") Long systemId) {
        return baseService.getBySystemId(systemId);
    }

    @Override
    public Boolean saveOrUpdateSystemDict(@Valid @RequestBody Dict entity) {
        return baseService.saveOrUpdateSystemDict(entity);
    }

    @Override
    public Dict getSystemDict(@RequestParam("id") Long id) {
        return baseService.getSystemDict(id);
    }

    /**
     * System and tenant deletes go to separate service methods, removeSystemDict and
     * removeTenantDict, rather than the generic removeById.
     */
    @Override
    public Boolean deleteSystemDict(@RequestParam("id") Long id) {
        return baseService.removeSystemDict(id);
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateStatus(statusUpdate);
    }

    @Override
    public Boolean updateSystemDictStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateSystemDictStatus(statusUpdate);
    }

    @Override
    public IPage<Dict> searchTenantPage(@Valid @RequestBody DictPageQueryDTO query) {
        return baseService.getTenantPage(query);
    }

    @Override
    public Boolean saveOrUpdateTenantDict(@Valid @RequestBody Dict entity) {
        return baseService.saveOrUpdateTenantDict(entity);
    }

    @Override
    public Boolean deleteTenantDict(@RequestParam("id") Long id) {
        return baseService.removeTenantDict(id);
    }
}
