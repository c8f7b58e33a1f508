/*
 * Error header of type ERROR, with a free text and an ErrorCode. In JSON the code is the
 * constant's name, as in UNSUPPORTED_TYPE.
 */
package com.ui.common.protocol.header.error;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class ErrorHeader extends Header {

    private String errorText;
    private ErrorCode errorCode;

    @Override
    public HeaderType type() {
        return HeaderType.ERROR;
    }

    public String errorText() {
        return errorText;
    }

    public ErrorCode errorCode() {
        return errorCode;
    }

    /**
     * Its setters write straight into the wrapped ErrorHeader and return this builder for
     * chaining.
     */
    public static class Builder extends Header.Builder<Builder, ErrorHeader> {

        public Builder() {
            super(new ErrorHeader());
        }

        public Builder errorText(String errorText) {
            header.errorText = errorText;
            return this;
        }

        public Builder errorCode(ErrorCode errorCode) {
            header.errorCode = errorCode;
            return this;
        }
    }
}
