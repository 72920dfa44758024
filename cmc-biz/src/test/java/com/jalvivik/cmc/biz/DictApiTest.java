/*
 * Exercises the dictionary endpoints. It covers paged keyword search, template dictionaries per
 * system, binding to an account given in the body, validation, status updates, and tenant
 * dictionaries that take their system from the headers. dict builds the standard save body, and
 * DictItemApiTest reuses it to create dictionaries.
 */
package com.jalvivik.cmc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DictApiTest extends ApiTestSupport {

    private static final String SAVE = "/dict/saveOrUpdateSystemDict";

    /**
     * Returns a mutable HashMap with type 1 and state 20, so a test can add orgAccountId or remove
     * type before sending; a map from Map.of alone would throw on put.
     */
    static Map<String, Object> dict(String code, String name, long systemId) {
        return new HashMap<>(Map.of("code", code, "name", name, "type", 1, "state", 20, "systemId", systemId));
    }

    @Test
    void searchesPagesByKeywordsSystemAndAccount() throws Exception {
        call(SAVE, dict("SEX", "性别", 1));
        call(SAVE, dict("COLOR", "颜色", 1));
        call(SAVE, dict("SIZE", "尺码", 2));
        // Four rows result: three in system 1, counting the copy bound to account 7, which must
        // save without refusal after the template SEX, and one in system 2.
        Map<String, Object> bound = dict("SEX", "性别", 1);
        bound.put("orgAccountId", 7);
        call(SAVE, bound);

        // Keywords match a character of the name, which finds COLOR, as well as part of the code,
        // where SI finds SIZE.
        assertEquals("COLOR", call("/dict/searchPage", Map.of("keywords", "颜")).get("records").get(0).get("code").asText());
        assertEquals("SIZE", call("/dict/searchPage", Map.of("keywords", "SI")).get("records").get(0).get("code").asText());
        // Page 2 of size 2 over the three system-1 rows holds one record, while total still counts
        // all three.
        JsonNode page = call("/dict/searchSystemPage", Map.of("systemId", 1, "page", 2, "size", 2));
        assertEquals(3, page.get("total").asInt());
        assertEquals(1, page.get("records").size());
        // Only the row bound to account 7 matches its tenant search.
        JsonNode tenant = call("/dict/searchTenantPage", Map.of("orgAccountId", 7));
        assertEquals(1, tenant.get("total").asInt());
        assertEquals(7, tenant.get("records").get(0).get("orgAccountId").asLong());
    }

    @Test
    void managesTemplateDictionaries() throws Exception {
        assertTrue(call(SAVE, dict("SEX", "性别", 1)).asBoolean());
        assertEquals(1, call("/dict/getBySystemId?systemId=1", null).size());
        long id = idOf("cmc_dict", "SEX");
        assertEquals("性别", call("/dict/getSystemDict?id=" + id, null).get("name").asText());
        call("/dictItem/saveOrUpdateSystemDictItem", Map.of("dictId", id, "code", "M", "name", "男", "state", 20));
        assertEquals("当前字典下有字典项存在,不能删除", refused("/dict/deleteSystemDict?id=" + id, null));
        call("/dictItem/deleteSystemDictItem?id=" + idOf("cmc_dict_item", "M"), null);
        assertTrue(call("/dict/deleteSystemDict?id=" + id, null).asBoolean());
        assertEquals(0, call("/dict/getBySystemId?systemId=1", null).size());
    }

    @Test
    void bindsTheAccountInTheBodyAndRefusesInvalidDictionaries() throws Exception {
        Map<String, Object> bound = dict("SEX", "性别", 1);
        bound.put("orgAccountId", 7);
        call(SAVE, bound);
        // orgAccountId from the body is stored as sent, since no account header accompanies this
        // call.
        assertEquals(7L, jdbc.queryForObject("SELECT org_account_id FROM cmc_dict", Long.class));
        call(SAVE, dict("SEX", "性别", 2));
        // With the bound SEX in system 1, a new SEX there is refused on its code, and so is the
        // bound body again. Renamed to SEX2, it still clashes on its name.
        assertEquals("代码重复", refused(SAVE, dict("SEX", "x", 1)));
        assertEquals("代码重复", refused(SAVE, bound));
        bound.put("code", "SEX2");
        assertEquals("名称重复", refused(SAVE, bound));
        Map<String, Object> incomplete = dict("A", "a", 1);
        incomplete.remove("type");
        // Removing type from the mutable map triggers the missing-type refusal, and system id 0 is
        // refused as it is for constants.
        assertEquals("类型不能为空", refused(SAVE, incomplete));
        assertEquals("系统ID不正确", refused(SAVE, dict("A", "a", 0)));
    }

    @Test
    void updatesDictionaryStatus() throws Exception {
        call(SAVE, dict("SEX", "性别", 1));
        long id = idOf("cmc_dict", "SEX");
        // 10 disables and 20 enables again. 11 is an unknown state, and a body without an id is
        // refused.
        assertTrue(call("/dict/updateSystemDictStatus", Map.of("id", id, "status", 10)).asBoolean());
        assertEquals(10, call("/dict/getSystemDict?id=" + id, null).get("state").asInt());
        assertTrue(call("/dict/updateStatus", Map.of("id", id, "status", 20)).asBoolean());
        assertEquals("不可识别的状态代码", refused("/dict/updateStatus", Map.of("id", id, "status", 11)));
        assertEquals("字典ID不能为空", refused("/dict/updateStatus", Map.of("status", 20)));
    }

    @Test
    void tenantDictionariesTakeTheSystemFromTheContext() throws Exception {
        // The body says system 99, but the header's system 3 wins; account 6 in the same system
        // then finds nothing.
        assertTrue(call("/dict/saveOrUpdateTenantDict", dict("SEX", "性别", 99), 5L, 3L).asBoolean());
        // An empty map is sent so that the search still gets a JSON body, with account and system
        // taken from the headers.
        JsonNode mine = call("/dict/searchTenantPage", Map.of(), 5L, 3L).get("records");
        assertEquals(1, mine.size());
        assertEquals(3, mine.get(0).get("systemId").asLong());
        assertEquals(0, call("/dict/searchTenantPage", Map.of(), 6L, 3L).get("total").asInt());
        assertTrue(call("/dict/deleteTenantDict?id=" + mine.get(0).get("id").asLong(), null, 5L, 3L).asBoolean());
        assertEquals(0, call("/dict/searchTenantPage", Map.of(), 5L, 3L).get("total").asInt());
    }
}
