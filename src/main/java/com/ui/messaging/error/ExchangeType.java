/*
 * Lists the allowed request and response header type pairs for the three exchange kinds. Its
 * lookups each scan all constants.
 */
package com.ui.messaging.error;

import com.ui.common.protocol.header.HeaderType;

import java.util.Arrays;

public enum ExchangeType {
    HTTP(HeaderType.HTTP_REQUEST, HeaderType.HTTP_RESPONSE),
    RPC(HeaderType.RPC_REQUEST, HeaderType.RPC_RESPONSE),
    CMD(HeaderType.CMD_REQUEST, HeaderType.CMD_RESPONSE),
    ;

    private final HeaderType requestType;
    private final HeaderType responseType;

    ExchangeType(HeaderType requestType,
             HeaderType responseType) {
        this.requestType = requestType;
        this.responseType = responseType;
    }

    public static boolean isValidPair(HeaderType requestType,
                                         HeaderType responseType) {
        // True only for an exact pair: HTTP_REQUEST with HTTP_RESPONSE gives true, but
        // HTTP_REQUEST with RPC_RESPONSE, or any request with ERROR, gives false.
        return Arrays.stream(values())
                .anyMatch(val -> val.requestType == requestType && val.responseType == responseType);
    }

    public static boolean isUnmatchedResponse(HeaderType type) {
        // True for a type that is no constant's response, such as ERROR or any request type.
        return Arrays.stream(values())
                .noneMatch(val -> val.responseType == type);
    }

    public static boolean hasRequestType(HeaderType requestType) {
        return Arrays.stream(values())
                .anyMatch(val -> val.requestType == requestType);
    }
}
