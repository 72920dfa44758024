/*
 * Exposes mask generation over HTTP under /mask. Each handler binds query parameters, passes them
 * unchanged to the inherited baseService, and returns the service's string as the response body.
 */
package com.jalvivik.cmc.biz.controller;

import com.jalvivik.cmc.api.MaskApi;
import com.jalvivik.cmc.biz.service.MaskService;
import com.jalvivik.cmc.entity.Mask;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Returns mask strings built by MaskService. All three endpoints go through saveIncrementAndGetStr
 * overloads.
 */
@RestController
@RequestMapping("/mask")
public class MaskController extends JalvivikBaseController<MaskService, Mask> implements MaskApi {

    @Override
    public String getMask(@RequestParam("name") String name, @RequestParam("level") int level) {
        // Both name and level are required, and level must parse as an int. If either is missing
        // or invalid, Spring rejects the request before this call.
        return baseService.saveIncrementAndGetStr(name, level);
    }

    @Override
    public String getMaskWithParent(@RequestParam("name") String name, @RequestParam("level") int level,
                                    @RequestParam(value = "parentMask", required = false) String parentMask) {
        // parentMask is optional. When the request omits it, the service receives null along with
        // name and level.
        return baseService.saveIncrementAndGetStr(name, level, parentMask);
    }

    @Override
    public String getMaskByParent(@RequestParam("name") String name,
                                  @RequestParam(value = "parentMask", required = false) String parentMask) {
        // No level is read here. This overload takes only name and parentMask, which is null when
        // not sent.
        return baseService.saveIncrementAndGetStr(name, parentMask);
    }
}
