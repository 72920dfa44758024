/*
 * MyBatis-Plus mapper for Dict: inherited BaseMapper CRUD plus one org account query.
 */
package com.jalvivik.cmc.biz.mapper;

import com.jalvivik.cmc.entity.Dict;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DictMapper extends BaseMapper<Dict> {

    /**
     * filter = true exempts this query from MyBatis-Plus SQL parsers such as tenant condition
     * injection.
     */
    @SqlParser(filter = true)
    List<Dict> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
