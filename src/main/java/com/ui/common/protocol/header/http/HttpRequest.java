/*
 * Header of type HTTP_REQUEST holding a method and a path. Its builder sets them alongside id and
 * timestamp, and HeaderMapper fills the same private fields from JSON.
 */
package com.ui.common.protocol.header.http;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class HttpRequest extends Header {

    private HttpMethod method;
    /**
     * The path is stored as given, with no check or normalising.
     */
    private String path;

    @Override
    public HeaderType type() {
        return HeaderType.HTTP_REQUEST;
    }

    public HttpMethod method() {
        return method;
    }

    public String path() {
        return path;
    }

    public static class Builder extends Header.Builder<Builder, HttpRequest> {

        public Builder() {
            super(new HttpRequest());
        }

        public Builder method(HttpMethod method) {
            header.method = method;
            return this;
        }

        public Builder path(String path) {
            header.path = path;
            return this;
        }
    }
}
