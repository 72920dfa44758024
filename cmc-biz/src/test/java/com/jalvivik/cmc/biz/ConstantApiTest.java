/*
 * Exercises the constant endpoints end to end. It covers saving template constants per system,
 * lookups by code that see only enabled constants, validation messages, status changes, and tenant
 * constants scoped by the account and system headers. Each test creates its data through the save
 * endpoint on empty tables, then finds ids with idOf.
 */
package com.jalvivik.cmc.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConstantApiTest extends ApiTestSupport {

    /**
     * The same endpoint creates a constant and, when the body carries an id, updates it.
     */
    private static final String SAVE = "/constant/saveOrUpdateSystemConstant";

    /**
     * Saves a template constant whose value is "v-" plus the code, so TAX gives v-TAX, and expects
     * the answer true.
     */
    private void saveTemplate(String code, String name, long systemId) throws Exception {
        // A disabled state is sent: a new constant starts enabled all the same.
        assertTrue(call(SAVE, Map.of("code", code, "name", name, "value", "v-" + code, "state", 10, "systemId", systemId))
                .asBoolean());
    }

    @Test
    void looksUpEnabledConstantsByCode() throws Exception {
        saveTemplate("TAX", "税率", 1);
        saveTemplate("FEE", "费率", 1);
        // For an enabled constant, getByCode returns the whole constant as JSON.
        assertEquals("v-TAX", call("/constant/getByCode?code=TAX", null).get("value").asText());
        // Status 10 disables FEE, after which getByCode answers with an empty body.
        call("/constant/updateStatus", Map.of("id", idOf("cmc_constant", "FEE"), "status", 10));
        assertTrue(call("/constant/getByCode?code=FEE", null).isNull());
        // getByCodes skips unknown and disabled codes, so of TAX, FEE and NONE only TAX comes
        // back; an empty list gives an empty array.
        JsonNode found = call("/constant/getByCodes", List.of("TAX", "FEE", "NONE"));
        assertEquals(1, found.size());
        assertEquals("TAX", found.get(0).get("code").asText());
        assertEquals(0, call("/constant/getByCodes", List.of()).size());
        // A code made of a single space is refused rather than reported as not found.
        assertEquals("常量代码不能为空", refused("/constant/getByCode?code= ", null));
        // A second TAX in system 2 is accepted, and the lookup by code still answers with one
        // constant holding v-TAX.
        saveTemplate("TAX", "税率", 2);
        assertEquals("v-TAX", call("/constant/getByCode?code=TAX", null).get("value").asText());
    }

    @Test
    void managesTemplateConstantsOfASystem() throws Exception {
        saveTemplate("TAX", "税率", 1);
        saveTemplate("FEE", "费率", 2);
        JsonNode listed = call("/constant/getBySystemId?systemId=1", null);
        assertEquals(1, listed.size());
        // State 10 was sent, but the listed constant has state 20, the enabled code.
        assertEquals(20, listed.get(0).get("state").asInt());
        long id = idOf("cmc_constant", "TAX");
        // init_id is set directly in the table so that the update below can show it is kept.
        jdbc.update("UPDATE cmc_constant SET init_id = 77 WHERE id = ?", id);
        // On update, the name and state are taken from the body, including the disabled state 10,
        // but the initId 5 in the body is ignored, so 77 stays.
        call(SAVE, Map.of("id", id, "code", "TAX", "name", "新税率", "value", "0.09", "state", 10, "systemId", 1, "initId", 5));
        JsonNode shown = call("/constant/getSystemConstant?id=" + id, null);
        assertEquals("新税率", shown.get("name").asText());
        assertEquals(10, shown.get("state").asInt());
        assertEquals(77, shown.get("initId").asLong());
        assertTrue(call("/constant/deleteSystemConstant?id=" + id, null).asBoolean());
        assertEquals(0, call("/constant/getBySystemId?systemId=1", null).size());
    }

    @Test
    void refusesIncompleteOrDuplicateConstants() throws Exception {
        saveTemplate("TAX", "税率", 1);
        // The same code and name in another system pass, so duplicates are checked within one
        // system only.
        saveTemplate("TAX", "税率", 2);
        assertEquals("代码重复", refused(SAVE, Map.of("code", "TAX", "name", "x", "value", "1", "state", 20, "systemId", 1)));
        assertEquals("名称重复", refused(SAVE, Map.of("code", "X", "name", "税率", "value", "1", "state", 20, "systemId", 1)));
        // A missing value is refused. So are system id 0, state 30 and a body with no state, while
        // states 10 and 20 are accepted elsewhere.
        assertEquals("值不能为空", refused(SAVE, Map.of("code", "X", "name", "x", "state", 20, "systemId", 1)));
        assertEquals("系统ID不正确", refused(SAVE, Map.of("code", "X", "name", "x", "value", "1", "state", 20, "systemId", 0)));
        assertEquals("不可识别的状态代码", refused(SAVE, Map.of("code", "X", "name", "x", "value", "1", "state", 30, "systemId", 1)));
        assertEquals("不可识别的状态代码", refused(SAVE, Map.of("code", "X", "name", "x", "value", "1", "systemId", 1)));
    }

    @Test
    void updatesStatusOnlyToAKnownStatus() throws Exception {
        saveTemplate("TAX", "税率", 1);
        long id = idOf("cmc_constant", "TAX");
        // The system status endpoint answers true, and the new state shows at once.
        assertTrue(call("/constant/updateSystemConstantStatus", Map.of("id", id, "status", 10)).asBoolean());
        assertEquals(10, call("/constant/getSystemConstant?id=" + id, null).get("state").asInt());
        // A body without a status gets a different message from one with an unknown status such as
        // 15. A missing id and an id with no row are refused as well.
        assertEquals("状态参数错误", refused("/constant/updateStatus", Map.of("id", id)));
        assertEquals("不可识别的状态代码", refused("/constant/updateStatus", Map.of("id", id, "status", 15)));
        assertEquals("常量ID不能为空", refused("/constant/updateStatus", Map.of("status", 20)));
        assertEquals("常量不存在或者已经删除", refused("/constant/updateStatus", Map.of("id", 1, "status", 20)));
    }

    @Test
    void tenantConstantsStayInTheirAccountAndSystem() throws Exception {
        // The body says system 99, but the saved row takes system 3 and account 5 from the
        // headers.
        Map<String, Object> tax = Map.of("code", "TAX", "name", "税率", "value", "0.13", "state", 20, "systemId", 99);
        assertTrue(call("/constant/saveOrUpdateTenantConstant", tax, 5L, 3L).asBoolean());
        JsonNode mine = call("/constant/getTenantContants", null, 5L, 3L);
        assertEquals(1, mine.size());
        assertEquals(3, mine.get(0).get("systemId").asLong());
        assertEquals(5, mine.get(0).get("orgAccountId").asLong());
        long id = mine.get(0).get("id").asLong();

        // Account 6 in the same system sees none of account 5's constants, not even through
        // getByCode.
        assertEquals(0, call("/constant/getTenantContants", null, 6L, 3L).size());
        assertTrue(call("/constant/getByCode?code=TAX", null, 6L, 3L).isNull());
        // Account 6 may save the same code and name, so duplicate checks do not reach across
        // accounts.
        assertTrue(call("/constant/saveOrUpdateTenantConstant", tax, 6L, 3L).asBoolean());
        // Deleting another account's constant answers false instead of being refused, and the row
        // survives, as the next delete by account 5 shows.
        assertFalse(call("/constant/deleteTenantConstant?id=" + id, null, 6L, 3L).asBoolean());
        assertTrue(call("/constant/deleteTenantConstant?id=" + id, null, 5L, 3L).asBoolean());
        assertEquals(0, call("/constant/getTenantContants", null, 5L, 3L).size());
    }
}
