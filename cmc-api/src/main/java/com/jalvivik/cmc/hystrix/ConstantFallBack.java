/*
 * Implements ConstantApi as a Spring component that answers every call with a fixed default and
 * ignores its arguments. Single lookups return null, list queries return an empty list, and each
 * save, delete or status change returns false. Callers get no exception from these methods and
 * must test for null, empty or false themselves. Shared behaviour beyond ConstantApi comes from
 * JalvivikBaseFallback typed to Constant.
 */
package com.jalvivik.cmc.hystrix;

import com.jalvivik.cmc.api.ConstantApi;
import com.jalvivik.cmc.entity.Constant;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;
import com.jalvivik.mscore.base.dto.StatusUpdateDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @desc: 基本常量API实现
 */
@Component
public class ConstantFallBack extends JalvivikBaseFallback<Constant> implements ConstantApi {
    @Override
    public Constant getByCode(@RequestParam("code") String code) {
        return null;
    }

    @Override
    public List<Constant> getByCodes(@Valid @RequestBody List<String> codes) {
        // A fresh zero-capacity list is made on each call, so a caller adding to it does not
        // affect other calls.
        return new ArrayList<>(0);
    }

    @Override
    public List<Constant> getBySystemId(@RequestParam("systemId") Long systemId) {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean saveOrUpdateSystemConstant(@Valid @RequestBody Constant entity) {
        return false;
    }

    @Override
    public Constant getSystemConstant(@RequestParam("id") Long id) {
        return null;
    }

    @Override
    public Boolean deleteSystemConstant(@RequestParam("id") Long id) {
        return false;
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    @Override
    public Boolean updateSystemConstantStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    /**
     * Takes no argument and likewise yields an empty list.
     */
    @Override
    public List<Constant> getTenantContants() {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean saveOrUpdateTenantConstant(@Valid @RequestBody Constant entity) {
        return false;
    }

    @Override
    public Boolean deleteTenantConstant(@RequestParam("id") Long id) {
        return false;
    }
}
