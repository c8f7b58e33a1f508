/*
 * A response exception fixed to the UNSUPPORTED_TYPE code, holding only a message.
 */
package com.ui.messaging.error;

import com.ui.common.protocol.header.error.ErrorCode;

public class UnsupportedTypeException extends ResponseException {

    public UnsupportedTypeException(String errorText) {
        super(errorText, ErrorCode.UNSUPPORTED_TYPE);
    }
}
