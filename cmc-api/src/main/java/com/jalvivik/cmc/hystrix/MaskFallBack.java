/*
 * Implements MaskApi as a Spring component whose three mask lookups ignore name, level and parent
 * mask, and each returns an empty string instead of null.
 */
package com.jalvivik.cmc.hystrix;

import com.jalvivik.cmc.api.MaskApi;
import com.jalvivik.cmc.entity.Mask;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class MaskFallBack extends JalvivikBaseFallback<Mask> implements MaskApi {
    @Override
    public String getMask(@RequestParam("name") String name,
                          @RequestParam("level") int level) {
        return "";
    }

    /**
     * parentMask is optional in the request mapping, but this method answers the same whether or
     * not it is present.
     */
    @Override
    public String getMaskWithParent(@RequestParam("name") String name,
                                    @RequestParam("level") int level,
                                    @RequestParam(value = "parentMask", required = false) String parentMask) {
        return "";
    }

    @Override
    public String getMaskByParent(@RequestParam("name") String name,
                                  @RequestParam(value = "parentMask", required = false) String parentMask) {
        return "";
    }
}
