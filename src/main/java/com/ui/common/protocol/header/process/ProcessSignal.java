/*
 * Header of type CMD_REQUEST with no fields beyond id and timestamp, so its builder adds no
 * setters.
 */
package com.ui.common.protocol.header.process;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class ProcessSignal extends Header {

    @Override
    public HeaderType type() {
        return HeaderType.CMD_REQUEST;
    }

    public static class Builder extends Header.Builder<Builder, ProcessSignal> {

        public Builder() {
            super(new ProcessSignal());
        }
    }
}
