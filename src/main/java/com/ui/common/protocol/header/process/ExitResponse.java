/*
 * Header of type CMD_RESPONSE carrying an exit code. Responses from MessageFactory give it the id
 * passed in.
 */
package com.ui.common.protocol.header.process;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class ExitResponse extends Header {

    /**
     * This is a long, so codes beyond the int range fit; when missing from the JSON it reads as 0.
     */
    private long exitCode;

    @Override
    public HeaderType type() {
        return HeaderType.CMD_RESPONSE;
    }

    public long exitCode() {
        return exitCode;
    }

    public static class Builder extends Header.Builder<Builder, ExitResponse> {

        public Builder() {
            super(new ExitResponse());
        }

        public Builder exitCode(long exitCode) {
            header.exitCode = exitCode;
            return this;
        }
    }
}
