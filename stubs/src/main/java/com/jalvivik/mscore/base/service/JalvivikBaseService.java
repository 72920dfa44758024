// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.service;

import com.baomidou.mybatisplus.extension.service.IService;

public interface JalvivikBaseService<T> extends IService<T> {
}
