/*
 * MyBatis-Plus mapper for Constant: BaseMapper CRUD plus one org account query.
 */
package com.jalvivik.cmc.biz.mapper;

import com.jalvivik.cmc.entity.Constant;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ConstantMapper extends BaseMapper<Constant> {

    /**
     * filter = true keeps MyBatis-Plus SQL parsers, such as tenant condition injection, off this
     * query.
     */
    @SqlParser(filter = true)
    List<Constant> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
