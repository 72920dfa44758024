/*
 * Exposes one REST endpoint under /init that passes a pair of organization account ids to
 * CmcInitService.saveInitData and returns its boolean result unchanged.
 */
package com.jalvivik.cmc.biz.controller;

import com.jalvivik.cmc.api.CmcInitApi;
import com.jalvivik.cmc.biz.service.CmcInitService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/init")
public class CmcInitController implements CmcInitApi {

    @Autowired
    private CmcInitService cmcInitService;

    /**
     * Both ids are required request parameters by Spring's default, so a call missing either one
     * is rejected before the service runs.
     */
    @Override
    public boolean doInit(@RequestParam("fromOrgAccountId") Long fromOrgAccountId,
                          @RequestParam("toOrgAccountId") Long toOrgAccountId) {
        return cmcInitService.saveInitData(fromOrgAccountId, toOrgAccountId);
    }
}
