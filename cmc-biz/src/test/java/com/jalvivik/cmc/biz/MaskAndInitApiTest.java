/*
 * Tests the mask counter and the copying of one account's data to another. Masks come back as
 * plain text with four digits per level, counted separately per name, per parent mask and per
 * account, and concurrent calls must still receive distinct masks. The initialisation test creates
 * a constant, a dictionary and an item under account 5, then copies them to account 9 in the
 * system given by the header.
 */
package com.jalvivik.cmc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class MaskAndInitApiTest extends ApiTestSupport {

    @Test
    void handsOutTheNextMaskPerNameAndLevel() throws Exception {
        // Each call for dept at level 1 takes the next number, 0001 and then 0002, while area
        // starts again at 0001.
        assertEquals("0001", call("/mask/getMask?name=dept&level=1", null).asText());
        assertEquals("0002", call("/mask/getMask?name=dept&level=1", null).asText());
        assertEquals("0001", call("/mask/getMask?name=area&level=1", null).asText());
        // A child mask is the parent mask, an underscore and four more digits: under 0001 the
        // first child is 0001_0001 and the next 0001_0002.
        assertEquals("0001_0001", call("/mask/getMaskWithParent?name=dept&level=2&parentMask=0001", null).asText());
        assertEquals("0001_0002", call("/mask/getMaskByParent?name=dept&parentMask=0001", null).asText());
        // Without parentMask, getMaskByParent continues the top level of dept and gives 0003 after
        // the two earlier calls.
        assertEquals("0003", call("/mask/getMaskByParent?name=dept", null).asText());
        // Account 5 in system 3 keeps its own dept counter and starts at 0001; level 0 is refused.
        assertEquals("0001", call("/mask/getMask?name=dept&level=1", null, 5L, 3L).asText());
        assertEquals("层级参数必须大于0", refused("/mask/getMask?name=dept&level=0", null));

        // Sixteen requests for area on eight threads must yield sixteen different masks, so no
        // number may be handed out twice under contention.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<JsonNode>> answers = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            answers.add(pool.submit(() -> call("/mask/getMask?name=area&level=1", null)));
        }
        Set<String> masks = new HashSet<>();
        for (Future<JsonNode> answer : answers) {
            masks.add(answer.get().asText());
        }
        pool.shutdown();
        assertEquals(16, masks.size());
    }

    @Test
    void copiesTheSourceAccountsDataOnce() throws Exception {
        // The constant is saved for account 5 and system 3, and its body carries no systemId.
        call("/constant/saveOrUpdateTenantConstant", Map.of("code", "TAX", "name", "税率", "value", "0.13", "state", 20), 5L, 3L);
        call("/dict/saveOrUpdateTenantDict", DictApiTest.dict("SEX", "性别", 3), 5L, 3L);
        long tax = idOf("cmc_constant", "TAX");
        long sex = idOf("cmc_dict", "SEX");
        call("/dictItem/saveOrUpdateTenantDictItem", Map.of("dictId", sex, "code", "M", "name", "男", "state", 20), 5L, 3L);

        // Copies account 5 to account 9 with only the system header 4. Each copy records its
        // source row's id as init_id and takes system 4.
        assertTrue(call("/init/doCmcInit?fromOrgAccountId=5&toOrgAccountId=9", null, null, 4L).asBoolean());
        Map<String, Object> constant = jdbc.queryForMap("SELECT * FROM cmc_constant WHERE org_account_id = 9");
        assertEquals(tax, ((Number) constant.get("init_id")).longValue());
        assertEquals(4L, ((Number) constant.get("system_id")).longValue());
        Map<String, Object> dict = jdbc.queryForMap("SELECT * FROM cmc_dict WHERE org_account_id = 9");
        assertEquals(sex, ((Number) dict.get("init_id")).longValue());
        // The copied dictionary is a new row, and the copied item points at that new row, not at
        // the source dictionary.
        assertNotEquals(sex, ((Number) dict.get("id")).longValue());
        Map<String, Object> item = jdbc.queryForMap("SELECT * FROM cmc_dict_item WHERE org_account_id = 9");
        assertEquals(dict.get("id"), item.get("dict_id"));
        assertEquals("TAX", call("/constant/getTenantContants", null, 9L, 4L).get(0).get("code").asText());

        // A second identical call answers true but adds nothing: three source rows plus three
        // copies make six.
        assertTrue(call("/init/doCmcInit?fromOrgAccountId=5&toOrgAccountId=9", null, null, 4L).asBoolean());
        assertEquals(6, jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM cmc_constant) + (SELECT COUNT(*) FROM cmc_dict)"
                + " + (SELECT COUNT(*) FROM cmc_dict_item)", Integer.class));
        // Copying an account onto itself is refused, and so is a call with no system header.
        assertEquals("不能初始化数据到相同组织账号", refused("/init/doCmcInit?fromOrgAccountId=5&toOrgAccountId=5", null, null, 4L));
        assertEquals("没有获取到登录用户的系统ID参数", refused("/init/doCmcInit?fromOrgAccountId=5&toOrgAccountId=8", null));
    }
}
