/*
 * Header of type RPC_RESPONSE carrying an error text and a numeric code. ResponseValidatorTest
 * accepts it as the reply to an ActionRequest.
 */
package com.ui.common.protocol.header.rpc;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class RpcErrorResponse extends Header {

    private String errorText;
    /**
     * This is a plain int, unlike ErrorHeader's ErrorCode enum, so any number fits and a missing
     * one reads as 0.
     */
    private int errorCode;

    @Override
    public HeaderType type() {
        return HeaderType.RPC_RESPONSE;
    }

    public String errorText() {
        return errorText;
    }

    public int errorCode() {
        return errorCode;
    }

    public static class Builder extends Header.Builder<Builder, RpcErrorResponse> {

        public Builder() {
            super(new RpcErrorResponse());
        }

        public Builder errorText(String errorText) {
            header.errorText = errorText;
            return this;
        }

        public Builder errorCode(int errorCode) {
            header.errorCode = errorCode;
            return this;
        }
    }
}
