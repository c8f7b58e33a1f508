/*
 * A checked exception that carries an error text and code, and can turn them into an error header
 * replying to a given message.
 */
package com.ui.messaging.error;

import com.ui.common.protocol.header.HeaderBuilders;
import com.ui.common.protocol.header.error.ErrorCode;
import com.ui.common.protocol.header.error.ErrorHeader;

import java.time.Instant;

public class ResponseException extends Exception {

    private final String errorText;
    private final ErrorCode errorCode;

    public ResponseException(String errorText, ErrorCode errorCode) {
        this.errorText = errorText;
        this.errorCode = errorCode;
    }

    /**
     * The header reuses the caller's ID instead of a fresh one so the reply pairs with the failed
     * exchange. The timestamp is taken when this is called.
     */
    public ErrorHeader toErrorHeader(String responseId) {
        return HeaderBuilders.errorHeader()
                .id(responseId)
                .timestamp(Instant.now().toEpochMilli())
                .errorText(errorText)
                .errorCode(errorCode)
                .build();
    }
}
