/*
 * Checks how ExchangeType pairs the three request and response types, and checks its two per-type
 * predicates over every HeaderType.
 */
package com.ui.messaging.error;

import com.ui.common.protocol.header.HeaderType;
import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.Set;

import static com.ui.common.protocol.header.HeaderType.*;
import static org.junit.jupiter.api.Assertions.*;

class ExchangeTypeTest {

    @Test
    void classifiesTypesByTheThreeExchanges() {
        assertTrue(ExchangeType.isValidPair(HTTP_REQUEST, HTTP_RESPONSE));
        assertTrue(ExchangeType.isValidPair(RPC_REQUEST, RPC_RESPONSE));
        assertTrue(ExchangeType.isValidPair(CMD_REQUEST, CMD_RESPONSE));
        assertFalse(ExchangeType.isValidPair(HTTP_REQUEST, RPC_RESPONSE));
        // Order matters: a response given as the request half is not a valid pair.
        assertFalse(ExchangeType.isValidPair(HTTP_RESPONSE, HTTP_REQUEST));
        Set<HeaderType> requests = EnumSet.of(HTTP_REQUEST, RPC_REQUEST, CMD_REQUEST);
        Set<HeaderType> responses = EnumSet.of(HTTP_RESPONSE, RPC_RESPONSE, CMD_RESPONSE);
        for (HeaderType type : HeaderType.values()) {
            // isUnmatchedResponse is expected to be true for every type outside the three
            // responses, including ERROR, LOG and NAMED.
            assertEquals(!responses.contains(type), ExchangeType.isUnmatchedResponse(type), type.name());
            // hasRequestType holds only for the three request types.
            assertEquals(requests.contains(type), ExchangeType.hasRequestType(type), type.name());
        }
    }
}
