/*
 * Exercises the dictionary item endpoints on top of one template dictionary, SEX in system 1,
 * created before each test with its id kept in sex. It covers lookups by dictionary code that see
 * only enabled items of an enabled dictionary, the quick add that names its dictionary by code,
 * listings by dictionary and by system, nesting through pid, status changes and tenant items.
 * Because the tables are emptied first, sex holds a fresh id in every test.
 */
package com.jalvivik.cmc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DictItemApiTest extends ApiTestSupport {

    private static final String SAVE = "/dictItem/saveOrUpdateSystemDictItem";

    /**
     * This is set by the BeforeEach method. item reads it, so item bodies must be built after that
     * method runs.
     */
    private long sex;

    /**
     * The value "ignored" is not kept: a saved template item shows its code as its value, as
     * managesTemplateItemsWithinTheirDictionary checks.
     */
    private Map<String, Object> item(String code, String name) {
        return Map.of("dictId", sex, "code", code, "name", name, "value", "ignored", "state", 20);
    }

    @BeforeEach
    void templateDictionary() throws Exception {
        call("/dict/saveOrUpdateSystemDict", DictApiTest.dict("SEX", "性别", 1));
        sex = idOf("cmc_dict", "SEX");
    }

    @Test
    void listsEnabledItemsOfEnabledDictionariesByCode() throws Exception {
        call(SAVE, item("M", "男"));
        call(SAVE, item("F", "女"));
        call("/dictItem/updateStatus", Map.of("id", idOf("cmc_dict_item", "F"), "status", 10));
        // getByCode lists only enabled items, so after F is disabled only M is left.
        JsonNode items = call("/dictItem/getByCode?code=SEX", null);
        assertEquals(1, items.size());
        assertEquals("M", items.get(0).get("code").asText());
        // getByCodes answers a map from each requested code to its items, with an empty list for a
        // code that matches nothing.
        JsonNode byCodes = call("/dictItem/getByCodes", List.of("SEX", "NONE"));
        assertEquals(1, byCodes.get("SEX").size());
        assertEquals(0, byCodes.get("NONE").size());
        assertEquals(0, call("/dictItem/getByCodes", List.of("NONE")).get("NONE").size());

        // Once the dictionary itself is disabled, a lookup by its code is refused rather than
        // answered with an empty list.
        call("/dict/updateStatus", Map.of("id", sex, "status", 10));
        assertEquals("没有查询到代码[SEX]对应的字典数据", refused("/dictItem/getByCode?code=SEX", null));
        // With SEX also saved enabled in systems 2 and 3, neither of which has items, both lookups
        // answer empty lists instead of the refusal.
        call("/dict/saveOrUpdateSystemDict", DictApiTest.dict("SEX", "性别", 2));
        call("/dict/saveOrUpdateSystemDict", DictApiTest.dict("SEX", "性别", 3));
        assertEquals(0, call("/dictItem/getByCodes", List.of("SEX")).get("SEX").size());
        assertEquals(0, call("/dictItem/getByCode?code=SEX", null).size());
    }

    @Test
    void quickAddRefusesNameCodeOrValueAlreadyInTheDictionary() throws Exception {
        Map<String, Object> female = Map.of("dictCode", "SEX", "name", "女", "code", "F", "value", "2", "remark", "r");
        // The quick add finds the dictionary by dictCode, keeps the value as sent, unlike the
        // template save, and returns the saved item enabled with state 20.
        JsonNode saved = call("/dictItem/createNewDictItem", female);
        assertEquals(sex, saved.get("dictId").asLong());
        assertEquals(20, saved.get("state").asInt());
        assertEquals("2", jdbc.queryForObject("SELECT value FROM cmc_dict_item WHERE id = ?", String.class,
                saved.get("id").asLong()));
        // Name, code and value must each be new within the dictionary, and each clash gets its own
        // message quoting the clashing text.
        assertEquals("名称[女]已经存在", refused("/dictItem/createNewDictItem", Map.of("dictCode", "SEX", "name", "女", "code", "X", "value", "9")));
        assertEquals("代码[F]已经存在", refused("/dictItem/createNewDictItem", Map.of("dictCode", "SEX", "name", "x", "code", "F", "value", "9")));
        assertEquals("字典值[2]已经存在", refused("/dictItem/createNewDictItem", Map.of("dictCode", "SEX", "name", "x", "code", "X", "value", "2")));
    }

    @Test
    void listsItemsOfADictionaryAndOfASystem() throws Exception {
        call(SAVE, item("M", "男"));
        // Disabling M hides it from lookups by code, but the listings by dictionary and by system
        // below still return it.
        call("/dictItem/updateStatus", Map.of("id", idOf("cmc_dict_item", "M"), "status", 10));
        assertEquals(1, call("/dictItem/getByDictId?dictId=" + sex, null).size());
        assertEquals(1, call("/dictItem/getBySystemDictId?dictId=" + sex, null).size());
        assertEquals(1, call("/dictItem/getBySystemId?systemId=1", null).size());
        // System 2 has no items, because SEX lives in system 1.
        assertEquals(0, call("/dictItem/getBySystemId?systemId=2", null).size());
    }

    @Test
    void managesTemplateItemsWithinTheirDictionary() throws Exception {
        assertTrue(call(SAVE, item("M", "男")).asBoolean());
        long id = idOf("cmc_dict_item", "M");
        JsonNode shown = call("/dictItem/getSystemDictItem?id=" + id, null);
        // The item shows its code M as its value and takes system 1 from its dictionary, though
        // neither was sent.
        assertEquals("M", shown.get("value").asText());
        assertEquals(1, shown.get("systemId").asLong());
        assertEquals("代码重复", refused(SAVE, item("M", "x")));
        assertEquals("名称重复", refused(SAVE, item("X", "男")));
        // A dictId with no dictionary row behind it is refused.
        assertEquals("字典原始数据不存在", refused(SAVE, Map.of("dictId", 1, "code", "X", "name", "x", "state", 20)));

        // MC is a child of M through pid, so M cannot be deleted until MC is gone; after that,
        // both deletions answer true.
        call(SAVE, Map.of("dictId", sex, "pid", id, "code", "MC", "name", "男孩", "state", 20));
        assertEquals("当前字典项有下一级数据，不能删除", refused("/dictItem/deleteSystemDictItem?id=" + id, null));
        assertTrue(call("/dictItem/deleteSystemDictItem?id=" + idOf("cmc_dict_item", "MC"), null).asBoolean());
        assertTrue(call("/dictItem/deleteSystemDictItem?id=" + id, null).asBoolean());
    }

    @Test
    void updatesItemStatus() throws Exception {
        call(SAVE, item("M", "男"));
        long id = idOf("cmc_dict_item", "M");
        assertTrue(call("/dictItem/updateSystemDictItemStatus", Map.of("id", id, "status", 10)).asBoolean());
        assertEquals(10, call("/dictItem/getSystemDictItem?id=" + id, null).get("state").asInt());
        // Status -1 gets the status-parameter message rather than the unknown-state one, and a
        // body without an id is refused.
        assertEquals("状态参数错误", refused("/dictItem/updateStatus", Map.of("id", id, "status", -1)));
        assertEquals("字典项ID不能为空", refused("/dictItem/updateStatus", Map.of("status", 20)));
    }

    @Test
    void tenantItemsStayInTheirAccount() throws Exception {
        // The tenant dictionary belongs to account 5 in system 3, and its items are listed for
        // account 5 but not for account 6.
        call("/dict/saveOrUpdateTenantDict", DictApiTest.dict("COLOR", "颜色", 1), 5L, 3L);
        long color = idOf("cmc_dict", "COLOR");
        Map<String, Object> red = Map.of("dictId", color, "code", "R", "name", "红", "state", 20);
        assertTrue(call("/dictItem/saveOrUpdateTenantDictItem", red, 5L, 3L).asBoolean());
        assertEquals(1, call("/dictItem/getByDictId?dictId=" + color, null, 5L, 3L).size());
        assertEquals(0, call("/dictItem/getByDictId?dictId=" + color, null, 6L, 3L).size());
        long id = idOf("cmc_dict_item", "R");
        assertTrue(call("/dictItem/deleteTenantDictItem?id=" + id, null, 5L, 3L).asBoolean());
        assertEquals(0, call("/dictItem/getByDictId?dictId=" + color, null, 5L, 3L).size());
    }
}
