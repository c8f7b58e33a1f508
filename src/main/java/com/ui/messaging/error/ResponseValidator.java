/*
 * Checks that a received header is a valid reply to the request header it answers. A remote error
 * header is raised as RemoteErrorException, which is not declared and so escapes unchecked.
 * Otherwise the two types must form a known exchange pair, or UnsupportedTypeException is thrown.
 */
package com.ui.messaging.error;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;
import com.ui.common.protocol.header.error.ErrorHeader;
import com.ui.messaging.RemoteErrorException;

public class ResponseValidator {

    private final Header requestHeader;
    private final Header responseHeader;

    public ResponseValidator(Header requestHeader, Header responseHeader) {
        this.requestHeader = requestHeader;
        this.responseHeader = responseHeader;
    }

    public void validate() throws ResponseException {
        // The error check must come first. ERROR is paired with no request type, so checkTypes
        // would report it as unsupported and lose the remote text and code.
        checkErrorHeader();
        checkTypes();
    }

    private void checkErrorHeader() {
        if (responseHeader.type() == HeaderType.ERROR) {
            ErrorHeader errorHeader = (ErrorHeader) responseHeader;
            throw new RemoteErrorException(
                    errorHeader.errorText(),
                    errorHeader.errorCode()
            );
        }
    }

    private void checkTypes() throws UnsupportedTypeException {
        HeaderType requestType = requestHeader.type();
        HeaderType responseType = responseHeader.type();

        if (!ExchangeType.isValidPair(requestType, responseType)) {
            String errorText = responseType + " is not valid response type for " + requestType + ", id - " + responseHeader.id();
            throw new UnsupportedTypeException(errorText);
        }
    }
}
