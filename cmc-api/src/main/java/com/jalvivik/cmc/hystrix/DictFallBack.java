/*
 * Implements DictApi as a Spring component that returns fixed defaults whatever the input. Each
 * page search and single-dictionary lookup returns null, the per-system query returns an empty
 * list, and every save, delete and status update returns false. Callers reading pages must handle
 * null rather than an empty page, since no IPage is built. Inherited behaviour comes from
 * JalvivikBaseFallback typed to Dict.
 */
package com.jalvivik.cmc.hystrix;

import com.jalvivik.cmc.api.DictApi;
import com.jalvivik.cmc.dto.DictPageQueryDTO;
import com.jalvivik.cmc.entity.Dict;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @desc: 基本字典API实现
 */
@Component
public class DictFallBack extends JalvivikBaseFallback<Dict> implements DictApi {
    /**
     * Returns null, not an empty page, so calling getRecords on the result would throw
     * NullPointerException.
     */
    @Override
    public IPage<Dict> searchPage(@Valid @RequestBody DictPageQueryDTO query) {
        return null;
    }

    @Override
    public IPage<Dict> searchSystemPage(@Valid @RequestBody DictPageQueryDTO query) {
        return null;
    }

    @Override
    public List<Dict> getBySystemId(@RequestParam("systemId") Long systemId) {
        // A new empty list is made on each call, so callers may add to it without sharing state.
        return new ArrayList<>(0);
    }

    @Override
    public Boolean saveOrUpdateSystemDict(@Valid @RequestBody Dict entity) {
        return false;
    }

    @Override
    public Dict getSystemDict(@RequestParam("id") Long id) {
        return null;
    }

    @Override
    public Boolean deleteSystemDict(@RequestParam("id") Long id) {
        return false;
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    @Override
    public Boolean updateSystemDictStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    @Override
    public IPage<Dict> searchTenantPage(@Valid @RequestBody DictPageQueryDTO query) {
        return null;
    }

    @Override
    public Boolean saveOrUpdateTenantDict(@Valid @RequestBody Dict entity) {
        return false;
    }

    @Override
    public Boolean deleteTenantDict(@RequestParam("id") Long id) {
        return false;
    }
}
