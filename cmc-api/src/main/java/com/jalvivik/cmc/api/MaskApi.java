/*
 * Defines the Feign client for tree-data masks on the remote service under /mask; each of its
 * three POST calls returns a mask String, looked up from a name with a level, a name with a level
 * and an optional parent mask, or a name with an optional parent mask. All inputs go as request
 * parameters, and MaskFallBack answers when a call fails.
 */
package com.jalvivik.cmc.api;

import com.jalvivik.cmc.constant.ApplicationInfo;
import com.jalvivik.cmc.entity.Mask;
import com.jalvivik.cmc.hystrix.MaskFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 树形数据掩码表接口
 *
 */
@Api(tags = "cmc_mask:树形数据掩码表")
@FeignClient(value = ApplicationInfo.JALVIVIK_SERVICE_NAME, fallback = MaskFallBack.class, path = MaskApi._PATH)
public interface MaskApi extends JalvivikBaseApi<Mask> {

    final String _PATH = "/mask";
    /**
     * Public constant holding the underscore separator; no method in this interface refers to it.
     */
    public static final String MASK_SPLITTER = "_";

    @ApiOperation(value = "根据名称和层级获取层级掩码")
    @RequestMapping(value = "/getMask", method = RequestMethod.POST)
    public String getMask(@RequestParam("name") String name, @RequestParam("level") int level);

    @ApiOperation(value = "根据名称,父mask和层级获取层级掩码")
    @RequestMapping(value = "/getMaskWithParent", method = RequestMethod.POST)
    public String getMaskWithParent(@RequestParam("name") String name, @RequestParam("level") int level, @RequestParam(value = "parentMask", required = false) String parentMask);

    @ApiOperation(value = "根据名称,父mask获取层级掩码")
    @RequestMapping(value = "/getMaskByParent", method = RequestMethod.POST)
    public String getMaskByParent(@RequestParam("name") String name, @RequestParam(value = "parentMask", required = false) String parentMask);
}
