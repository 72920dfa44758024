/*
 * Serves dictionary item records over REST under /dictItem, handing each call to the inherited
 * baseService, typed as DictItemService. Items can be read by a single code, a list of codes, a
 * dictionary id, a system dictionary id or a system id. Writes go through separate system and
 * tenant paths for saving and deleting, and through separate general and system paths for status
 * changes.
 */
package com.jalvivik.cmc.biz.controller;

import com.jalvivik.cmc.api.DictItemApi;
import com.jalvivik.cmc.api.dto.DictItemDTO;
import com.jalvivik.cmc.biz.service.DictItemService;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dictItem")
public class DictItemController extends JalvivikBaseController<DictItemService, DictItem> implements DictItemApi {

    @Override
    public List<DictItem> getByCode(@RequestParam("code") String code) {
        return baseService.getByCode(code);
    }

    /**
     * Returns a Map keyed by String, so callers get a list of items per key rather than one flat
     * list; how items are grouped is decided by DictItemService.getByCodes.
     */
    @Override
    public Map<String, List<DictItem>> getByCodes(@RequestBody List<String> codes) {
        return baseService.getByCodes(codes);
    }

    /**
     * Takes a DictItemDTO rather than the entity and returns the DictItem produced by
     * saveNewDictItem instead of a Boolean flag.
     */
    @Override
    public DictItem createNewDictItem(@RequestBody DictItemDTO itemDTO) {
        return baseService.saveNewDictItem(itemDTO);
    }

    @Override
    public List<DictItem> getByDictId(@RequestParam("dictId") Long dictId) {
        return baseService.getByDictId(dictId);
    }

    /**
     * Reads the same dictId request parameter as getByDictId; the two differ only in the service
     * method that resolves it.
     */
    @Override
    public List<DictItem> getBySystemDictId(@RequestParam("dictId") Long dictId) {
        return baseService.getBySystemDictId(dictId);
    }

    @Override
    public List<DictItem> getBySystemId(@RequestParam("systemId") Long systemId) {
        return baseService.getBySystemId(systemId);
    }

    @Override
    public Boolean saveOrUpdateSystemDictItem(@Valid @RequestBody DictItem entity) {
        return baseService.saveOrUpdateSystemDictItem(entity);
    }

    @Override
    public DictItem getSystemDictItem(@RequestParam("id") Long id) {
        return baseService.getSystemDictItem(id);
    }

    @Override
    public Boolean deleteSystemDictItem(@RequestParam("id") Long id) {
        return baseService.removeSystemDictItem(id);
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateStatus(statusUpdate);
    }

    @Override
    public Boolean updateSystemDictItemStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateSystemDictItemStatus(statusUpdate);
    }

    @Override
    public Boolean saveOrUpdateTenantDictItem(@Valid @RequestBody DictItem entity) {
        return baseService.saveOrUpdateTenantDictItem(entity);
    }

    @Override
    public Boolean deleteTenantDictItem(@RequestParam("id") Long id) {
        return baseService.removeTenantDictItem(id);
    }
}
