/*
 * Base for the API tests. It boots the whole service against a separate MariaDB schema, which is
 * created on first use, and drives it through MockMvc without a real HTTP server. Before each test
 * it deletes every row of the four CMC tables, so tests share no data. call posts a request and
 * returns the body as a JSON tree. refused expects the request to fail with a BizException and
 * returns its message. idOf finds the id of a row by code, for use in later requests.
 */
package com.jalvivik.cmc.biz;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.jalvivik.mscore.exception.BizException;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.ServletException;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Sends requests to the whole application on its own database, emptied before each test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/cmc_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
abstract class ApiTestSupport {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ObjectMapper json;

    /**
     * This is protected so that subclasses can seed or inspect rows directly, around the API.
     */
    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        // DELETE keeps the tables and does not reset their auto-increment counters, so ids keep
        // growing from test to test; that is why tests look ids up with idOf.
        for (String table : List.of("cmc_constant", "cmc_dict", "cmc_dict_item", "cmc_mask")) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    private MockHttpServletRequestBuilder request(String path, Object body, Long orgAccountId, Long systemId)
            throws Exception {
        // Every request is a POST, even a lookup whose parameters travel in the query string.
        MockHttpServletRequestBuilder request = post(path);
        // A null header value is left out, so a request can run with no account or system context
        // at all, as the initialisation tests need.
        if (orgAccountId != null) {
            request.header("X-Org-Account-Id", orgAccountId);
        }
        if (systemId != null) {
            request.header("X-System-Id", systemId);
        }
        // The body is sent as JSON; with a null body no content type is set.
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body));
        }
        return request;
    }

    /** Calls as the given organisation account and system (null: none); the answer as JSON, or text. */
    protected JsonNode call(String path, Object body, Long orgAccountId, Long systemId) throws Exception {
        // Any status other than 200 fails the test here, before the body is read.
        MockHttpServletResponse response = mvc.perform(request(path, body, orgAccountId, systemId))
                .andExpect(status().isOk()).andReturn().getResponse();
        String text = response.getContentAsString(StandardCharsets.UTF_8);
        // An empty body becomes NullNode, which tests check with isNull(), for example after a
        // lookup of a disabled constant.
        if (text.isEmpty()) {
            return NullNode.getInstance();
        }
        // A plain text answer, such as a mask like 0001, is wrapped in a TextNode rather than
        // parsed. JSON answers are parsed, including bare true and false.
        boolean isJson = MediaType.APPLICATION_JSON.isCompatibleWith(MediaType.parseMediaType(response.getContentType()));
        return isJson ? json.readTree(text) : TextNode.valueOf(text);
    }

    /**
     * Shorthand for a call with neither the account header nor the system header.
     */
    protected JsonNode call(String path, Object body) throws Exception {
        return call(path, body, null, null);
    }

    /** The message of the BizException that refuses the call. */
    protected String refused(String path, Object body, Long orgAccountId, Long systemId) {
        // MockMvc rethrows an exception that escapes the controller inside a ServletException. The
        // cause must be the BizException, or the assertion fails.
        Exception e = assertThrows(ServletException.class, () -> mvc.perform(request(path, body, orgAccountId, systemId)));
        assertInstanceOf(BizException.class, e.getCause());
        return e.getCause().getMessage();
    }

    protected String refused(String path, Object body) {
        return refused(path, body, null, null);
    }

    /**
     * queryForObject throws unless exactly one row matches, so use this only where the code is
     * unique in the table at that moment.
     */
    protected long idOf(String table, String code) {
        return jdbc.queryForObject("SELECT id FROM " + table + " WHERE code = ?", Long.class, code);
    }
}
