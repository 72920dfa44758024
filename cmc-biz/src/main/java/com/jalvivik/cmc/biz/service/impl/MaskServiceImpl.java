/*
 * Hands out sequence numbers per (name, level) pair and builds hierarchical mask strings from
 * them. saveIncrementAndGet selects the counter row with FOR UPDATE inside a @Tx transaction, then
 * either creates it at 1 or adds 1. The string variants left-pad that number to four digits and
 * append it to a parent mask with MaskApi.MASK_SPLITTER, working out the level from how many
 * segments the parent has.
 */
package com.jalvivik.cmc.biz.service.impl;

import com.jalvivik.cmc.api.MaskApi;
import com.jalvivik.cmc.biz.mapper.MaskMapper;
import com.jalvivik.cmc.biz.service.MaskService;
import com.jalvivik.cmc.entity.Mask;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.tx.Tx;
import com.jalvivik.mscore.util.AssertUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class MaskServiceImpl extends JalvivikBaseServiceImpl<MaskMapper, Mask>
    implements MaskService
{

  /**
   * 定义默认掩码长度为4位
   */
  private static final int DEFAULT_MASK_LENGTH = 4;


  /**
   * 掩码起始点，从1开始
   */
  private static final int MASK_START_NUM = 1;

  /**
   * 掩码自增数为1
   */
  private static final int MASK_INCREMENT_NUM = 1;

  /**
   * 当掩码位数不足时，补充数字0
   */
  private static final String MASK_PREFIX_STR = "0";

  @Override
  @Tx
  public int saveIncrementAndGet(String name, int level)
  {
    AssertUtil.gtZero(level, "层级参数必须大于0");
    QueryWrapper<Mask> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("level", level);
    queryWrapper.eq("name", name);
    // FOR UPDATE locks an existing counter row until the transaction ends, so concurrent callers
    // on the same name and level increment it one after another.
    queryWrapper.last("FOR UPDATE");
    Mask mask = baseMapper.selectOne(queryWrapper);
    if (mask == null)
    {
      mask = new Mask();
      mask.setName(name);
      mask.setLevel(level);
      mask.setMask(MASK_START_NUM);
      save(mask);
    }
    else
    {
      mask.setMask(mask.getMask() + MASK_INCREMENT_NUM);
      updateById(mask);
    }
    // The first call for a (name, level) pair returns 1, and each later call returns the previous
    // value plus 1.
    return mask.getMask();
  }

  /**
   * 获取规定长度的掩码，位数不足时在前面补0
   */
  private String getMask(int mask, int maskLength)
  {
    // Pads on the left to maskLength but never truncates: (7, 4) gives "0007", and (12345, 4)
    // stays "12345".
    String maskSequence = mask + "";
    int currentLength = maskSequence.length();
    StringBuilder sb = new StringBuilder();
    if (currentLength < maskLength)
    {
      int completionLength = maskLength - currentLength;
      for (int i = 0; i < completionLength; i++)
      {
        sb.append(MASK_PREFIX_STR);
      }
    }
    return sb.append(maskSequence).toString();
  }

  @Override
  @Tx
  public String saveIncrementAndGetStr(String name, int level)
  {
    int mask = this.saveIncrementAndGet(name, level);
    return getMask(mask, DEFAULT_MASK_LENGTH);
  }

  @Override
  @Tx
  public String saveIncrementAndGetStr(String name, int level, String parentMask)
  {
    String myMask = this.saveIncrementAndGetStr(name, level);
    // An empty or null parent returns the bare padded number, such as "0003", with no splitter.
    if (StringUtils.isEmpty(parentMask))
    {
      return myMask;
    }
    return parentMask + MaskApi.MASK_SPLITTER + myMask;
  }


  @Override
  @Tx
  public String saveIncrementAndGetStr(String name, String parentMask)
  {
    int level = 1;
    if (StringUtils.isNotEmpty(parentMask))
    {
      String[] masks = parentMask.split(MaskApi.MASK_SPLITTER);
      // The level is one more than the number of parent segments: a parent made of two segments
      // yields level 3, and no parent yields level 1.
      level = masks.length + 1;
    }
    return this.saveIncrementAndGetStr(name, level, parentMask);
  }

  @Override
  public List<Mask> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId)
  {
    // Loads the masks of the source and target org accounts and returns whatever compareAndGetNews
    // yields for the target.
    List<Mask> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
    List<Mask> olds = baseMapper.selectByOrgAccount(toOrgAccountId);
    return new InitDataService().compareAndGetNews(inits, olds, toOrgAccountId);
  }
}
