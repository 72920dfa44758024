// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.controller.impl;

import com.jalvivik.mscore.base.controller.JalvivikBaseApi;
import com.jalvivik.mscore.base.service.JalvivikBaseService;

import org.springframework.beans.factory.annotation.Autowired;

public class JalvivikBaseController<S extends JalvivikBaseService<T>, T> implements JalvivikBaseApi<T> {

    @Autowired
    protected S baseService;
}
