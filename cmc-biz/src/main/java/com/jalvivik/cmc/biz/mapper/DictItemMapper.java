/*
 * MyBatis-Plus mapper for DictItem, adding one org account lookup to BaseMapper.
 */
package com.jalvivik.cmc.biz.mapper;

import com.jalvivik.cmc.entity.DictItem;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DictItemMapper extends BaseMapper<DictItem> {

    /**
     * With filter = true, MyBatis-Plus SQL parsing, such as tenant injection, is skipped for this
     * statement.
     */
    @SqlParser(filter = true)
    List<DictItem> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
