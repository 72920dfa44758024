/*
 * Defines a Feign client that asks the remote service named by
 * ApplicationInfo.JALVIVIK_SERVICE_NAME to initialise one organisation account's data from
 * another, through a single POST to /init/doCmcInit; when the remote call fails, CmcInitFallBack
 * supplies the answer.
 */
package com.jalvivik.cmc.api;

import com.jalvivik.cmc.constant.ApplicationInfo;
import com.jalvivik.cmc.hystrix.CmcInitFallBack;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * CMC系统接口[初始化组织账号的相关数据]
 *
 */
@Api(tags = "cmc_init:cmc系统组织账号初始化")
@FeignClient(value = ApplicationInfo.JALVIVIK_SERVICE_NAME, fallback = CmcInitFallBack.class, path = CmcInitApi._PATH)
public interface CmcInitApi {

    static final String _PATH = "/init";


    /**
     * Both account ids go as request parameters, and the primitive boolean return cannot carry
     * null.
     */
    @ApiOperation(value = "根据组织账号信息初始化数据")
    @RequestMapping(value = "/doCmcInit", method = RequestMethod.POST)
    public boolean doInit(@RequestParam("fromOrgAccountId") Long fromOrgAccountId,@RequestParam("toOrgAccountId") Long toOrgAccountId);

}
