/*
 * MyBatis-Plus mapper for Mask, extending BaseMapper with one org account lookup.
 */
package com.jalvivik.cmc.biz.mapper;

import com.jalvivik.cmc.entity.Mask;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MaskMapper extends BaseMapper<Mask> {

    /**
     * filter = true stops MyBatis-Plus SQL parsers, such as tenant injection, rewriting this
     * statement.
     */
    @SqlParser(filter = true)
    List<Mask> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
