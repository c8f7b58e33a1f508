package com.ui.messaging;

import com.ui.common.protocol.header.error.ErrorCode;

/**
 * Thrown when the remote side answered with an error header instead of a response.
 */
public class RemoteErrorException extends RuntimeException {

    private final ErrorCode errorCode;

    public RemoteErrorException(String errorText, ErrorCode errorCode) {
        super(errorText);
        this.errorCode = errorCode;
    }

    public ErrorCode errorCode() {
        return errorCode;
    }
}
