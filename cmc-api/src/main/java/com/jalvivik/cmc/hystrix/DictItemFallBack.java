/*
 * Implements DictItemApi as a Spring component that returns fixed defaults. Item queries return
 * empty lists, creation and single-item lookups return null, and saves, deletes and status updates
 * return false. Only getByCodes reads its argument, building a map keyed by each requested code.
 * Inherited behaviour comes from JalvivikBaseFallback typed to DictItem.
 */
package com.jalvivik.cmc.hystrix;

import com.jalvivik.cmc.api.DictItemApi;
import com.jalvivik.cmc.api.dto.DictItemDTO;
import com.jalvivik.cmc.entity.DictItem;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @desc: 基本字典项API实现
 */
@Component
public class DictItemFallBack extends JalvivikBaseFallback<DictItem> implements DictItemApi {
    @Override
    public List<DictItem> getByCode(@RequestParam("code") String code) {
        return new ArrayList<>(0);
    }

    /**
     * Gives each requested code an empty list, so callers can look up any code they asked for
     * without a null check.
     */
    @Override
    public Map<String, List<DictItem>> getByCodes(@RequestBody List<String> codes) {
        HashMap<String, List<DictItem>> map = new HashMap<>(0);
        // A null codes list throws NullPointerException here, and an empty one yields an empty
        // map.
        for (String code : codes) {
            // computeIfAbsent collapses duplicates: codes [a, b, a] give a map with keys a and b,
            // each holding an empty list.
            map.computeIfAbsent(code, key -> new ArrayList<>(0));
        }
        return map;
    }

    /**
     * Returns null, so callers get no created item back.
     */
    @Override
    public DictItem createNewDictItem(@RequestBody DictItemDTO itemDTO) {
        return null;
    }

    @Override
    public List<DictItem> getByDictId(@RequestParam("dictId") Long dictId) {
        return new ArrayList<>(0);
    }

    @Override
    public List<DictItem> getBySystemDictId(@RequestParam("dictId") Long dictId) {
        return new ArrayList<>(0);
    }

    @Override
    public List<DictItem> getBySystemId(@RequestParam("systemId") Long systemId) {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean saveOrUpdateSystemDictItem(@Valid @RequestBody DictItem entity) {
        return false;
    }

    @Override
    public DictItem getSystemDictItem(@RequestParam("id") Long id) {
        return null;
    }

    @Override
    public Boolean deleteSystemDictItem(@RequestParam("id") Long id) {
        return false;
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    @Override
    public Boolean updateSystemDictItemStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    @Override
    public Boolean saveOrUpdateTenantDictItem(@Valid @RequestBody DictItem entity) {
        return false;
    }

    @Override
    public Boolean deleteTenantDictItem(@RequestParam("id") Long id) {
        return false;
    }
}
