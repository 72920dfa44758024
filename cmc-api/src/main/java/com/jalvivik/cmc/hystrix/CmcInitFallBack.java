/*
 * Implements CmcInitApi as a Spring component whose doInit ignores both org-account ids and always
 * reports false.
 */
package com.jalvivik.cmc.hystrix;

import com.jalvivik.cmc.api.CmcInitApi;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class CmcInitFallBack implements CmcInitApi {
    @Override
    public boolean doInit(@RequestParam("fromOrgAccountId") Long fromOrgAccountId,
                          @RequestParam("toOrgAccountId") Long toOrgAccountId) {
        return false;
    }
}
