/*
 * Checks ResponseValidator: a right request and response pair passes, and an ERROR reply throws
 * RemoteErrorException. A wrong pair throws UnsupportedTypeException, which converts into an
 * ErrorHeader.
 */
package com.ui.messaging.error;

import com.ui.common.protocol.header.HeaderType;
import com.ui.common.protocol.header.error.ErrorCode;
import com.ui.common.protocol.header.error.ErrorHeader;
import com.ui.common.protocol.header.http.HttpMethod;
import com.ui.common.protocol.header.http.HttpRequest;
import com.ui.messaging.RemoteErrorException;
import org.junit.jupiter.api.Test;

import static com.ui.messaging.builder.MessageFactory.*;
import static org.junit.jupiter.api.Assertions.*;

class ResponseValidatorTest {

    private final HttpRequest request = createHttpRequest(HttpMethod.GET, "/");

    @Test
    void eachMatchingPairPasses() throws ResponseException {
        new ResponseValidator(request, createHttpResponse(request.id(), 200)).validate();
        // This pair passes although the response id, i, is not the request's id.
        new ResponseValidator(createActionRequest("a"), createErrorResponse("i", "t", 1)).validate();
        // A base message is a CMD_REQUEST, so an exit response answers it.
        new ResponseValidator(createBaseMessage(), createExitResponse("i", 0)).validate();
    }

    @Test
    void errorResponseThrowsRemoteError() {
        ErrorHeader response = createErrorHeader("down", ErrorCode.UNSUPPORTED_TYPE);
        RemoteErrorException e = assertThrows(RemoteErrorException.class, () -> new ResponseValidator(request, response).validate());
        // The error text becomes the exception message, and the code is kept.
        assertEquals("down", e.getMessage());
        assertEquals(ErrorCode.UNSUPPORTED_TYPE, e.errorCode());
    }

    @Test
    void wrongPairThrowsUnsupportedTypeThatBecomesErrorHeader() {
        var response = createExitResponse("r9", 1);
        long before = System.currentTimeMillis();
        ErrorHeader header = assertThrows(UnsupportedTypeException.class,
                () -> new ResponseValidator(request, response).validate()).toErrorHeader("x1");
        assertEquals(HeaderType.ERROR, header.type());
        assertEquals("x1", header.id());
        assertTrue(header.timestamp() >= before);
        // The text gives the response type, then the request type, then the response id after "id
        // - ".
        assertEquals("CMD_RESPONSE is not valid response type for HTTP_REQUEST, id - r9", header.errorText());
        assertEquals(ErrorCode.UNSUPPORTED_TYPE, header.errorCode());
    }
}
