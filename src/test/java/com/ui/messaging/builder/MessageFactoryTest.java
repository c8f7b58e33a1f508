/*
 * Checks that MessageFactory requests get a new UUID id, a current timestamp, and their type and
 * fields. Responses must instead reuse the id passed in.
 */
package com.ui.messaging.builder;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;
import com.ui.common.protocol.header.error.ErrorCode;
import com.ui.common.protocol.header.http.HttpMethod;
import com.ui.common.protocol.header.log.LogLevel;
import org.junit.jupiter.api.Test;

import java.util.UUID;

import static com.ui.common.protocol.header.HeaderType.*;
import static com.ui.messaging.builder.MessageFactory.*;
import static org.junit.jupiter.api.Assertions.*;

class MessageFactoryTest {

    /**
     * JUnit makes a new instance for each test, so this lower bound is taken just before each test
     * runs.
     */
    private final long before = System.currentTimeMillis();

    private <H extends Header> H assertHeader(H header, HeaderType type, String id) {
        assertEquals(type, header.type());
        // With no expected id, the id must parse as a UUID and equal its canonical text;
        // UUID.fromString throws on anything else.
        assertEquals(id == null ? UUID.fromString(header.id()).toString() : id, header.id());
        // The timestamp must fall between the test start and now, both ends included.
        assertTrue(header.timestamp() >= before && header.timestamp() <= System.currentTimeMillis());
        return header;
    }

    @Test
    void requestsGetNewIdTimestampTypeAndFields() {
        assertEquals("run", assertHeader(createActionRequest("run"), RPC_REQUEST, null).action());
        var http = assertHeader(createHttpRequest(HttpMethod.PUT, "/a"), HTTP_REQUEST, null);
        assertEquals(HttpMethod.PUT, http.method());
        assertEquals("/a", http.path());
        assertEquals("n", assertHeader(createNamedHeader("n"), NAMED, null).name());
        var log = assertHeader(createLogMessage(LogLevel.WARN, "m"), LOG, null);
        assertEquals(LogLevel.WARN, log.level());
        assertEquals("m", log.meta());
        var error = assertHeader(createErrorHeader("e", ErrorCode.UNSUPPORTED_TYPE), ERROR, null);
        assertEquals("e", error.errorText());
        assertEquals(ErrorCode.UNSUPPORTED_TYPE, error.errorCode());
        // Base messages are CMD_REQUEST headers, and two made in a row must not share an id.
        assertNotEquals(assertHeader(createBaseMessage(), CMD_REQUEST, null).id(),
                createBaseMessage().id());
    }

    @Test
    void responsesEchoRequestId() {
        // Each response takes the id it is given, here r, rather than making a new one.
        assertEquals(404, assertHeader(createHttpResponse("r", 404), HTTP_RESPONSE, "r").statusCode());
        assertEquals(3L, assertHeader(createExitResponse("r", 3L), CMD_RESPONSE, "r").exitCode());
        var error = assertHeader(createErrorResponse("r", "bad", 7), RPC_RESPONSE, "r");
        assertEquals("bad", error.errorText());
        assertEquals(7, error.errorCode());
    }
}
