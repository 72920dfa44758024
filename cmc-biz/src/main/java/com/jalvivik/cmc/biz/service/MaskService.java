package com.jalvivik.cmc.biz.service;

import com.jalvivik.cmc.entity.Mask;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;

/**
 * Counter service keyed by string. The overloads differ only in how the increment is given and how
 * the result comes back: an int, plain text, or text formatted with a pattern.
 */
public interface MaskService extends JalvivikBaseService<Mask>,
        JalvivikInitService<Mask> {

    /***
     * 新增并返回旧值
     * @param key 主键
     * @param increment 结果增量
     * @return 返回旧值
     */
    int saveIncrementAndGet(String key, int increment);

    /**
     * 新增自增并返回字符串
     * @param key 主键
     * @param increment 增量
     * @return 返回字符串
     */
    String saveIncrementAndGetStr(String key, int increment);

    /**
     * 新增自增并返回字符串，字符串带格式化
     * @param key 主键
     * @param increment 增量
     * @param pattern 格式化谓词
     * @return 返回字符串
     */
    String saveIncrementAndGetStr(String key, int increment, String pattern);

    /**
     * 新增自增并返回字符串
     * @param key 主键
     * @param incrementText 新增数据串
     * @return 返回字符串
     */
    String saveIncrementAndGetStr(String key, String incrementText);

}
