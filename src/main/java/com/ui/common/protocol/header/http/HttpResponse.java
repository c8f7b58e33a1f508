/*
 * Header of type HTTP_RESPONSE carrying a status code, set by its builder or read from JSON.
 */
package com.ui.common.protocol.header.http;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class HttpResponse extends Header {

    /**
     * This is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int statusCode;

    @Override
    public HeaderType type() {
        return HeaderType.HTTP_RESPONSE;
    }

    public int statusCode() {
        return statusCode;
    }

    public static class Builder extends Header.Builder<Builder, HttpResponse> {

        public Builder() {
            super(new HttpResponse());
        }

        public Builder statusCode(int statusCode) {
            header.statusCode = statusCode;
            return this;
        }
    }
}
