// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.page.Pageable;

import java.util.List;

public class JalvivikBaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T>
        implements JalvivikBaseService<T> {

    /**
     * 除 id 本身外，已有一行的各列都等于给定值时抛出 BizException(message)
     */
    protected void validateExists(Long id, List<String> columns, List<Object> values, String message) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        for (int i = 0; i < columns.size(); i++) {
            queryWrapper.eq(columns.get(i), values.get(i));
        }
        queryWrapper.ne(id != null, "id", id);
        Integer count = baseMapper.selectCount(queryWrapper);
        if (count != null && count > 0) {
            throw new BizException(message);
        }
    }

    protected Page<T> getPage(Pageable pageable) {
        return new Page<>(pageable.getPage(), pageable.getSize());
    }
}
